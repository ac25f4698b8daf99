package adsdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.cyvaza.sdk.ApiResult;
import com.cyvaza.sdk.GsonUtils;
import com.cyvaza.sdk.H5GameService;
import com.cyvaza.sdk.HttpResponse2;
import com.cyvaza.sdk.ParamMap;

import java.util.List;
import java.util.Map;

import h5game.ads.api.AdRequestGuard;
import h5game.ads.api.AdSdk;
import h5game.ads.api.AdViewProvider;
import h5game.ads.util.HttpClient;
import h5game.ads.util.PrefsUtil;
import h5game.ads.util.ResponseParser;
import h5game.ads.util.ScreenUtil;
import h5game.ads.util.ValueUtil;

/**
 * The app's side of the H5 game SDK: reward videos and banners from AnyThink; the player's open game id, save
 * data, scores and ranking from the game server (HttpClient.baseUrl points it at this machine).
 */
public class CyvaZaH5Bridge implements AdViewProvider {
    /**
     * Every call path is appended to this, for example "/game/open" gives GAME_SERVER +
     * "/game/open".
     */
    public static final String GAME_SERVER = "https://game.example";
    public static final String REWARD_PORTRAIT = "YOUR_AD_UNIT_ID_REWARD_PORTRAIT";
    public static final String REWARD_LANDSCAPE = "YOUR_AD_UNIT_ID_REWARD_LANDSCAPE";
    public static final String BANNER = "YOUR_AD_UNIT_ID_BANNER";
    /**
     * call() runs each request on its own thread, so replies are posted here to reach the
     * listeners and rankingView on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity activity;
    private TextView rankingView;

    /** body is null when the server could not be reached; error is null on success. */
    private interface Reply {
        void on(Map<String, Object> body, String error);
    }

    private interface RewardResult {
        void on(boolean success, String msg);
    }

    /**
     * Adds the stored "appUserInfo" user's userId and nickName to the form, or nulls for both when
     * none is stored. Exactly one reply is posted per parsed response.
     */
    private void call(String path, Reply reply, Object... params) {
        H5GameService.GameUser user = GsonUtils.fromJson(PrefsUtil.getString(AdSdk.appContext, "appUserInfo"), H5GameService.GameUser.class);
        ParamMap form = ParamMap.of(params);
        form.put("userId", user == null ? null : user.getUserId());
        form.put("nickName", user == null ? null : user.getNickName());
        new Thread(() -> HttpClient.requestAndParse(GAME_SERVER + path, form, new ResponseParser<Map<String, Object>, Void>() {
            @Override
            public ApiResult<Void> parse(@NonNull HttpResponse2 response, Map<String, Object> body) {
                // A missing or unreadable code counts as 0, so only code 1 is a success.
                boolean ok = body != null && ValueUtil.toInt(body.get("code"), 0) == 1;
                // With no "msg" in the body, String.valueOf gives the text "null", not a null
                // error.
                String error = body == null ? response.message : String.valueOf(body.get("msg"));
                main.post(() -> reply.on(body, ok ? null : error));
                return null;
            }
        })).start();
    }

    /**
     * Expects body.data to be a map; a missing key or unreadable value gives 0.
     */
    private static long number(Map<String, Object> body, String key) {
        return ValueUtil.toLong(((Map<?, ?>) body.get("data")).get(key), 0L);
    }

    /** Loads a reward video; with an activity also shows it and tells whether it rewarded. */
    private void reward(int orientation, Activity activity, RewardResult result) {
        ATRewardVideoAd ad = new ATRewardVideoAd(AdSdk.appContext, orientation == 2 ? REWARD_LANDSCAPE : REWARD_PORTRAIT);
        ad.setAdListener(new ATRewardVideoListener() {
            // Set only by onReward; a video closed before the reward reports false.
            boolean rewarded;

            @Override
            public void onRewardedVideoAdLoaded() {
                // Without an activity the video is only preloaded, and loading alone counts as
                // success.
                if (activity == null) {
                    result.on(true, null);
                } else {
                    ad.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                result.on(false, adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                result.on(false, adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // The result comes from the close event, so success means onReward fired before
                // the video closed.
                result.on(rewarded, rewarded ? null : "未获得奖励");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                rewarded = true;
            }
        });
        ad.load();
    }

    @Override
    public View createView(Context context) {
        // The context must be an Activity; it is kept so showAd can play videos in it.
        activity = (Activity) context;
        rankingView = new TextView(context);
        rankingView.setGravity(Gravity.CENTER);
        rankingView.setBackgroundColor(Color.argb(220, 0, 0, 0));
        rankingView.setTextColor(Color.WHITE);
        // Stays hidden until registerView fills it.
        rankingView.setVisibility(View.GONE);
        return rankingView;
    }

    @Override
    public void destroy() {
        // Drops the activity and view held since createView; showAd then only preloads.
        activity = null;
        rankingView = null;
    }

    @Override
    public void loadAd(String gameId, String data, AdBoolResultListener response) {
        // Success exactly when the server answers code 1.
        call("/game/data/save", (body, error) -> response.onResult(error == null, error), "gameId", gameId, "data", data);
    }

    @Override
    public void queryTiming(String gameId, AdTimingListener response) {
        // Only a success reaches the listener; a failure is never reported.
        call("/game/highScore", (body, error) -> {
            if (error == null) {
                response.onTiming(new AdTiming().setStart(number(body, "start")).setEnd(number(body, "end")));
            }
        }, "gameId", gameId);
    }

    @Override
    public void showAd(String tag, AdPlayParams params, AdEventListener response) {
        // The reported progress end is the caller's duration, not the video's.
        reward(ScreenUtil.isLandscape() ? 2 : 1, activity, (success, msg) -> {
            if (success) {
                response.onProgress(new AdProgress().setEnd(params.getDuration()));
            } else {
                response.onPlayFail(msg);
            }
        });
    }

    @Override
    public void playAd(String gameId, AdResultListener response) {
        // The reply's data is taken as the open game id string.
        call("/game/open", (body, error) -> {
            if (error == null) {
                response.onSuccess((String) body.get("data"));
            } else {
                response.onFail(error);
            }
        }, "gameId", gameId);
    }

    @Override
    public void startTask(int rewardTaskId, AdFlagListener listener) {
        // Passes no activity, so the flag only tells whether a video loaded.
        reward(ScreenUtil.isLandscape() ? 2 : 1, null, (success, msg) -> listener.onFlag(success));
    }

    @Override
    public void requestOrientedAd(int place, int orientation, AdRequestGuard guard) {
        // The guard's context is cast to Activity, so the video is shown there.
        reward(orientation, (Activity) guard.getContext(), (success, msg) -> {
            if (success) {
                guard.deliverSuccess();
            } else {
                guard.deliverResult(msg);
            }
        });
    }

    @Override
    public void requestAd(String gameId, AdTextResultListener response) {
        // The reply's data is taken as the saved data string.
        call("/game/data/get", (body, error) -> {
            if (error == null) {
                response.onSuccess((String) body.get("data"));
            } else {
                response.onFail(error);
            }
        }, "gameId", gameId);
    }

    @Override
    public void registerView(String gameId, AdCloseListener listener) {
        // Shows either the error or the ranking lines; data must be a list of strings. A click
        // hides the view and reports the close.
        call("/game/ranking", (body, error) -> {
            rankingView.setText(error != null ? error : "排行榜\n" + String.join("\n", (List<String>) body.get("data")));
            rankingView.setVisibility(View.VISIBLE);
            rankingView.setOnClickListener(v -> {
                rankingView.setVisibility(View.GONE);
                listener.onClose();
            });
        }, "gameId", gameId);
    }

    @Override
    public void attachBanner(ViewGroup wrapper, AdCompletionListener response) {
        ATBannerView banner = new ATBannerView(wrapper.getContext());
        banner.setPlacementId(BANNER);
        banner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                response.onSuccess();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                response.onFail(adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        // Clears the wrapper first so it holds only this banner.
        wrapper.removeAllViews();
        wrapper.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Loads after the banner is attached; auto-refresh results are ignored.
        banner.loadAd();
    }

    @Override
    public void submitScore(String gameId, ScoreRequest request, ScoreSubmitListener listener) {
        // No body means the server was not reached (onError); a body with an error is a refusal
        // (onFail).
        call("/game/score", (body, error) -> {
            if (body == null) {
                listener.onError(error);
            } else if (error != null) {
                listener.onFail(error);
            } else {
                listener.onSuccess(new AdProgress().setStart(number(body, "start")).setEnd(number(body, "end")));
            }
        }, "gameId", gameId, "openGameId", request.openGameId, "score", request.score);
    }
}
