/*
 * Keeps one shared registry of AdInterceptHandle objects keyed by non-empty strings, reached
 * through getInstance. A handle leaving the registry through replacement, removeHandle or
 * releaseAll has clear called on it first.
 */
package app.ad.handle;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理广告
 */
public class AdHandleManager {

    public Map<String, AdInterceptHandle> handles = new HashMap<>();


    public AdHandleManager() {
    }

    /**
     * INSTANCE is built the first time this holder class is used, which is normally the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static final AdHandleManager INSTANCE = new AdHandleManager();
    }

    public static AdHandleManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addHandle(final String key, final AdInterceptHandle value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        // Clears any handle already under this key before storing the new one. Adding the same
        // object again clears it and then stores it back.
        removeHandle(key);
        handles.put(key, value);

    }


    /**
     * 用于释放所有handle 资源
     */
    public void releaseAll() {
        for (AdInterceptHandle handle : handles.values()) {
            handle.clear();
        }
        // The map is emptied only after the loop, because removing entries while iterating
        // values() would throw ConcurrentModificationException.
        handles.clear();
    }

    /**
     * 查找handle 并销毁handle
     *
     * @param key 唯一标识
     */
    public void removeHandle(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdInterceptHandle remove = handles.remove(key);
        if (remove != null) {
            remove.clear();
        }
    }



}
