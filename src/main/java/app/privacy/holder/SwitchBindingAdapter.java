package app.privacy.holder;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvilio.android.clear_ui_module.views.subview.IOSSwitchButton;

/**
 * Binding adapters of the clean module's layouts.
 */
public final class SwitchBindingAdapter {
    private SwitchBindingAdapter() {
    }

    public static void bindWebView(WebView webView, String url) {
        // A null url leaves the WebView's client and page unchanged.
        if (url == null) {
            return;
        }
        // With a WebViewClient set, links load inside this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public static void setChecked(IOSSwitchButton button, boolean checked) {
        button.setCheck(checked);
    }
}
