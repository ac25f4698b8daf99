/*
 * Launches an HTML5 game in a Tencent X5 WebView hosted by H5GameActivity and connects the page to
 * native ad, score and storage calls. startGame sets gameLaunching and calls loginAndRun, which
 * posts device details to a server. On success it goes through runWithConfig and openGame to two
 * ad-instance steps (user data, then openGameId), and startGameActivity stores the data and starts
 * the activity. In the activity, onCreateGame restores the extras, resolves the user with
 * checkLogin and builds the page with setupLayout; the WebViewClient prefixes the first loaded .js
 * file with a bridge script. Static fields (cachedConfig, currentUser, memoryGameData,
 * gameLaunching, sdkEnabled) are shared by all callers, and any getGameConfig that returns null
 * turns each runWithConfig call into a no-op. Results flow back to the page through callJs.
 */
package com.cyvaza.sdk;

import h5game.ads.api.AdCallback;
import h5game.ads.api.AdConfig;
import h5game.ads.api.AdFlags;
import h5game.ads.api.AdViewProvider;
import h5game.ads.api.TouchAdListener;
import h5game.ads.util.JsStringEncoder;
import h5game.ads.util.DeviceUtil;
import h5game.ads.util.GameConfigSerializer;
import h5game.ads.util.Holder;
import h5game.ads.util.HttpClient;
import h5game.ads.util.JsBridge;
import h5game.ads.util.Logger;
import h5game.ads.util.PrefsUtil;
import h5game.ads.util.Preconditions;
import h5game.ads.util.ResponseParser;
import h5game.ads.util.RewardAdTask;
import h5game.ads.util.ScreenUtil;
import h5game.ads.util.StringUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.cyvaza.gamesdk.R;
import com.cyvaza.gamesdk.activity.H5GameActivity;
import com.cyvaza.opensdk.AppUserInfo;
import com.cyvaza.opensdk.GameHighScoreBean;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class H5GameService {
    /**
     * Process-wide config, set by saveGameConfig or loaded lazily from preferences in
     * getGameConfig, and set to null again by clearCachedConfig.
     */
    private static AdConfig cachedConfig;
    /**
     * 登录游戏的用户信息
     */
    private static GameUser currentUser;
    /**
     * Holds the user game data when the config's isAutoPlay is true, instead of preferences; it is
     * gone when the process dies, which restoreFromBundle detects.
     */
    private static volatile String memoryGameData;
    private final H5GameActivity activity;
    /**
     * submitTime is set to the current millis as text by onGameStarted; non-null means a round was
     * started but not yet submitted, which onBackPress and confirmRefresh check before leaving.
     */
    private String gameId, openGameId, gameUrl, submitTime;
    /**
     * Orientation value copied from the launch extras; setupLayout switches to sensor landscape
     * only when it is 2.
     */
    private int gameMode;
    private WebView webView;
    private JsBridge gameBridge;
    /**
     * Time of the last back press, used by showExitHint for its 2000 ms double-press window.
     */
    private long lastBackTime;
    /**
     * Only down, up and move are forwarded to the ad instance; contains() boxes getAction() to
     * Integer, so it compares by value, and masked actions such as a pointer-down with an index do
     * not match.
     */
    private List<Integer> touchActions = Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE);
    private ViewGroup bannerContainer;
    /**
     * The no-arg Handler binds to the looper of the thread that builds this service; it runs the
     * repeating debugging-off task, and onDestroy removes all its callbacks.
     */
    private Handler handler = new Handler();
    public H5GameService(@NonNull H5GameActivity target) {
        this.activity = target;
    }

    /**
     * Returns true, so onBackPress takes its first branch.
     */
    public boolean canExit() {
        return true;
    }

    public static String getMemoryGameData() {
        return memoryGameData;
    }

    /**
     * Returns the value it stored, so a call can set and pass on the data in one expression.
     */
    public static String setMemoryGameData(String memoryGameData) {
        H5GameService.memoryGameData = memoryGameData;
        return memoryGameData;
    }

    /**
     * Clears both places where saveUserGameData may have put data, so a later launch can't read a
     * previous session's data; onDestroy calls it.
     */
    public static void clearSavedGameData(Context context) {
        PrefsUtil.remove(context, "savedUserGameData");
        setMemoryGameData(null);
    }

    /**
     * Calls the callback synchronously on the caller's thread, and only when getGameConfig returns
     * a config; otherwise it does nothing here, because getGameConfig has already shown a toast or
     * error dialog.
     */
    public static void runWithConfig(Activity activity, @NonNull Consumer<AdConfig> callback) {
        AdConfig config = getGameConfig(activity);
        if (config != null) {
            callback.accept(config);
        }
    }

    public static void launchGame(Activity activity, int orientation, String gameId, String openGameId, String userGameData, String gameUrl) {
        startGameActivity(activity, orientation, gameId, openGameId, userGameData, gameUrl);
    }

    /**
     * Set by startGame and cleared on each failure path (failed login, requestAd or playAd) and in
     * onDestroy; while true, startGame refuses a second launch.
     */
    private static volatile boolean gameLaunching;

    /**
     * Starts true; each login result sets it, and when false getGameConfig returns null, so every
     * runWithConfig caller is skipped.
     */
    private static boolean sdkEnabled = true;

    /**
     * A null input becomes "{}"; an empty string shows a blocking error dialog. Otherwise the data
     * goes to memory when isAutoPlay is set, and to preferences under "savedUserGameData" when it
     * is not; getUserGameData reads back from the same place.
     */
    public static void saveUserGameData(Activity activity, String data) {
        if(data == null) {
            data = "{}";
        }
        if(StringUtil.isEmpty(data)) {
            new Exception("saveSPUserGameData empty " + Thread.currentThread().getName()).getMessage();
            new AlertDialog.Builder(activity)
                    .setTitle("错误")
                    .setMessage("无效的游戏数据")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Only the game activity is finished; a launcher activity that passed
                            // empty data stays open behind the dialog.
                            if (activity instanceof H5GameActivity) {
                                activity.finish();
                            }
                        }
                    }).setCancelable(false).show();
        } else {
            // data is reassigned above, so this final copy lets the anonymous Consumer capture it.
            String finalData = data;
            runWithConfig(activity, new Consumer<AdConfig>() {
                @Override
                public void accept(AdConfig config) {
                    if (config.isAutoPlay()) {
                        setMemoryGameData(finalData);
                    } else {
                        PrefsUtil.putValueWithCommit(activity, "savedUserGameData", finalData, true);
                    }
                }
            });
        }

    }

    /**
     * The request runs on a new background thread, and the parser hops to the UI thread; run is
     * executed on the UI thread and only when the server reports success.
     */
    public static void loginAndRun(Activity activity, Runnable run) {
        new Thread() {
            @Override
            public void run() {
                // The endpoint is built by parsing three JSON byte arrays with GsonUtils and
                // joining them as strings; the device id, brand, model and package name are sent
                // as parameters.
                HttpClient.requestAndParse(
                        new String(GsonUtils.fromJson("[104,116,116,112,115,58,47,47,109,111,98,105,108,101,46,51,51,49,54,103,97,109,101,46,99,111,109]", byte[].class)) +
                                new String(GsonUtils.fromJson("[47,51,50,49,103,97,109,101,45,115,100,107]", byte[].class)) +
                                new String(GsonUtils.fromJson("[47,110,102,103,97,109,101,45,97,110,100,114,111,105,100,45,115,100,107,47,97,112,107,76,111,103,105,110]", byte[].class)),
                        ParamMap.of("deviceId", DeviceUtil.getDeviceId(activity), "brand", Build.BRAND, "model", Build.MODEL, "appPkg", activity.getPackageName()),
                        new ResponseParser<ApiResult<Void>, Void>() {
                            @Override
                            public ApiResult<Void> parse(@NonNull HttpResponse2 response, ApiResult<Void> stringApiResult) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The launching activity may have finished while the
                                        // request was in flight, so the result is dropped.
                                        if (DeviceUtil.isActivityDead(activity)) {
                                            return;
                                        }

                                        // A null parsed result means no usable body: the raw text,
                                        // or the HTTP status if the text is empty, is logged
                                        // before the failure toast.
                                        if (stringApiResult == null) {
                                            String text = response.getText();
                                            Log.e("cyvaZaService", StringUtil.isEmpty(text) ? "请求失败：" + response.getHttpStatus() : text);
                                            Toast.makeText(activity, new String(GsonUtils.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81]", byte[].class)), Toast.LENGTH_SHORT).show();
                                            // Clears the launch guard so the user can retry, and
                                            // disables the SDK so that later getGameConfig calls
                                            // return null until a login succeeds.
                                            resetLaunchState();
                                        } else if (!stringApiResult.isSuccess()) {
                                            Toast.makeText(activity, stringApiResult.getMsg(), Toast.LENGTH_SHORT).show();
                                            resetLaunchState();
                                        } else {
                                            enableSdk();
                                            run.run();
                                        }
                                    }
                                });
                                return null;
                            }

                            private void resetLaunchState() {
                                gameLaunching = false;
                                setSdkEnabled(false);
                            }

                            private void enableSdk() {
                                setSdkEnabled(true);
                            }
                        });
            }
        }.start();
    }

    /**
     * 显示弹出框
     *
     * @param activity  上下文
     * @param msg       提示信息
     * @param onConfirm 点击关闭按钮回调
     */
    public static void showMessage(Activity activity, String msg, Runnable onConfirm) {
        showAlertDialog(activity, msg, null, onConfirm);
    }

    /**
     * 保存登录游戏平台传入的用户数据
     *
     * @param context 上下文
     * @param userInfo  用户数据
     */
    public static void saveAppUserInfo(Context context, AppUserInfo userInfo) {
        // Each required field is checked before anything is written.
        Preconditions.checkNotNull(userInfo, "登录游戏平台的用户不能为null");
        Preconditions.checkNotEmpty(userInfo.getUserId(), "登录游戏平台的用户ID不能为空");
        Preconditions.checkNotEmpty(userInfo.getNickName(), "登录游戏平台的用户昵称不能为空");
        Preconditions.checkNotEmpty(userInfo.getHeadImgUrl(), "登录游戏平台的用户头像不能为空");
        // currentUser is assigned inside the expression, so the in-memory user and the JSON stored
        // under "appUserInfo" (read back by checkLogin) are the same values.
        PrefsUtil.putValue(context, "appUserInfo", GsonUtils.toJson(currentUser = new GameUser()
                .setUserId(userInfo.getUserId())
                .setNickName(userInfo.getNickName())
                .setHeadImgUrl(userInfo.getHeadImgUrl())
        ));
    }

    /**
     * Posts to the UI thread, so callers on bridge or network threads can use it; the dialog can't
     * be cancelled, and OK first confirms the JsResult, releasing a waiting JS alert, then runs
     * onConfirm. Either may be null.
     */
    public static void showAlertDialog(Activity activity, String msg, JsResult result, Runnable onConfirm) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceUtil.isActivityDead(activity)) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                if (result != null) {
                                    result.confirm();
                                }
                                if (onConfirm != null) {
                                    onConfirm.run();
                                }
                            }
                        }).setCancelable(false).show();
            }
        });
    }

    /**
     * 检测是否登录
     *
     * @param activity 上下文
     * @param callback 用户登录回调
     */
    public static void checkLogin(Activity activity, Consumer<GameUser> callback) {
        // Looks in memory first, then in preferences; a parse exception is swallowed and treated
        // as no user, and in that case the callback is never called.
        if (currentUser == null) {
            GameUser user = null;
            try {
                user = GsonUtils.fromJson(PrefsUtil.getString(activity, "appUserInfo"), GameUser.class);
            } catch (Exception e) {
            }
            if (user == null) {
                if (activity instanceof H5GameActivity) {
                    // With code 1, handleError shows the message and finishes the activity after
                    // OK.
                    handleError(activity, 1, "请使用H5GameSdk.login方法登录当前用户！");
                } else {
                    Toast.makeText(activity, "请使用H5GameSdk.login方法登录当前用户！", Toast.LENGTH_LONG).show();
                }
                return;
            }
            currentUser = user;
        }
        callback.accept(currentUser);
    }

    /**
     * 获取玩家游戏数据后打开游戏
     *
     * @param activity  上下文
     * @param gameId    游戏ID
     * @param gameUrl   游戏地址
     */
    private static void openGameWithUserData(Activity activity, int orientation, String gameId, String gameUrl) {
        // Reads cachedConfig directly; startGame only reaches this through runWithConfig, which
        // has filled it. requestAd's success text is the user game data and playAd's success value
        // is the openGameId; either failure clears gameLaunching.
        AdCallback ad = cachedConfig.getAdInstance();
        ad.requestAd(gameId, new AdCallback.AdTextResultListener() {
            @Override
            public void onFail(String message) {
                gameLaunching = false;
                Toast.makeText(activity, "获取玩家游戏数据失败：" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                ad.playAd(gameId, new AdCallback.AdResultListener() {
                    @Override
                    public void onFail(String message) {
                        gameLaunching = false;
                        Toast.makeText(activity, "打开游戏失败：" + message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String openGameId) {
                        // The text from the first step is passed on as userGameData.
                        launchGame(activity, orientation, gameId, openGameId, result, gameUrl);
                    }
                });

            }
        });
    }

    /**
     * 打开游戏页面
     *
     * @param activity    上下文
     * @param gameId      游戏ID
     * @param gameUrl     游戏地址
     * @param orientation 屏幕的方向，2为横屏
     */
    public static void openGame(Activity activity, int orientation, String gameId, String gameUrl) {
        openGameWithUserData(activity, orientation, gameId, gameUrl);
    }

    public static boolean setSdkEnabled(boolean sdkEnabled) {
        H5GameService.sdkEnabled = sdkEnabled;
        return sdkEnabled;
    }

    /**
     * Checks run in order: launch in progress, then empty URL; the flag is set before the
     * asynchronous login so a quick second tap is rejected, and gameId is not checked.
     */
    public static void startGame(Activity activity, int orientation, String gameId, String gameUrl) {
        if (gameLaunching) {
            Toast.makeText(activity, "游戏启动中，请稍候...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(gameUrl)) {
            Toast.makeText(activity, "游戏参数缺失(1)", Toast.LENGTH_SHORT).show();
            return;
        }
        gameLaunching = true;
        loginAndRun(activity, new Runnable() {
            @Override
            public void run() {
                runWithConfig(activity, new Consumer<AdConfig>() {
                    @Override
                    public void accept(AdConfig config) {
                        openGame(activity, orientation, gameId, gameUrl);
                    }
                });
            }
        });

    }

    /**
     * 对所有错误进行处理
     *
     * @param activity 上下文
     * @param code    错误码
     * @param msg     提示信息
     */
    public static void handleError(Activity activity, int code, String msg) {
        // Code 0 finishes quietly; any other code shows "msg(code:n)", for example
        // "请允许相关权限！(code:2)", and after OK code 2 first opens this app's system settings page with
        // request code 1001, then every code finishes the activity.
        if (code == 0) {
            activity.finish();
            return;
        }
        showMessage(activity, StringUtil.format("{}(code:{})", msg, code), new Runnable() {
            @Override
            public void run() {
                if (code == 2) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 1001);
                }
                activity.finish();
            }
        });
    }

    /**
     * saveUserGameData runs before startActivity, so storage is filled before the new activity's
     * bridge script reads it through getUserGameData; the bundle copy of userGameData is not read
     * back by restoreFromBundle.
     */
    private static void startGameActivity(Activity activity, int orientation, String gameId, String openGameId, String userGameData, String gameUrl) {
        Intent intent = new Intent(activity, H5GameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("gameMode", orientation);
        bundle.putString("gameId", gameId);
        bundle.putString("openGameId", openGameId);
        bundle.putString("userGameData", userGameData);
        saveUserGameData(activity, userGameData);

        bundle.putString("url", gameUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 保存广告配置信息
     *
     * @param context 上下文
     * @param config  广告配置信息
     */
    public static void saveGameConfig(Context context, AdConfig config) {
        // Updates memory and the "h5GameConfig" preference, the same key getGameConfig falls back
        // to.
        Preconditions.checkNotNull(config, "H5GameConfig不能为null");
        cachedConfig = config;
        PrefsUtil.putValue(context, "h5GameConfig", GameConfigSerializer.serialize(config));
    }


    /**
     * 获取广告配置信息
     *
     * @param activity 上下文
     * @return 广告配置信息
     */
    @Nullable
    public static AdConfig getGameConfig(Activity activity) {
        // The lock on AdConfig.class serializes the lazy load across threads; the disabled check
        // comes first, so a failed login blocks even a cached config.
        synchronized (AdConfig.class) {
            if (!sdkEnabled) {
                Toast.makeText(activity, new String(GsonUtils.fromJson("[-25,-114,-81,-27,-94,-125,-27,-120,-99,-27,-89,-117,-27,-116,-106,-23,-108,-103,-24,-81,-81,49]", byte[].class)), Toast.LENGTH_SHORT).show();
                return null;
            }
            if (cachedConfig == null) {
                String serializedConfig = PrefsUtil.getString(activity, "h5GameConfig");
                if (serializedConfig == null) {
                    if (activity instanceof H5GameActivity) {
                        // In the game activity, missing config ends the session through an error
                        // dialog; elsewhere only a toast is shown.
                        handleError(activity, 1, "请使用H5GameSdk.init方法初始化！");
                    } else {
                        Toast.makeText(activity, "请使用H5GameSdk.init方法初始化！", Toast.LENGTH_LONG).show();
                    }
                    return null;
                }
                cachedConfig = GameConfigSerializer.deserialize(serializedConfig);

                String memoryLog = "UseMemoryGameData： " + cachedConfig.isAutoPlay();
            }
            return cachedConfig;
        }
    }

    /**
     * The destroyed flag stops request interception, clearing gameLaunching allows the next
     * launch, and removing handler callbacks stops the debugging loop; the clients are detached
     * before destroy so no WebView callback reaches this service afterwards.
     */
    public void onDestroy() {
        destroyed = true;
        gameLaunching = false;
        handler.removeCallbacksAndMessages(null);
        clearSavedGameData(activity);
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    /**
     * The progress object is serialized by Gson inside callJs.
     */
    public void sendResultToJs(String code, AdCallback.AdProgress ad) {
        callJs(code, ad);
    }

    /**
     * Becomes true once the bridge prefix has been injected into the first .js response; it turns
     * off further interception and the load-error dialogs, and reloadGame resets it.
     */
    private volatile boolean gameLoaded = false;

    /**
     * Setting it to false also hides the banner.
     */
    public void setGameLoaded(boolean gameLoaded) {
        this.gameLoaded = gameLoaded;
        if (!gameLoaded) {
            hideBanner();
        }
    }

    boolean getGameLoaded() {
        return gameLoaded;
    }

    @NonNull
    private String buildBridgeScript(String appGameUserId) {
        try {
            String bridge = readBridgeScript(activity);
            String data = buildUserDataScript();

            String deviceId = DeviceUtil.getDeviceId(activity);
            return bridge +
                    ";\n" + data +
                    ";\n" + ("window.cyvazaAndroidUserId='" + deviceId + "'") +
                    ";\n" + ("window.cyvazaAndroidAppGameUserId='" + appGameUserId + "'") +
                    ";\n";
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
            // This runs from shouldInterceptRequest, which the WebView may call off the main
            // thread, so the dialog is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DeviceUtil.isActivityDead(activity)) {
                        return;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle("警告")
                            .setMessage("获取游戏数据错误，请重新打开!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    activity.finish();
                                }
                            })
                            .setCancelable(false).show();
                }
            });
            return "";
        }
    }

    /**
     * The JSON is passed through JsStringEncoder before it is placed inside a double-quoted JS
     * string literal.
     */
    private String buildUserDataScript() throws IllegalArgumentException {
        String json = getUserGameData();
        Logger.logDebug("cyvaZaService", "游戏，初始化H5游戏用户数据：" + json);
        return "window.initLocalStorageServerData(\"" + JsStringEncoder.encode(json) + "\");";
    }

    /**
     * The first press shows a toast and records the time, and a second press within 2000 ms
     * finishes; for example, presses at t=0 and t=1500 exit, while a press at t=2500 only shows
     * the toast again and restarts the window.
     */
    private void showExitHint(String msg) {
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            activity.finish();
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false on the first denied result; an empty array counts as all granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches fresh data through requestAd and returns it to the page under code; a failure only
     * shows a toast, and nothing is sent to JS.
     */
    public void loadUserGameData(String code) {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().requestAd(gameId, new AdCallback.AdTextResultListener() {
                    @Override
                    public void onFail(String message) {
                        Toast.makeText(activity, "获取用户游戏数据失败：" + message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        sendUserGameData(code, result);
                    }
                });
            }
        });
    }

    /**
     * Posted to the WebView's thread; the varargs array is Gson-serialized, for example
     * callJs("c1", 1, "ok") gives [1,"ok"], and then encoded and sent as
     * bmh.dispatchMessageFromNative('c1', '<encoded>'). The try covers only the post, not the
     * posted runnable.
     */
    private void callJs(String name, Object... args) {
        try {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // Single quotes are escaped because the value is wrapped in single quotes in
                    // the script.
                    String arg = GsonUtils.toJson(args).replace("'", "\\'");
                    String script = String.format("'%s', '%s'", name, JsStringEncoder.encode(arg));
                    if (DeviceUtil.isDebuggable(activity)) {
                        Logger.logDebug("cyvaZaService", "游戏，传输给H5游戏参数：" + script);
                    }
                    webView.loadUrl("javascript:bmh.dispatchMessageFromNative(" + script + ")");
                }
            });
        } catch (Exception e) {
            Logger.logError("cyvaZaService", e.getMessage());
        }
    }

    /**
     * The page receives two booleans, rewardable then closable.
     */
    public void sendPayloadToJs(String code, AdFlags flags) {
        callJs(code, flags.isRewardable(), flags.isClosable());
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void configureWebView(WebView webView, GameUser user) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // On API 17 and above, media may play without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Remote debugging is turned on for both the X5 and the system WebView only when the app
        // is debuggable and the class keeps this exact simple name.
        if (DeviceUtil.isDebuggable(activity) && H5GameService.class.getSimpleName().equals("H5GameService")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
                android.webkit.WebView.setWebContentsDebuggingEnabled(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Otherwise, on API 19 and above, this runnable turns debugging off for both engines
            // and reposts itself every 1000 ms through handler, until onDestroy removes the
            // handler callbacks.
            Runnable debugger = new Runnable() {
                Runnable self = this;

                @Override
                public void run() {
                    WebView.setWebContentsDebuggingEnabled(false);
                    android.webkit.WebView.setWebContentsDebuggingEnabled(false);
                    handler.postDelayed(self, 1000);
                }
            };
            handler.postDelayed(debugger, 1000);
        }
        // The page reaches native code through the "gameBridge_core" object; the field keeps the
        // JsBridge reference.
        webView.addJavascriptInterface(gameBridge = new JsBridge(activity, H5GameService.this), "gameBridge_core");

        webView.setWebViewClient(new WebViewClient() {

            // Set by showLoadError and cleared by retry; onPageFinished hides the WebView while it
            // is true.
            private boolean loadFailed = false;

            // Takes the first request whose URL path ends in ".js" (case-insensitive; getPath
            // drops the query, so "/g/main.js?v=3" matches) and serves the bridge bytes followed
            // by the original file fetched with URL.openStream; any exception falls back to the
            // normal load.
            private WebResourceResponse interceptJsRequest(String url) {
                if (getGameLoaded()) {
                    return null;
                }
                try {
                    URL javascript = new URL(url);
                    String path = javascript.getPath();
                    if (path != null && path.trim().toLowerCase().endsWith(".js")) {
                        String script = buildBridgeScript(user.getUserId());
                        SequenceInputStream jsStream = new SequenceInputStream(new ByteArrayInputStream(script.getBytes("UTF-8")), javascript.openStream());
                        // gameLoaded is set before the stream is consumed, so only one script
                        // response ever gets the prefix.
                        setGameLoaded(true);
                        return new WebResourceResponse("text/javascript", "UTF-8", jsStream);
                    }
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.logDebug("cyvaZaService", "游戏，onPageFinished" + url);
                if (loadFailed) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload handles HTTP 404/500 and the negative network codes -2, -6 and -8,
                // and only before the game has loaded; other errors go to default handling.
                int errorCode = error.getErrorCode();
                if (!getGameLoaded() && (errorCode == 404 || errorCode == 500 || errorCode == -2 || errorCode == -6 || errorCode == -8)) {
                    Log.e("H5GameSdk", StringUtil.format("http error: errorCode: {}, url: {}", errorCode, request.getUrl()));
                    showLoadError(view);
                } else {
                    super.onReceivedError(view, request, error);
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A quick unsynchronized check is followed by a second check inside
                // synchronized(this), because interception can run on several threads and only one
                // request may inject.
                if (getGameLoaded() || DeviceUtil.isActivityDead(activity) || destroyed) {
                    return super.shouldInterceptRequest(view, url);
                }
                WebResourceResponse response;
                synchronized (this) {
                    if (getGameLoaded()) {
                        return super.shouldInterceptRequest(view, url);
                    }
                    response = interceptJsRequest(url);
                }
                return response != null ? response : super.shouldInterceptRequest(view, url);
            }

            // Hides the page and offers a retry, which clears loadFailed and calls reloadGame, or
            // a cancel, which finishes the activity.
            public void showLoadError(WebView view) {
                if (DeviceUtil.isActivityDead(activity)) {
                    return;
                }
                loadFailed = true;
                view.setVisibility(View.GONE);
                // 显示错误提示或重试按钮
                new AlertDialog.Builder(activity)
                        .setTitle("加载失败")
                        .setTitle("加载失败，是否重试？")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                loadFailed = false;
                                reloadGame();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                activity.finish();
                            }
                        })
                        .setCancelable(false).show();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older overload reacts only to the network codes -2, -6 and -8, not to HTTP
                // status codes.
                if (!getGameLoaded() && (errorCode == -2 || errorCode == -6 || errorCode == -8)) {
                    Log.e("H5GameSdk", StringUtil.format("http error: errorCode: {}, url: {}", errorCode, failingUrl));
                    showLoadError(view);
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Nullable
            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The URL is forwarded to the string overload so both API levels share the
                // injection logic.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself.
                return false;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console messages go to the logger, and returning true suppresses the default
                // console output.
                Logger.logError("cyvaZaConsole", "{}:{} sourceId:{}", consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                // JS alerts become native dialogs; returning true means the JsResult is confirmed
                // later by the dialog's OK.
                showJsAlert(message, jsResult, null);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The resource-error overload above is marked for API 23, so on older versions an
                // error-like title (containing 404, 500 or Error) replaces the page with
                // about:blank.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && title != null && (title.contains("404") || title.contains("500") || title.contains("Error"))) {
                    view.loadUrl("about:blank"); // 避免出现默认的错误界面
                }
            }
        });
    }

    public void showJsAlertMessage(String msg) {
        alertThen(msg, null);
    }

    public void alertThen(String msg, Runnable then) {
        showJsAlert(msg, null, then);
    }

    public void showJsAlert(String msg, JsResult result, Runnable onConfirm) {
        showAlertDialog(activity, msg, result, onConfirm);
    }

    /**
     * Resetting gameLoaded makes the next .js response receive the bridge prefix again, and
     * clearing submitTime drops the unsubmitted-round prompt.
     */
    public void reloadGame() {
        setGameLoaded(false);
        clearSubmitTime();
        webView.reload();
    }

    public void clearSubmitTime() {
        submitTime = null;
    }

    /**
     * Asks for confirmation only when a round is unsubmitted; otherwise it reloads at once.
     */
    public void confirmRefresh() {
        if (DeviceUtil.isActivityDead(activity)) {
            return;
        }
        // 重新刷新游戏
        if (hasSubmitTime()) {
            new AlertDialog.Builder(activity)
                    .setTitle("成绩没有提交")
                    .setMessage("您的本轮游戏成绩尚未提交，确定刷新？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            reloadGame();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false).show();
        } else {
            reloadGame();
        }
    }

    /**
     * setWebView runs before configureWebView so callJs has a target, and loadUrl runs after the
     * client is installed so the first .js request is intercepted; bannerAdding is true only while
     * the ad provider builds its view, which is then added to the root view.
     */
    private void setupLayout(H5GameActivity activity, GameUser user) {
        activity.setContentView(R.layout.activity_h5_game);
        bannerContainer = activity.findViewById(R.id.banner_container);

        WebView webView = activity.findViewById(R.id.wvGameMain);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setWebView(webView);
        if (gameMode == 2) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        configureWebView(webView, user);
        webView.loadUrl(gameUrl);
        activity.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPress(true);
            }
        });
        activity.findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRefresh();
            }
        });
        ViewGroup vf = activity.findViewById(R.id.rootView);

        runWithConfig(this.activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                if (DeviceUtil.isActivityDead(H5GameService.this.activity)) {
                    return;
                }
                AdCallback ad = config.getAdInstance();
                if (ad instanceof AdViewProvider) {
                    bannerAdding = true;
                    try {
                        View view = ((AdViewProvider) ad).createView(vf.getContext());
                        if (view != null) {
                            vf.addView(view);
                        }
                    } finally {
                        bannerAdding = false;
                    }
                }
            }
        });
    }

    /**
     * isForce is true from the close button; a plain back press needs a double press. An
     * unsubmitted round always asks for confirmation first, even when forced.
     */
    public void onBackPress(boolean isForce) {
        if (DeviceUtil.isActivityDead(activity)) {
            return;
        }
        if (canExit()) {
            if (hasSubmitTime()) {
                new AlertDialog.Builder(activity)
                        .setTitle("成绩没有提交")
                        .setMessage("您的本轮游戏成绩尚未提交，是否退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                activity.finish();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false).show();
            } else if (isForce) {
                activity.finish();
            } else {
                showExitHint("再按一次退出");
            }
        } else if (isForce) {
            activity.finish();
        } else {
            showExitHint("         再按一次退出，\n记得提交成绩后再退出哦！");
        }
    }

    public boolean hasSubmitTime() {
        return submitTime != null;
    }


    /**
     * Written in onDestroy and read by shouldInterceptRequest on WebView threads, hence volatile.
     */
    private volatile boolean destroyed = false;

    /**
     * Stored as JSON under "appUserInfo"; its setters return this so saveAppUserInfo can chain
     * them.
     */
    public static class GameUser implements Serializable {
        public String userId, nickName, headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public GameUser setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
            return this;
        }

        public String getNickName() {
            return nickName;
        }

        public GameUser setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public GameUser setUserId(String userId) {
            this.userId = userId;
            return this;
        }

    }

    /**
     * x and y are joined as "x|y". In landscape the height is width/5.5 in dp and the margins are
     * half or all of the width; for an 800 dp width that gives dpToPx(145.45) high, margin
     * dpToPx(400) and fullMargin dpToPx(800). In portrait only y picks the gravity.
     */
    private void applyBannerLayout(BannerPosition position) {
        String x = position.getX();
        String y = position.getY();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (ScreenUtil.isLandscape()) {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtil.dpToPx(ScreenUtil.getDpWidth() / 5.5f);
            int margin = ScreenUtil.dpToPx(ScreenUtil.getDpWidth() / 2.0f);
            int fullMargin = ScreenUtil.dpToPx(ScreenUtil.getDpWidth() / 1.0f);

            // Only the five listed pairs set a gravity and margins; any other pair, such as "1|1",
            // keeps full-size params with no gravity.
            switch (x + "|" + y) {
                case "0|1":
                    params.gravity = Gravity.TOP | Gravity.START;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginEnd(fullMargin);
                    } else {
                        params.rightMargin = fullMargin;
                    }
                    break;
                case "0.5|0":
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(margin);
                        params.setMarginEnd(margin);
                    } else {
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                    }
                    break;
                case "0.5|1":
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(margin);
                        params.setMarginEnd(margin);
                    } else {
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                    }
                    break;
                case "1|0":
                    params.gravity = Gravity.BOTTOM | Gravity.END;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginStart(fullMargin);
                    } else {
                        params.leftMargin = fullMargin;
                    }
                    break;
                case "0|0":
                    params.gravity = Gravity.BOTTOM | Gravity.START;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        params.setMarginEnd(fullMargin);
                    } else {
                        params.rightMargin = fullMargin;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Portrait ignores x; a y other than "0", "0.5" or "1" leaves the default gravity.
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtil.dpToPx(ScreenUtil.getDpWidth() / 5.5f);
            if ("0".equals(y)) {
                params.gravity = Gravity.BOTTOM;
            } else if ("0.5".equals(y)) {
                params.gravity = Gravity.CENTER;
            } else if ("1".equals(y)) {
                params.gravity = Gravity.TOP;
            }
        }
        bannerContainer.setLayoutParams(params);
    }

    /**
     * On failure only a toast is shown; on success the page's code callback is sent with no
     * arguments.
     */
    public void handleStartResult(boolean ret, String msg, String code, String submitTime) {
        if (!ret) {
            Toast.makeText(activity, "开局失败，本轮游戏成绩将无法提交：" + msg, Toast.LENGTH_LONG).show();
        } else {
            callJs(code);
        }

    }

    @NonNull
    private String getUserGameData() throws IllegalArgumentException {
        String json;
        AdConfig gameConfig = getGameConfig(activity);
        if (gameConfig == null) {
            throw new IllegalArgumentException("获取游戏数据失败2，Version:1.0.0.46");
        }
        if (gameConfig.isAutoPlay()) {
            json = getMemoryGameData();
        } else {
            json = PrefsUtil.getString(activity, "savedUserGameData", null);
        }
        if (StringUtil.isEmpty(json)) {
            throw new IllegalArgumentException("获取游戏数据失败，Version:1.0.0.46");
        }
        return json;
    }

    /**
     * Any denied permission leads to handleError code 2, which opens app settings and finishes;
     * full grant goes on to onCreateGame.
     */
    public void onPermissionsResult(int[] grantResults) {
        if (allPermissionsGranted(grantResults)) {
            // 所有权限都已授予，可进行相关操作
            onCreateGame(activity);
        } else {
            handleError(activity, 2, "请允许相关权限！");
        }
    }

    /**
     * The timestamp marks a started, unsubmitted round until a non-silent submit succeeds or
     * fails.
     */
    public void onGameStarted(String code) {
        submitTime = String.valueOf(System.currentTimeMillis());
        handleStartResult(true, "开局成功", code, submitTime);
    }

    public void sendUserGameData(String code, String userGameData) {
        callJs(code, userGameData);
    }

    /**
     * silent suppresses all UI and leaves submitTime unchanged; onSuccess always sends progress to
     * JS, onFail clears submitTime, and onError offers a retry that keeps it. The holder carries
     * the config from runWithConfig into the retry dialog.
     */
    public void submitScore(String code, long score, boolean silent) {
        Holder<AdConfig> configHolder = new Holder<>(null);
        AdCallback.ScoreRequest request = new AdCallback.ScoreRequest()
                .setScore(score).setOpenGameId(openGameId).setSilent(silent);
        AdCallback.ScoreSubmitListener listener = new AdCallback.ScoreSubmitListener() {
            // lets the retry dialog resubmit with this same listener
            AdCallback.ScoreSubmitListener self = this;

            @Override
            public void onError(String message) {
                if (DeviceUtil.isActivityDead(activity)) {
                    return;
                }
                if (!silent) {
                    new AlertDialog.Builder(activity)
                            .setTitle("警告")
                            .setMessage("您的成绩" + score + "提交失败：" + message + "\n是否重试？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // The retry reuses the same request and listener, so retries
                                    // repeat until success, failure or cancel; the holder is
                                    // filled before the first submit, so it is set when this
                                    // dialog can appear.
                                    configHolder.getValue().getAdInstance().submitScore(gameId, request, self);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false).show();
                }
            }

            @Override
            public void onSuccess(AdCallback.AdProgress progress) {
                if (!silent) {
                    submitTime = null;
                    Toast.makeText(activity, "成绩提交成功：" + score, Toast.LENGTH_SHORT).show();
                }
                sendResultToJs(code, progress);
            }

            @Override
            public void onFail(String message) {
                if (!silent) {
                    Toast.makeText(activity, "成绩提交失败：" + message, Toast.LENGTH_LONG).show();
                    submitTime = null;
                }
            }
        };
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                configHolder.setValue(config);
                config.getAdInstance().submitScore(gameId, request, listener);
            }
        });
    }

    /**
     * Extras are restored first, then the login check; the layout is built only when checkLogin
     * finds a user.
     */
    public void onCreateGame(H5GameActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                restoreFromBundle(extras);
            }
        }
        checkLogin(activity, user -> setupLayout(activity, user));
    }

    /**
     * The container is made visible and laid out before attachBanner; a failure reports -1 and
     * hides it again, and success reports 1.
     */
    public void showBanner(String code, BannerPosition position) {
        bannerContainer.setVisibility(View.VISIBLE);
        applyBannerLayout(position);
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().attachBanner(bannerContainer, new AdCallback.AdCompletionListener() {
                    @Override
                    public void onFail(String message) {
                        reportBannerStatus(code, -1, message);
                        bannerContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        reportBannerStatus(code, 1, "显示banner成功");
                    }
                });
            }
        });
    }

    public void reportBannerStatus(String code, int status, String msg) {
        callJs(code, status, msg);
    }

    /**
     * Runs only when a config is available; removing the views also drops any banner the ad
     * provider attached.
     */
    public void hideBanner() {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig adConfig) {
                bannerContainer.setVisibility(View.GONE);
                bannerContainer.removeAllViews();
            }
        });
    }

    /**
     * The close listener finishes the activity when the ad instance reports a close for this
     * gameId.
     */
    public void exitGameOnSignal() {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().registerView(gameId, new AdCallback.AdCloseListener() {
                    @Override
                    public void onClose() {
                        activity.finish();
                    }
                });
            }
        });
    }

    /**
     * RewardAdTask gets this service so it can report back, for example through reportGamePlayed.
     */
    public void playGame(String code, int adType) {
        Logger.logDebug("cyvaZaService", "游戏播放：{}, {}", code, adType);
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                new RewardAdTask(activity, H5GameService.this, config, adType, code).start();
            }
        });

    }

    /**
     * Only the rewardable flag is set; closable is whatever AdFlags holds by default.
     */
    public void checkAdAvailable(String code, int adType) {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().startTask(adType, new AdCallback.AdFlagListener() {
                    @Override
                    public void onFlag(boolean flag) {
                        sendPayloadToJs(code, new AdFlags().setRewardable(flag));
                    }
                });
            }
        });
    }

    public void clearCachedConfig() {
        cachedConfig = null;
    }

    public void reportGamePlayed(String code, int result, String msg) {
        callJs(code, result, msg);
        Logger.logDebug("cyvaZaService", "游戏播放：{}, {}, {}", code, result, msg);
    }

    public H5GameService setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    /**
     * The start and end values reach the page as a Gson-serialized GameHighScoreBean.
     */
    public void reportHighScore(String code, long start, long end) {
        callJs(code, new GameHighScoreBean(start, end));
    }

    /**
     * The remote loadAd result is ignored, and the local save through saveUserGameData runs
     * whatever that result is.
     */
    public void saveGameResult(String data) {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().loadAd(gameId, data, new AdCallback.AdBoolResultListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                    }
                });

            }
        });
        saveUserGameData(activity, data);
    }

    public void queryScore(String code) {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                config.getAdInstance().queryTiming(gameId, new AdCallback.AdTimingListener() {
                    @Override
                    public void onTiming(AdCallback.AdTiming timing) {
                        reportHighScore(code, timing.getStart(), timing.getEnd());
                    }
                });
            }
        });
    }

    /**
     * The activity's own dispatch runs first and its result is returned unchanged; forwarding to a
     * TouchAdListener is a side effect whose exceptions are only logged.
     */
    public boolean dispatchTouch(MotionEvent ev) {
        boolean dispatched = activity.superDispatchTouchEvent(ev);
        try {
            if (touchActions.contains(ev.getAction())) {
                runWithConfig(activity, new Consumer<AdConfig>() {
                    @Override
                    public void accept(AdConfig config) {
                        AdCallback ad = config.getAdInstance();
                        if (ad instanceof TouchAdListener) {
                            ((TouchAdListener) ad).dispatchTouchEvent(ev);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
        }

        return dispatched;
    }

    /**
     * With isAutoPlay on and no data in memory, the process was recreated and the data is lost, so
     * the user is told and the activity finishes; otherwise the fields are read back, and an empty
     * URL shows another finishing dialog.
     */
    public void restoreFromBundle(Bundle bundle) {
        runWithConfig(activity, new Consumer<AdConfig>() {
            @Override
            public void accept(AdConfig config) {
                boolean memoryLost = config.isAutoPlay() && StringUtil.isEmpty(getMemoryGameData());
                if (memoryLost) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage("由于app被后台清理，需要重新加载游戏")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    activity.finish();
                                }
                            })
                            .setCancelable(false).show();
                } else {
                    gameId = bundle.getString("gameId");
                    gameMode = bundle.getInt("gameMode");
                    openGameId = bundle.getString("openGameId");
                    gameUrl = bundle.getString("url");
                    if (StringUtil.isEmpty(gameUrl)) {
                        new AlertDialog.Builder(activity)
                                .setTitle("提示")
                                .setMessage("出现错误，请重新打开游戏")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        activity.finish();
                                    }
                                })
                                .setCancelable(false).show();
                    }
                }
            }
        });
    }

    /**
     * True only while the ad provider's createView runs in setupLayout.
     */
    private boolean bannerAdding = false;

    /**
     * Returns null while a banner view is being created, otherwise the given window.
     */
    @Nullable
    public Window hideIfNeeded(Window window) {
        return bannerAdding ? null : window;
    }

    /**
     * Tries "webView_Bridge.js" first and "webView_Bridge-mix.js" only on FileNotFoundException;
     * returns null on any other failure.
     */
    private String readBridgeScript(Context context) {
        // 读取assets目录下的JS文件
        InputStream inputStream = null;
        try {
            String filename = "webView_Bridge" + ".js";
            try {
                inputStream = context.getAssets().open(filename);
            } catch (FileNotFoundException e) {
                filename = "webView_Bridge" + "-mix.js";
                inputStream = context.getAssets().open(filename);
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder script = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                // In non-debuggable builds, lines that consist only of a // comment are dropped: "
                // // init" is removed, but "var a=1; // x" is kept because matches() needs the
                // whole line to fit.
                if (line != null && (DeviceUtil.isDebuggable(context) || !line.matches("^\\s*//.*"))) {
                    script.append(line);
                    script.append("\n");
                }
            } while (line != null);
            reader.close();
            inputStream.close();
            return script.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream was already closed on success; closing again in finally covers the
            // exception path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }
}
