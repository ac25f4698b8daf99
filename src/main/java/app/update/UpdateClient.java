/*
 * Operations for checking, showing and reporting app updates; UpdateChecker implements them, and
 * UpdateManager hands out a do-nothing instance when none is set.
 */
package app.update;

import android.content.Context;

public interface UpdateClient {
    UpdateInfo getUpdateInfo();
    void showUpdateDialog(String tag);
    void onNotice(String noticeUrl);
    void onDismiss();

    void checkUpdate(Context context, String channelKey);
    void checkUpdate(Context context);
    void onFailure(String tag);


}
