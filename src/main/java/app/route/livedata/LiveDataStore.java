/*
 * Keeps one MutableLiveData per string key in a process-wide store, created on first lookup so all
 * callers of a key share it.
 */
package app.route.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * key为全局唯一
 */
public final class LiveDataStore {
    public LiveDataStore() {
    }

    public static class Holder {
        public static final LiveDataStore instance = new LiveDataStore();

        public static LiveDataStore getInstance() {
            return instance;
        }
    }

    public static LiveDataStore getInstance() {
        return Holder.getInstance();
    }


    public final Map<String, MutableLiveData<Object>> liveDataMap = new HashMap<>();


    /**
     * 根据key获取 LiveData
     */
    public <T> MutableLiveData<T> getLiveData(String key, Class<T> type) {
        // The type argument is never checked and the cast is unchecked, so one key used with two
        // types yields one shared object.
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) liveDataMap.get(key);
    }


}
