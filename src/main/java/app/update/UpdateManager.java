/*
 * Process-wide singleton holding the Context, current Activity, UpdateClient and UpdateCallback
 * that the update code reads. init sets all four and creates the UpdateChecker; before it,
 * getContext and getActivity return null and getUpdateClient returns a client that does nothing.
 * getCallback and getUpdateClient build a fresh no-op object whenever their field is null, so
 * callers can use the result without a null test.
 */
package app.update;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class UpdateManager {
    public Context context;
    // Held weakly, so the singleton does not keep a destroyed Activity alive.
    public WeakReference<Activity> activity;
    public UpdateClient updateClient;
    public UpdateCallback callback;

    public static UpdateManager instance;
    public static UpdateManager getInstance( ) {
        if (instance == null) {
            instance = new UpdateManager( );
        }
        return instance;
    }

    public UpdateCallback getCallback() {
        // With no callback set, the onShow and onDismiss calls from UpdateChecker reach a
        // throwaway object and have no effect.
        return callback == null ? new UpdateCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        } : callback;
    }

    public Activity getActivity() {
        // Null before init, or once the Activity has been garbage-collected; UpdateChecker then
        // falls back to DialogActivity.
        return activity == null ? null : activity.get();
    }

    public Context getContext() {
        return context;
    }

    public UpdateClient getUpdateClient() {
        return updateClient == null ? new UpdateClient() {
            @Override
            public UpdateInfo getUpdateInfo() {
                return null;
            }

            @Override
            public void onNotice(String noticeUrl) {
            }

            @Override
            public void showUpdateDialog(String tag) {
            }

            @Override
            public void checkUpdate(Context context, String channelKey) {
            }

            @Override
            public void checkUpdate(Context context) {
            }

            @Override
            public void onFailure(String tag) {
            }

            @Override
            public void onDismiss() {
            }
        } : updateClient;
    }

    public void init(Context context, Activity activity, UpdateCallback callback) {
        this.context = context;
        this.activity = new WeakReference<>(activity);
        // Every init creates a new checker, replacing any earlier one along with its updateInfo.
        this.updateClient = new UpdateChecker();
        this.callback = callback;
    }

}
