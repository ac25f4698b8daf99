package app.route.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * One LiveData per channel name; a late observer gets the last value.
 */
public class StickyLiveDataBus {
    private static final StickyLiveDataBus instance = new StickyLiveDataBus();
    private final Map<String, StickyLiveData<?>> channels = new HashMap<>();

    public static StickyLiveDataBus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> StickyLiveData<T> getChannel(String name, Class<T> type) {
        if (!channels.containsKey(name)) {
            channels.put(name, new StickyLiveData<T>());
        }
        return (StickyLiveData<T>) channels.get(name);
    }

    public static class StickyLiveData<T> extends MutableLiveData<T> {
    }
}
