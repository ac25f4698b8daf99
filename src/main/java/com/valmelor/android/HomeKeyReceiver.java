/*
 * Detects presses of the Home and recent-apps keys by listening for system broadcasts, then passes
 * each recognized event to the registered listeners. addListener registers one shared
 * BroadcastReceiver the first time and keeps its context in appContext. removeListener unregisters
 * that receiver once the set is empty again. Both run under the lock of the listeners set, and
 * notifyListeners copies the set under the same lock before it calls out. The receiver maps
 * close-system-dialogs reasons and a full-screen gesture broadcast to HomeKeyType values.
 */
package com.valmelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

import app.logging.Logger;

/**
 * 监听按下Home键和多任务键
 */
public class HomeKeyReceiver {

    public static final String TAG = HomeKeyReceiver.class.getSimpleName();

    public static final String ACTION_CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
    public static final String MIUI_FULLSCREEN_ACTION = "com.miui.fullscreen_state_change";
    /**
     * The context that registration used, reused later for unregisterReceiver.
     */
    public static Context appContext;
    /**
     * Guarded by its own lock. The receiver is registered once (start-up or the first listener), and
     * unregistered once the set is empty again.
     */
    public static final HashSet<HomeKeyListener> listeners = new HashSet<>();
    /**
     * Set by register and cleared by unregister, so the receiver is never registered twice.
     */
    public static boolean registered;
    public static final BroadcastReceiver receiver = new HomeKeyBroadcastReceiver();
    /**
     * Only the first successful registration keeps its context, because register does nothing once
     * registered is true.
     */
    public static void addListener(Context context, HomeKeyListener listener) {
        synchronized (listeners) {
            try {
                // A failure in register is only printed, and the listener is still added.
                register(context);
                listeners.add(listener);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Unregistration is attempted only when the listener was actually present, and unregister
     * itself also checks that the set is now empty.
     */
    public static void removeListener(HomeKeyListener listener) {
        synchronized (listeners) {
            try {
                boolean remove = listeners.remove(listener);
                if (remove) {
                    unregister();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * If registerReceiver throws, registered stays false, so the next call tries again, while
     * appContext has already been replaced.
     */
    public static void register(Context context) {
        try {
            if (!registered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ACTION_CLOSE_SYSTEM_DIALOGS);
                filter.addAction(MIUI_FULLSCREEN_ACTION);
                // One below SYSTEM_HIGH_PRIORITY (1000), so 999.
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
                appContext = context;
                context.registerReceiver(receiver, filter);
                registered = true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method takes no lock of its own and relies on removeListener holding the listeners
     * lock. It does nothing while any listener remains or when nothing was registered.
     */
    public static void unregister() {
        if (listeners.isEmpty() && appContext != null && registered) {
            appContext.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public static void notifyListeners(HomeKeyType type, String reason) {
        HashSet<HomeKeyListener> set;
        synchronized (listeners) {
            // Working from a copy lets a callback add or remove listeners without a
            // ConcurrentModificationException, and keeps listener code outside the lock.
            set = new HashSet<>(listeners);
        }
        for (HomeKeyListener listener : set) {
            listener.onHomeKeyEvent(type, reason);
        }
    }

    public enum HomeKeyType {
        FS_GESTURE,
        HOME,
        RECENTS,
    }

    public interface HomeKeyListener {
        void onHomeKeyEvent(HomeKeyType type, String reason);
    }

    public static class HomeKeyBroadcastReceiver extends BroadcastReceiver {

        public HomeKeyBroadcastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.TaggedLogger logger = Logger.tag(HomeKeyReceiver.TAG);
            logger.log("HomeKeyBR onReceive intent: " + intent);
            if (MIUI_FULLSCREEN_ACTION.equals(intent.getAction())) {
                String state = intent.getStringExtra("state");
                String channel = intent.getStringExtra("channel");
                Logger.tag(HomeKeyReceiver.TAG).log("HomeKeyBR MIUI fullscreen_state_change state: " + state + ", channel: " + channel);
                // Only a gesture move to the home screen counts, and it is reported as HOME with
                // the state string as its reason.
                if ("toHome".equalsIgnoreCase(state) && "gesture".equalsIgnoreCase(channel)) {
                    notifyListeners(HomeKeyType.HOME, state);
                }
            } else if (ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                Logger.tag(HomeKeyReceiver.TAG).log("HomeKeyBR onReceive ACTION_CLOSE_SYSTEM_DIALOGS, reason: " + reason);
                // A missing reason, or any reason other than these three, is ignored.
                if (reason != null) {
                    switch(reason) {
                        case "homekey":
                            notifyListeners(HomeKeyType.HOME, reason);
                            break;
                        case "recentapps":
                            notifyListeners(HomeKeyType.RECENTS, reason);
                            break;
                        case "fs_gesture":
                            notifyListeners(HomeKeyType.FS_GESTURE, reason);
                    }
                }
            }
        }
    }
}
