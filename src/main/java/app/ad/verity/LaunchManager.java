package app.ad.verity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.base_api_bean.ConfigBean;
import com.valmelor.android.base_api_bean.PlacementBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import ads.placement.AdManager;
import app.init.AppContextHolder;
import app.main.module.common.AppConfig;
import app.net.ApiPaths;
import app.net.JsonCallback;
import app.net.NetManager;
import app.thread.ThreadUtils;

/**
 * The launch gate: takes AdVerityObservable's verdict (is this user's ad mode open), waits for the remote config
 * (fetchConfig, which fills the ad placements and the splash switches) and calls back which way the launch goes.
 * Ad-open users get the full mode (onSkip on the first answer, onSh once the answer is cached); the others the
 * common mode (onCommon); when the verdict cannot be had the launch just finishes.
 */
public class LaunchManager {

    public interface LaunchCallback {
        void onFinish();

        void onCommon();

        void onSkip();

        void onSh();
    }

    /**
     * Reads false until a value has been stored.
     */
    public static boolean isAdOpen() {
        return MMKV.defaultMMKV().decodeBool("launch:ad_open", false);
    }

    public static void setAdOpen(boolean open) {
        MMKV.defaultMMKV().encode("launch:ad_open", open);
    }

    /** The full (ads) mode may open: the ad switch is on. */
    public static boolean isLaunchReady() {
        return isAdOpen();
    }

    /**
     * The remote config's ad keys become AdManager's placements (key → its entries; none gives an empty map), its
     * kp/ka the splash switches.
     */
    public static void applyConfig(ConfigBean config) {
        // A duplicate key keeps the last placement. A null config or key list gives an empty map.
        Map<String, PlacementBean> placements = new HashMap<>();
        if (config != null && config.adKey != null) {
            for (PlacementBean placement : config.adKey) {
                placements.put(placement.key, placement);
            }
        }
        AdManager.getInstance().setPlacements(placements);
        // Both switches are off when the config or its config part is missing.
        AppConfig.primaryEnabled = config != null && config.config != null && config.config.kp;
        AppConfig.secondaryEnabled = config != null && config.config != null && config.config.ka;
    }

    /**
     * The remote config (version/info): the last answer kept is applied at once, a new answer when it comes; then
     * (on the main thread) {@code then} runs, whether the answer came or not.
     */
    public static void fetchConfig(String from, Runnable then) {
        // A cache that was never written parses "{}", so placements are empty and both switches
        // are off until an answer comes.
        applyConfig(new Gson().fromJson(MMKV.defaultMMKV().decodeString("launch:config", "{}"), ConfigBean.class));
        NetManager.getInstance().subscribe(AppContextHolder.getContext(), ApiPaths.VERSION_INFO_PATH, new TreeMap<>(), from, new TreeMap<>(), new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A null answer runs then without applying or caching anything.
                if (json == null) {
                    ThreadUtils.runOnUiThread(then);
                    return;
                }
                // Cached before it is applied, so the next launch starts from this answer.
                MMKV.defaultMMKV().encode("launch:config", json.toString());
                ThreadUtils.runOnUiThread(() -> {
                    applyConfig(new Gson().fromJson(json.toString(), ConfigBean.class));
                    then.run();
                });
            }

            @Override
            public void onError(int code, Throwable e) {
                // A failed request still runs then, on the cached config.
                ThreadUtils.runOnUiThread(then);
            }
        });
    }

    /** The verdict of AdVerityObservable, then the remote config, then the branch. */
    public void startLaunch(String from, LaunchCallback callback) {
        // Read before the verdict, so the branch uses the value stored when the launch began.
        boolean kept = isAdOpen();
        new AdVerityObservable().subscribe(verdict -> fetchConfig(from, () -> {
            // isVerity sends the launch to the common mode, whatever the stored switch says.
            if (verdict.isVerity) {
                callback.onCommon();
            } else if (kept) {
                callback.onSh();
            } else {
                callback.onSkip();
            }
        }), e -> callback.onFinish());
    }
}
