package app.permission.core.request;

import java.util.List;

/**
 * Shows why permissions are asked for, before they are asked again.
 */
public final class ExplainScope {
    private final com.permissionx.guolindev.request.ExplainScope scope;

    public ExplainScope(com.permissionx.guolindev.request.ExplainScope scope) {
        this.scope = scope;
    }

    /**
     * Forwards all four arguments unchanged to the PermissionX scope; permissions is normally the
     * deniedList the callback received.
     */
    public void showReasonDialog(List<String> permissions, String message, String positiveText,
            String negativeText) {
        scope.showRequestReasonDialog(permissions, message, positiveText, negativeText);
    }
}
