/*
 * Fetches a configuration from the server for a place id and position, then routes to one of two
 * dialog flows based on its interval field and reports the outcome through AuthCallback.
 * dispatchAction parses the response into AdConfig, stamps it with the caller's position and place
 * id, re-serialises it and hands the JSON to startBinding or startLogin, which wrap DialogRouter's
 * listeners and translate their events into callback calls.
 */
package app.common.util;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import app.dialog.report.AdEventListener;
import app.dialog.report.AdEventReporter;
import app.dialog.util.DialogRouter;
import vallavel.com.novel.network.ApiPaths;
import vallavel.com.novel.network.HttpUtils;
import vallavel.com.novel.network.LogReporter;
import vallavel.com.novel.network.RequestParams;
import vallavel.com.novel.network.ResultCallback;
import vallavel.com.novel.ad.AdConfig;

public class AuthHelper {

    public static void dispatchAction(final FragmentActivity activity, String placeId, int position, AuthCallback callback) {
        // A null activity returns before the request is sent, and the callback is not called in
        // that case.
        if (activity == null) {
            return;
        }
        HttpUtils.postIfDomainSet(ApiPaths.bannerAdPath, RequestParams.buildPositionParams(placeId, position), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (TextUtils.isEmpty(result)) {
                    if (null != callback) {
                        callback.onFailure();
                    }
                    return;
                }
                AdConfig adConfig = new Gson().fromJson(result, AdConfig.class);
                // A JSON body of null parses to null; this path returns without calling the
                // callback, unlike the empty-response case above.
                if (adConfig == null) {
                    return;
                }
                int flow = adConfig.interval;
                int duration = adConfig.duration;


                // The caller's position and place id overwrite the server values before
                // re-serialising, so the dialog receives them.
                adConfig.sortOrder = position;
                adConfig.targetUrl = placeId;
                String imageUrl = adConfig.iconUrl;
                // Interval 19 with an icon and a positive duration ends here with no callback; 19
                // without them falls through to onFailure, as do all values other than 20 and 21.
                if (flow == 19 && !TextUtils.isEmpty(imageUrl) && duration > 0) {
                    return;
                }

                if (flow == 20) {
                    String adDataStr = new Gson().toJson(adConfig);
                    AuthHelper.startBinding(activity, adDataStr, callback);
                    return;
                }

                if (flow == 21) {
                    String adDataStr = new Gson().toJson(adConfig);
                    AuthHelper.startLogin(activity, adDataStr, callback);
                    return;
                }
                if (null != callback) {
                    callback.onFailure();
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                if (null != callback) {
                    callback.onFailure();
                }
            }
        });
    }

    public static void startLogin(FragmentActivity activity, String data, AuthCallback callback) {
        // Maps the listener's reset to success and its onFailure to failure; no other event
        // reaches the callback.
        DialogRouter.logThreadName(activity, data, new AdEventListener() {

            @Override
            public void reset() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (null != callback) {
                    callback.onFailure();
                }
            }
        });
    }

    public static void startBinding(FragmentActivity activity, String data, AuthCallback callback) {
        // Here reset reports failure, exposure reports a ready view with a null View, and a click
        // logs the url with type "2" and then reports success.
        DialogRouter.requestDialog(activity, data, new AdEventReporter() {

            @Override
            public void reset() {

                if (null != callback) {
                    callback.onFailure();
                }
            }

            @Override
            public void reportExposure(String url) {
                super.reportExposure(url);
                if (null != callback) {
                    callback.onViewReady(null);
                }
            }

            @Override
            public void reportClick(String url) {
                super.reportClick(url);
                LogReporter.reportLog(url, "2");
                notifySuccess();
            }

            public void notifySuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * All methods are empty defaults, so callers override only the outcomes they need.
     */
    public static class AuthCallback {
        public void onSuccess() {
        }

        public void onFailure() {
        }

        public void onViewReady(View view) {
        }
    }
}
