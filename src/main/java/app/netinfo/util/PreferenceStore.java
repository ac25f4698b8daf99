/*
 * Wraps one private SharedPreferences file as a process-wide singleton. It offers typed getters
 * and setters, plus flag helpers for the launcher, first-launch and guide screens. Every setter
 * writes through one shared Editor and commits synchronously, so the value is stored by the time
 * the call returns. The flag readers fix the defaults: first launch and launcher read true until
 * cleared, and guide shown reads false until marked.
 */
package app.netinfo.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 轻量级数据存储(用于保存第一次运行，是否显示引导页等)
 */
public class PreferenceStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static final String PREF_NAME = "outerId_pref";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PreferenceStore instance = null;
    public static final String KEY_LAUNCHER = "islancher";
    public static final String KEY_FIRST_LAUNCH = "isfirstlancher";
    public static final String KEY_GUIDE_SHOWN = "guideisshow";
    public static final String KEY_OUTER_ID = "outerId";

    public PreferenceStore(Application mApplication) {
        prefs = mApplication.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The Application argument matters only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static PreferenceStore getInstance(Application mApplication) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(mApplication);
                }
            }
            return instance;
        }
        return instance;
    }

    /**
     * 是否是第一次启动
     */
    public boolean isFirstLaunch() {
        return getBoolean(KEY_FIRST_LAUNCH, true);
    }

    /**
     * 标识第一次启动
     */
    public void markFirstLaunch() {
        // Writes true, the same value as the default, so this only has an effect after
        // clearFirstLaunch has run.
        putBoolean(KEY_FIRST_LAUNCH, true);
    }

    /**
     * 清除第一次启动
     */
    public void clearFirstLaunch() {
        putBoolean(KEY_FIRST_LAUNCH, false);
    }

    /**
     * 是否是启动页面
     */
    public boolean isLauncher() {
        return getBoolean(KEY_LAUNCHER, true);
    }

    /**
     * 标识不是启动页面
     */
    public void clearLauncherFlag() {
        putBoolean(KEY_LAUNCHER, false);
    }

    /**
     * 引导页是否已经展示
     */
    public boolean isGuideShown() {
        return getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /**
     * 标识引导页已经展示
     */
    public void markGuideShown() {
        putBoolean(KEY_GUIDE_SHOWN, true);
    }

    /**
     * 标识引导页没有展示
     */
    public void clearGuideShown() {
        putBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit blocks the calling thread until the write finishes, and its success result is
        // discarded.
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    public String getString(String key) {
        // A missing key returns "" instead of null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }


    public long getLong(String key, long dft) {
        return prefs.getLong(key, dft);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

}
