// Stand-in for the Reyun TrackingIO SDK's thread pools: one single-thread executor per channel.
package com.reyun.tracking.sdk;

import com.reyun.tracking.common.TrackingChannel;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private static final Map<TrackingChannel, ThreadPoolManager> managers = new EnumMap<>(TrackingChannel.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ThreadPoolManager getInstance(TrackingChannel channel) {
        ThreadPoolManager manager = managers.get(channel);
        if (manager == null) {
            manager = new ThreadPoolManager();
            managers.put(channel, manager);
        }
        return manager;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
