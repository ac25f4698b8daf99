package app.ad.verity;

import com.tencent.mmkv.MMKV;
import com.xstone.android.xsbusi.XSAdSdk;

/**
 * The launch gate: asks XStone whether ads are open for this user and calls back which way the launch
 * goes. Ad-open users get the full mode (onSkip on the first answer, onSh once the answer is cached);
 * the others the common mode (onCommon); when the switch cannot be read the launch just finishes.
 */
public class LaunchManager {

    public interface LaunchCallback {
        void onFinish();

        void onCommon();

        void onSkip();

        void onSh();
    }

    public static boolean isAdOpen() {
        return MMKV.defaultMMKV().decodeBool("launch:ad_open", false);
    }

    public static void setAdOpen(boolean open) {
        MMKV.defaultMMKV().encode("launch:ad_open", open);
    }

    /** The full (ads) mode may open: the ad switch is on. */
    public static boolean isLaunchReady() {
        return isAdOpen();
    }

    public void startLaunch(String from, LaunchCallback callback) {
        if (isAdOpen()) {
            callback.onSh();
            return;
        }
        XSAdSdk.isAdOpen(new XSAdSdk.AdOpenCallback() {
            @Override
            public void onAdOpenError() {
                callback.onFinish();
            }

            @Override
            public void onAdOpenResult(boolean open) {
                setAdOpen(open);
                if (open) {
                    callback.onSkip();
                } else {
                    callback.onCommon();
                }
            }
        });
    }
}
