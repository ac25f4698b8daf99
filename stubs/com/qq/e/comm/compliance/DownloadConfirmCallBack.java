// Stand-in for Tencent GDT SDK's DownloadConfirmCallBack: the answer to a download-confirm dialog.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
