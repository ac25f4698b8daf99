/*
 * Receives calls from page JavaScript and forwards them to an H5GameService. Each call carries an
 * id, a method name and a JSON array string of arguments. callNative moves the work to the UI
 * thread, parses the array and dispatches by method name, passing callId where the service must
 * answer that request. The activity is checked before posting and again when the task runs, since
 * it can finish in between.
 */
package h5game.ads.util;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.cyvaza.sdk.BannerPosition;
import com.cyvaza.sdk.H5GameService;
import com.cyvaza.sdk.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * JS交互原生的实现方法。
 */
public class JsBridge {

    public final Activity activity;
    public final H5GameService listener;

    public JsBridge(Activity activity, H5GameService listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The annotation exposes this method to JavaScript. Such calls arrive on a WebView background
     * thread, which is why the work below is posted to the UI thread.
     */
    @JavascriptInterface
    public void callNative(final String callId, final String method, final String params) {
        if (DeviceUtil.isActivityDead(activity)) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (DeviceUtil.isActivityDead(activity)) {
                        return;
                    }

                    // Starts empty so that missing or unparsable params still give a list. Methods
                    // that read arr.get(0) then throw IndexOutOfBoundsException, which the outer
                    // catch turns into a toast.
                    List<Object> arr = new ArrayList<>();
                    try {
                        if (!TextUtils.isEmpty(params)) {
                            // params is expected to be a JSON array such as "[3]". Its elements
                            // are converted by CastUtil rather than cast directly.
                            arr = GsonUtils.fromJson(params, List.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (DeviceUtil.isDebuggable(activity)) {
                        Logger.logDebug("JavaScriptBridge", "游戏，H5回调原生, callId:{}, method:{}, params:{}", callId, method, params);
                    }

                    // A null method makes the string switch throw NullPointerException, which the
                    // outer handler catches like any other dispatch error.
                    switch (method) {
                        case "checkAd":
                            // 检查广告是否可用
                            int checkAdType = CastUtil.toIntOrThrow(arr.get(0), "无效广告类型(checkAd)");
                            listener.checkAdAvailable(callId, checkAdType);
                            break;

                        // 播放广告
                        case "playAd":
                            int playAdType = CastUtil.toIntOrThrow(arr.get(0), "无效广告类型(playAd)");
                            listener.playGame(callId, playAdType);
                            break;
                        case "submitUserAction":
                            // 记录行为，类型1表示游戏开始
                            int actionType = CastUtil.toIntOrThrow(arr.get(0), "无效行为类型");
                            // Other action types are accepted but do not reach the listener.
                            if (actionType == 1) {
                                listener.onGameStarted(callId);
                            }
                            break;

                        case "submitRanking":
                            // 上传榜单成绩
                            long score = CastUtil.toLongOrThrow(arr.get(0), "无效成绩");
                            // The boolean tells the service whether the score comes from a final
                            // ranking submission (false) or from one made during play (true).
                            listener.submitScore(callId, score, false);
                            break;
                        case "submitInGameRanking":
                            // 游戏中上传榜单成绩
                            long inGameScore = CastUtil.toLongOrThrow(arr.get(0), "无效成绩");
                            listener.submitScore(callId, inGameScore, true);
                            break;

                        case "getHighScore":
                            // 拉取最高分数
                            listener.queryScore(callId);
                            break;

                        case "showRanking":
                            // 调用原生榜单展示
                            listener.exitGameOnSignal();
                            break;

                        case "showBannerAd":
                            // 显示小广告
                            String bannerJson = CastUtil.toStr(arr.get(0));
                            BannerPosition info;
                            try {
                                info = GsonUtils.fromJson(bannerJson, BannerPosition.class);
                            } catch (JsonParseException e) {
                                throw new IllegalArgumentException("无效banner参数");
                            }
                            listener.showBanner(callId, info);
                            break;
                        case "hideBannerAd":
                            // 隐藏小广告
                            listener.hideBanner();
                            break;

                        case "saveLocalData":
                            //保存游戏局内存档
                            String localData = CastUtil.toStr(arr.get(0));
                            // Unlike most cases, no callId is passed to the listener here.
                            listener.saveGameResult(localData);
                            break;
                        case "getLocalData":
                            //游戏请求局内存档数据
                            listener.loadUserGameData(callId);
                            break;
                        default:
                            // Unknown method names are reported to the user as a toast, and
                            // nothing is sent back to JavaScript.
                            Toast.makeText(activity, "不支持的接口：" + method, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // The toast and the error log both run on the UI thread, after any listener
                    // call that threw.
                    Toast.makeText(activity, "参数回调错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Logger.logErrorWithCause("JavaScriptBridge", e, e.getMessage());
                }
            }
        });
    }

}
