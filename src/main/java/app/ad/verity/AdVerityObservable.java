/*
 * Emits one ConfigBean whose isVerity flag says whether the app should stay in verity mode, which
 * is the reverse of "ads are open". On subscribe it first makes sure an OAID is stored, waiting up
 * to one second for UMConfigure. It then uses a cached open state from LaunchManager, or asks
 * XSAdSdk. Each SDK answer is posted to "version/switchLog" before the value is emitted. Every
 * path ends in exactly one onNext followed by onComplete, and onError is never called.
 */
package app.ad.verity;

import android.text.TextUtils;

import app.net.JsonCallback;
import app.net.NetManager;
import app.netinfo.util.DeviceInfoUtils;
import app.init.AppContextHolder;
import app.netinfo.util.LogUtil;

import com.valmelor.android.base_api_bean.ConfigBean;
import com.umeng.commonsdk.UMConfigure;
import com.xstone.android.xsbusi.XSAdSdk;
import com.xstone.android.xsbusi.XSSdk;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AdVerityObservable extends Observable<ConfigBean> {
    public static final String TAG = "VerityObservable";

    /**
     * Returns at once when a non-empty OAID is already saved; otherwise it asks UMConfigure and
     * blocks until the callback fires or one second passes. A late callback still saves the id for
     * later runs.
     */
    private void initOaid() {
        LogUtil.log(TAG, "initOaid() called");
        if (!TextUtils.isEmpty(DeviceInfoUtils.loadOaid(null))) {
            return;
        }
        try {
            // A count of one lets the first callback release the wait.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            UMConfigure.getOaid(AppContextHolder.getContext(), s -> {
                LogUtil.log(TAG, "initOaid() called s = " + s);
                DeviceInfoUtils.saveOaid(s);
                XSSdk.setOAID(s);
                countDownLatch.countDown();
            });
            // 最多等待 1 秒获取 oaid
            countDownLatch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is only printed, so the subscription goes on
            // without an OAID.
            e.printStackTrace();
        }
    }

    /**
     * initOaid runs synchronously here, so subscribing can block the subscriber's thread for up
     * to 1 second before anything is emitted.
     */
    @Override
    public void subscribeActual(@NonNull Observer<? super ConfigBean> observer) {
        // Disposing the empty Disposable does nothing, so the SDK query and its emissions still
        // happen after a dispose.
        observer.onSubscribe(Disposable.empty());
        // 去初始化一下 oaid
        initOaid();

        // A cached open state skips the SDK and the log request and emits isVerity false straight
        // away.
        if (LaunchManager.isAdOpen()) {
            ConfigBean configBean = new ConfigBean();
            configBean.isVerity = false;
            observer.onNext(configBean);
            observer.onComplete();
            return;
        }
        // The emissions below happen inside the SDK's callbacks, on whatever thread it uses.
        XSAdSdk.isAdOpen(new XSAdSdk.AdOpenCallback() {
            @Override
            public void onAdOpenError() {
                LogUtil.log(TAG, "onAdOpenError");
                try {
                    // The log body becomes log_info = {"xsadsdk":"onAdOpenError"}; a failed
                    // request is only logged and never blocks the emission.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("xsadsdk", "onAdOpenError");
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("log_info", jsonObject.toString());
                    NetManager.getInstance().subscribe(AppContextHolder.getContext(), "version/switchLog", params, "", new TreeMap<>(), new JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            LogUtil.log(TAG, "onSuccess() called with: json = [" + json + "]");
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                            LogUtil.log(TAG, "onFailure() called with: code = [" + code + "], e = [" + e + "]");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the SDK fails, the app falls back to verity mode.
                ConfigBean configBean = new ConfigBean();
                configBean.isVerity = true;
                observer.onNext(configBean);
                observer.onComplete();
            }

            @Override
            public void onAdOpenResult(boolean b) {
                LogUtil.log(TAG, "onAdOpenResult() called with: b = [" + b + "]");
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The answer is logged as a JSON boolean, for example {"xsadsdk":true}.
                    jsonObject.put("xsadsdk", b);
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("log_info", jsonObject.toString());
                    NetManager.getInstance().subscribe(AppContextHolder.getContext(), "version/switchLog", params, "", new TreeMap<>(), new JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            LogUtil.log(TAG, "onSuccess() called with: json = [" + json + "]");
                        }

                        @Override
                        public void onError(int code, Throwable e) {
                            LogUtil.log(TAG, "onFailure() called with: code = [" + code + "], e = [" + e + "]");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Caches the answer; once LaunchManager reports ads open, later subscriptions take
                // the shortcut above.
                LaunchManager.setAdOpen(b);
                ConfigBean configBean = new ConfigBean();
                // For example, b = true gives isVerity false (ads allowed), and b = false gives
                // isVerity true.
                configBean.isVerity = !b;
                observer.onNext(configBean);
                observer.onComplete();
            }
        });
    }
}
