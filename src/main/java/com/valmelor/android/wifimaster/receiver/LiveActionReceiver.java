package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.route.RouteManager;
import app.wallpaper.ui.lock.LockNewsActivity;

/**
 * Screen receiver: when the screen goes off, opens the lock-screen news if the route policy allows it.
 */
public class LiveActionReceiver extends BroadcastReceiver {
    public static final String KEY_LOCK = "lock_screen";
    public static LiveActionReceiver receiver;

    public static void registerScreenReceiver(Context context) {
        // The static receiver makes repeated calls a no-op. The application context keeps it
        // registered past the calling screen.
        if (receiver != null) return;
        receiver = new LiveActionReceiver();
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // SCREEN_OFF is delivered only to receivers registered at runtime. Other actions are
        // ignored.
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) || !RouteManager.getInstance().canShow(KEY_LOCK)) {
            return;
        }
        // Marked before starting so the policy counts this showing. NEW_TASK is needed because a
        // receiver's context has no activity task.
        RouteManager.getInstance().markShown(KEY_LOCK);
        context.startActivity(new Intent(context, LockNewsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
