/*
 * Gathers device and network details: screen size, the carrier subscriber ID and a category
 * derived from it, hardware identifiers, the WebView user agent and the public IP. getDeviceId
 * tries the identifier getters in a fixed order and keeps the first non-empty result in the static
 * cachedId, which later calls return without querying again. getUserAgent shares its cached value
 * with SessionHolder. fetchIpAddress stores its result asynchronously under the "IP" key of
 * PreferenceStore instead of returning it. Failures inside the getters are caught and become "",
 * "0" or 0 rather than exceptions.
 */
package adsdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bx.xmsdk.CustomWebView;
import com.bx.xmsdk.bean.FlagBean;
import com.bx.xmsdk.bean.ResponsBean;

import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Process-wide cache for getDeviceId; an empty value means nothing has been found yet, so an
     * empty result is looked up again on the next call.
     */
    public static String cachedId = "";

    // Pseudo device ID derived from build properties
    public static String getUuid() {
        String uuid = "";
        try {
            // After a fixed prefix, each Build field adds one digit, its length mod 10; for
            // example a BOARD of "msm8998" (length 7) adds "7", so the string depends only on
            // build properties.
            String serial = "3883756"
                    + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10 + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // Both halves are int hash codes widened to long, so the same Build values always give
            // the same UUID.
            UUID deviceUuid = new UUID(serial.hashCode(),
                    Build.SERIAL.hashCode());
            uuid = deviceUuid.toString();
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return uuid;
    }

    public static int getScreenWidth(Context context) {
        // A null context gives 0 rather than an exception, the same value used when reading the
        // metrics fails.
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.widthPixels;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return 0;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.heightPixels;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return 0;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getCarrierCode(Context context) {
        try {
            // The subscriber ID may be null; any Throwable, such as a missing permission or a null
            // TelephonyManager, is swallowed and gives "".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operatorCode = tm.getSubscriberId();
            Logger.verbose("运营商代码-" + operatorCode);
            return operatorCode;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String getOperatorType(Context context) {
        // "0" is kept when no subscriber ID is available (null or empty); a non-empty ID that
        // matches none of the prefixes below gives "99".
        String operatorType = "0";
        String operatorCode = getCarrierCode(context);
        Logger.verbose("运营商代码-" + operatorCode);
        if (!TextUtils.isEmpty(operatorCode)) {
            // Only the leading digits decide the category, and since none of these prefixes is a
            // prefix of another, the order of the checks does not change the result.
            if (operatorCode.startsWith("46000") || operatorCode.startsWith("46002") || operatorCode.startsWith("46007")) {
                operatorType = "1";
            } else if (operatorCode.startsWith("46001") || operatorCode.startsWith("46006")) {
                operatorType = "3";
            } else if (operatorCode.startsWith("46003")) {
                operatorType = "2";
            } else {
                operatorType = "99";
            }
        }
        return operatorType;
    }

    public static String getSerial() {
        String result = "";
        try {
            result = Build.SERIAL;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return result;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty result here makes getDeviceId fall back to the Android ID.
            return tm.getDeviceId();
        } catch (Throwable e) {
            Logger.error(e.getMessage());
            return "";
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        String result = "";
        try {
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return result;
    }

    public static String getDeviceId(Context context) {
        // The cached value wins, so the fallback chain below runs only until one call produces a
        // non-empty ID.
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        String deviceId = "";
        try {
            try {
                // Fallback order: IMEI, then Android ID, then Build.SERIAL, then the build-derived
                // UUID with dashes removed, then FlagBean.oaId; the first non-empty one is used.
                deviceId = getImei(context);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getAndroidId(context);
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = getSerial();
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = getUuid();
                            deviceId = deviceId.replace("-", "");
                            // getUuid returns "" only when it threw, so FlagBean.oaId is reached
                            // only in that case.
                            if (TextUtils.isEmpty(deviceId)) {
                                deviceId = FlagBean.oaId;
                            }
                        }
                    }
                }
                // Stored even when empty; the isEmpty check at the top then makes the next call
                // run the chain again.
                cachedId = deviceId;
            } catch (Exception e) {
                Logger.error(e.getMessage());
                // An Exception clears the cache and returns "", while any other Throwable falls to
                // the outer catch and returns whatever cachedId already held.
                cachedId = "";
                return "";
            }
        } catch (Throwable e) {
            return cachedId;
        }
        return deviceId;
    }

    public static String getUserAgent(Context context) {
        try {
            // The user agent is cached in SessionHolder. A WebView is created only
            // when it is empty.
            String userAgentStr = SessionHolder.getUserAgent();
            if (TextUtils.isEmpty(userAgentStr)) {
                // The temporary WebView exists only to read its default user agent string and is
                // destroyed right after.
                CustomWebView customWebView = new CustomWebView(context);
                userAgentStr = customWebView.getSettings().getUserAgentString();
                SessionHolder.setUserAgent(userAgentStr);
                customWebView.destroy();
            }
            Logger.verbose("useragent" + userAgentStr);
            return userAgentStr;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return "";
    }

    public static void fetchIpAddress(Context context) {
        try {
            String url = "http://pv.sohu.com/cityjson?ie=utf-8";
            // The full URL is passed as the domain with an empty path and null params, so no query
            // string is added; the callback runs later on the main looper and this method returns
            // at once.
            HttpUtils.getRequest(url, "", null, new ResponseCallback() {
                @Override
                public void onResponse(ResponsBean responsBean) {
                    super.onResponse(responsBean);
                    try {
                        String data = responsBean.data;
                        Logger.verbose("ip" + "-----" + data);
                        if (TextUtils.isEmpty(data)) {
                            // Every outcome writes the "IP" key, so after a request completes the
                            // key holds either the parsed value or "".
                            PreferenceStore.getInstance(context).putStringAsync("IP", "");
                            return;
                        }
                        // Takes the text from the first "{" through the first "}", so a body such
                        // as var x = {"cip":"…"}; yields just the braces part; a body with no "{"
                        // makes substring throw, and the catch below stores "".
                        String json = data.substring(data.indexOf("{"), (data.indexOf("}") + 1));
                        Logger.verbose("ip" + "-----" + json);
                        String ipAddress = "";
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws when "cip" is absent, which also ends in the catch
                            // storing "".
                            ipAddress = jsonObject.getString("cip");
                        }
                        Logger.verbose("ip" + "---" + ipAddress);
                        PreferenceStore.getInstance(context).putStringAsync("IP", ipAddress);
                    } catch (Exception e) {
                        e.printStackTrace();
                        PreferenceStore.getInstance(context).putStringAsync("IP", "");
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    super.onError(code, msg);
                    // Connection failures and non-200 statuses arrive here with code "-1" and also
                    // clear the stored IP.
                    PreferenceStore.getInstance(context).putStringAsync("IP", "");
                }
            });
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
