package vallavel.com.novel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import app.common.util.LogUtils;
import app.sdk.core.callbacks.NovelJsHandler;

/**
 * The novel page's WebView. The page calls window.android.showInterface(json) with method, params
 * and callback; the call goes to the JS handler on the main thread. A reading timer tells the
 * reading listener each minute the page is read; it stops while an ad is shown.
 */
public class XwebView extends WebView {
    public static final long READ_INTERVAL = 60_000;
    public Handler jsHandler;
    public ReadingListener readingListener;
    public float touchX, touchY;
    public final Handler timer = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (readingListener != null) {
                readingListener.onReading();
            }
            timer.postDelayed(this, READ_INTERVAL);
        }
    };

    public interface ReadingListener {
        void onReading();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public XwebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public static class BaseWebViewClient extends WebViewClient {
    }

    public static class BaseChromeClient extends WebChromeClient {
    }

    @SuppressLint("JavascriptInterface")
    public void attachFragment(Fragment fragment) {
        jsHandler = new NovelJsHandler(fragment, this);
        addJavascriptInterface(new JsBridge(), "android");
    }

    public class JsBridge {
        @JavascriptInterface
        public void showInterface(String json) {
            try {
                JSONObject object = new JSONObject(json);
                Bundle data = new Bundle();
                data.putString("method", object.getString("method"));
                data.putString("params", object.optString("params"));
                data.putString("callback", object.optString("callback"));
                Message msg = Message.obtain();
                msg.setData(data);
                jsHandler.sendMessage(msg);
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
        }
    }

    public void setReadingListener(ReadingListener listener) {
        readingListener = listener;
        restartTimer();
    }

    public void stopTimer() {
        timer.removeCallbacks(tick);
    }

    public void restartTimer() {
        stopTimer();
        timer.postDelayed(tick, READ_INTERVAL);
    }

    public void onAdStart() {
        stopTimer();
    }

    public void onAdEnd() {
        restartTimer();
    }

    public void callJs(String method, String params) {
        if (!TextUtils.isEmpty(method)) {
            loadUrl(String.format("javascript:%s(%s)", method, params));
        }
    }

    public void callJsCallback(String method, String arg) {
        callJs(method, "'" + arg + "'");
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void destroy() {
        stopTimer();
        super.destroy();
    }
}
