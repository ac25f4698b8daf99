package app.permission.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.permission.core.request.ExplainScope;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

/**
 * Runtime permission requests, on PermissionX: init(activity).permissions(...).onExplainReason(...).request(...).
 */
public final class Permissions {
    private final FragmentActivity activity;
    private PermissionBuilder builder;

    private Permissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String permission) {
        return PermissionX.isGranted(context, permission);
    }

    public static Permissions init(FragmentActivity activity) {
        return new Permissions(activity);
    }

    /**
     * Call this before onExplainReason and request; both use the builder made here, which is null
     * until then. Calling it again replaces the earlier builder.
     */
    public Permissions permissions(String... permissions) {
        builder = PermissionX.init(activity).permissions(permissions);
        return this;
    }

    /**
     * Wraps the library scope so callbacks only see this package's ExplainScope type.
     */
    public Permissions onExplainReason(ExplainReasonCallback callback) {
        builder.onExplainRequestReason((scope, deniedList) ->
                callback.onExplainReason(new ExplainScope(scope), deniedList));
        return this;
    }

    public void request(RequestCallback callback) {
        builder.request(callback);
    }

    public interface ExplainReasonCallback {
        void onExplainReason(ExplainScope scope, List<String> deniedList);
    }
}
