package app.ads.core.ad.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

import app.ad.binding.DownloadConfirmDialogBinding;

/**
 * GDT's download confirmation: shows the app's info page (appInfoUrl); the button confirms, the close icon
 * cancels.
 */
public class DownloadConfirmDialog extends Dialog {
    public final DownloadConfirmDialogBinding binding;
    public final String appInfoUrl;
    public final DownloadConfirmCallBack callBack;

    public DownloadConfirmDialog(Context context, String appInfoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        this.appInfoUrl = appInfoUrl;
        this.callBack = callBack;
        binding = DownloadConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebView page = new WebView(context);
        page.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar on every finished load, including reloads.
                binding.downloadConfirmProgressBar.setVisibility(View.GONE);
            }
        });
        // Index 0 puts the page beneath the holder's other children.
        binding.downloadConfirmHolder.addView(page, 0);
        binding.downloadConfirmReloadButton.setOnClickListener(v -> page.loadUrl(appInfoUrl));
        // Dismissed before the callback. Only these two buttons report to callBack, and a null
        // callBack is skipped.
        binding.downloadConfirmConfirm.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.onConfirm();
        });
        binding.downloadConfirmClose.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.onCancel();
        });
        page.loadUrl(appInfoUrl);
    }
}
