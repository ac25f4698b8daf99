/*
 * Asks a remote endpoint whether a newer version of the running app exists and, if so, shows an
 * update dialog. checkUpdate(Context) reads the channel from manifest meta-data and passes it to
 * checkUpdate(Context, String). That method skips the request when offline or when the stored
 * last-check time falls on today, then posts package name, version code and channel to apiUrl
 * through ApiClient. The reply reaches apiListener, which fills updateInfo, notifies the
 * UpdateManager callback, records the check time and may call showUpdateDialog. Context, Activity
 * and callback used on the reply side all come from the UpdateManager singleton.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ymnet.update.network.RequestMethod;
import com.ymnet.update.utils.DialogActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.ApiClient;
import app.net.http.AsyncRequest;
import app.net.http.RequestCallback;
import app.update.dialog.NetworkUtils;
import app.update.dialog.PackageUtils;
import app.update.dialog.PreferenceUtils;
import app.update.dialog.UpdateDialog;

/**
 * 升级接口
 */
public class UpdateChecker implements UpdateClient {

    /**
     * Replaced on each reply whose body code is 200; null until then, and getUpdateInfo returns it
     * as is.
     */
    public UpdateInfo updateInfo;
    public String tag = "DownLoadInterface";
    // -Dupdate.url=http://localhost:PORT/api/app/getApkUpdate points the check at a local server.
    public String apiUrl = System.getProperty("update.url", "https://update.example/api/app/getApkUpdate");
    /**
     * Preference key for the millisecond time of the last answered check, which isSameDay compares
     * with today.
     */
    public String lastCheckKey = "update_data_time";

    /**
     * Only an HTTP 200 reply to apiUrl with a String body is parsed. The body's own code must also
     * be 200 before updateInfo is replaced and the update is offered (onShow) or not (onDismiss).
     */
    public RequestCallback apiListener = new RequestCallback() {

        @Override public void onResult(Bundle bundle, String api, int code, Object obj) {
            String result = "updateApp ApiRequestListener  code:" + code + " result:" + obj;
            // Any other reply leaves the stored check time untouched, so the next checkUpdate call
            // sends the request again.
            if (api.equals(apiUrl) && code == 200 && obj instanceof String) {
                try {
                    JSONObject jsonObject = new JSONObject((String) obj);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        updateInfo = new UpdateInfo();
                        updateInfo.parseJson(dataObject);
                        // Only a newer version than the one sent is offered.
                        if (updateInfo.getVersionCode() > bundle.getInt("version")) {
                            // Example: with version 5 sent, a reply version of 6 comes here, while
                            // 5 or 4 goes to onDismiss.
                            UpdateManager.getInstance().getCallback().onShow();
                            // The argument is ignored by showUpdateDialog, so null is enough.
                            showUpdateDialog(null);
                        } else {
                            UpdateManager.getInstance().getCallback().onDismiss();
                        }
                    }
                } catch (JSONException e) {
                }
                // Recorded whatever the parse outcome, including a body code other than 200 or
                // malformed JSON, so no further request goes out until the next calendar day.
                PreferenceUtils.putLong(UpdateManager.getInstance().getContext(), lastCheckKey, System.currentTimeMillis());
            }
        }
    };


    public UpdateChecker() {
    }

    /**
     * Compares local calendar dates as yyyy-MM-dd strings, so 23:59 yesterday and 00:01 today
     * count as different days. A stored 0, meaning no check yet, formats to a date around 1970 and
     * does not match today.
     */
    private boolean isSameDay(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(timestamp));
        String today = sdf.format(new Date());
        return date.equals(today);
    }

    @Override public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Without a live Activity it starts DialogActivity from the stored Context; launching an
     * activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK. Otherwise the dialog is
     * shown over the current Activity. The argument is not used.
     */
    @Override public void showUpdateDialog(String notifyType) {
        Context context = UpdateManager.getInstance().getContext();
        Activity activity = UpdateManager.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            Intent i = new Intent(context, DialogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return;
        }
        UpdateDialog.show(activity, null);
    }

    @Override public void onNotice(String noticeUrl) {

    }

    /**
     * Returns silently when offline or already answered today; otherwise builds the request and
     * hands it to ApiClient, leaving the outcome to apiListener.
     */
    @Override public void checkUpdate(Context context, String channelKey) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        // 0 when no check was ever recorded, which isSameDay treats as not today.
        long lastCheckTime = PreferenceUtils.getLong(context, lastCheckKey, 0L);
        if (isSameDay(lastCheckTime)) {
            return;
        }

        try {
            String packageName = context.getPackageName();
            // Looks up the calling app's own package; its versionCode becomes the baseline that
            // apiListener compares against the reply's version. Null or empty channels become
            // default_channel.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (TextUtils.isEmpty(channelKey)) {
                channelKey = "default_channel";
            }

            Bundle values = new Bundle();
            values.putString("package_name", packageName);
            values.putInt("version", packageInfo.versionCode);
            values.putString("channel_key", channelKey);
            AsyncRequest request
                = AsyncRequest.obtain(apiUrl, RequestMethod.POST, apiListener, values);
            ApiClient.execute(request);
            String txt = "updateApp ThreadUtils  values:" + values.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the channel from the app's own manifest meta-data.
     */
    @Override
    public void checkUpdate(Context context) {
        try {
            // A missing meta-data entry, or no meta-data at all, yields null, which the two-argument
            // method turns into the default channel.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String channelName = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
            checkUpdate(context, channelName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override public void onFailure(String tag) {

    }

    @Override public void onDismiss() {

    }

    /**
     * Opens the APK of the named installed package as a zip and reads the first entry whose name
     * starts with META-INF/appinfo, returning that entry's channel_key JSON field under the key
     * channel_key. An empty map comes back if the package is not installed or cannot be resolved,
     * if no entry matches, if the matching entry's size is zero or unknown, or if reading fails.
     * Malformed JSON, or JSON lacking channel_key, yields channel_key mapped to null.
     */
    public static HashMap<String, String> readChannelKey(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        HashMap<String, String> channelMap = new HashMap<String, String>();
        if (PackageUtils.isPackageInstalled(context, packageName)) {
            ApplicationInfo ai = null;
            try {
                ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return channelMap;
            }
            ZipFile zf = null;
            try {
                String sourceDir = ai.sourceDir;
                zf = new ZipFile(sourceDir);
                Enumeration<?> entries = zf.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = ((ZipEntry) entries.nextElement());
                    // Only the first matching entry is considered; if its size is not positive,
                    // the break below ends the scan without a result.
                    if ((entry.getName()).startsWith("META-INF/appinfo")){
                        if (entry.getSize() > 0){
                            InputStream inputStream = zf.getInputStream(entry);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                            StringBuilder jsonBuilder = new StringBuilder();
                            String s = "";
                            while ((s = bufferedReader.readLine()) != null) {
                                jsonBuilder.append(s);
                            }
                            String channel = null;
                            try {
                                JSONObject cinfo = new JSONObject(jsonBuilder.toString());
                                channel = cinfo.getString("channel_key");
                            }catch (JSONException e){
                            }
                            channelMap.put("channel_key", channel);
                            bufferedReader.close();
                            return channelMap;
                        }
                        break;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (zf != null) {
                        zf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channelMap;
    }
}
