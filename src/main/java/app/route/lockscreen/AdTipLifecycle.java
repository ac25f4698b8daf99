package app.route.lockscreen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.valmelor.android.base_api_keep.R;

import app.wallpaper.ui.lock.live.DisplayUtils;
import app.init.AppContextHolder;
import app.wallpaper.filter.ActivityFilter;

/**
 * Overlays a one-shot tip label on the next matching activity created after setTipText is called.
 */
public class AdTipLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "ActivityLifecycle";
    /**
     * An empty value means no tip is pending, and onActivityCreated then adds nothing.
     */
    public static String pendingTipText = "";

    public static void clearTipText() {
        pendingTipText = "";
    }

    public static void setTipText(String text) {
        pendingTipText = text;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the ad stub activity or activities that ActivityFilter accepts receive the tip.
        if (activity instanceof Stub_Standard_Portrait_Activity || ActivityFilter.accepts(activity)) {
            if (TextUtils.isEmpty(pendingTipText)) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            View tipView = inflater.inflate(R.layout.ad_tip, null);
            TextView tvTip = (TextView) tipView;
            tvTip.setText(pendingTipText);
            // the tip is shown only once
            clearTipText();
            // The text is already cleared at this point, so a missing window drops the tip and no
            // later activity gets it.
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Wrap-content label placed 103dp below the top of the decor view, for example
                // 309px at density 3.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DisplayUtils.dpToPx(AppContextHolder.getContext(), 103.0F), 0, 0);
                ((ViewGroup) decorView).addView(tipView, layoutParams);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Texts passed to setTipText, one for each result screen.
     */
    public static final String DEEP_CLEAN_TIP = "深度清理结果输出中";
    public static final String NETWORK_PROTECT_TIP = "网络保护结果输出中";
    public static final String SPEED_UP_TIP = "加速结果输出中";
    public static final String CONNECT_TIP = "连接结果输出中";
    public static final String CLEAN_TIP = "清理结果输出中";
    public static final String COOL_DOWN_TIP = "降温结果输出中";

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
