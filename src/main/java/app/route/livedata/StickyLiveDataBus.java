package app.route.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named LiveData channels that keep their last value, so an observer that comes later still gets it.
 */
public final class StickyLiveDataBus {
    private static final StickyLiveDataBus INSTANCE = new StickyLiveDataBus();
    private final Map<String, StickyLiveData<?>> channels = new HashMap<>();

    public static StickyLiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> StickyLiveData<T> getChannel(String key, Class<T> type) {
        if (!channels.containsKey(key)) {
            channels.put(key, new StickyLiveData<T>());
        }
        return (StickyLiveData<T>) channels.get(key);
    }

    public static class StickyLiveData<T> extends MutableLiveData<T> {
    }
}
