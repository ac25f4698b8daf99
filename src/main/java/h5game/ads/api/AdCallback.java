/*
 * Contract an ad implementation fulfils for the game SDK, along with the listener and value types
 * its calls exchange. Apart from destroy, each method returns void and answers through the
 * listener or guard passed to it, so a result can arrive after the call has returned.
 * requestOrientedAd answers through an AdRequestGuard rather than a listener, and that guard
 * passes only its first result on to a RewardAdTask. The value classes expose public fields and
 * chained setters that return this.
 */
package h5game.ads.api;

import android.view.ViewGroup;

/**
 * 游戏SDK通用的、基础广告回调
 */
public interface AdCallback {


    /**
     * 销毁广告
     * */
    void destroy();


    /**
     * 查询广告是否加载成功
     * */
    void loadAd(String tag, String npsptTag, AdBoolResultListener response);


    /**
     * 查询时间
     * */
    void queryTiming(String tag, AdTimingListener response);


    /**
     * 展示Tag
     * */
    void showAd(String tag, AdPlayParams params, AdEventListener response);


    /**
     *  请求广告
     * */
    void playAd(String tag, AdResultListener response);


    void startTask(int rewardTaskId, AdFlagListener listener);

    /**
     * Report through guard.deliverSuccess or guard.deliverResult; only the first such call reaches
     * the task, and any later one is logged and dropped.
     */
    void requestOrientedAd(int place, int orientation, AdRequestGuard guard);

    void requestAd(String sdkBizName, AdTextResultListener response);


    void registerView(String key, AdCloseListener listener);


    /**
     *  附加一个banner
     * */
    void attachBanner(ViewGroup wrapper, AdCompletionListener response);

    /**
     * 提交成绩：onError lets the player retry, onFail is final.
     */
    void submitScore(String gameId, ScoreRequest request, ScoreSubmitListener listener);

    /**
     * Fields start at 0, null and false until set; the setters chain, for example new
     * ScoreRequest().setScore(1200).setSilent(true).
     */
    class ScoreRequest {
        public long score;
        public String openGameId;
        public boolean silent;

        public ScoreRequest setScore(long score) {
            this.score = score;
            return this;
        }

        public ScoreRequest setOpenGameId(String openGameId) {
            this.openGameId = openGameId;
            return this;
        }

        public ScoreRequest setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }
    }

    /**
     * onSuccess carries an AdProgress, while onError and onFail each carry only a message, so the
     * receiver tells those two apart only by which method was called.
     */
    interface ScoreSubmitListener {
        void onError(String msg);

        void onSuccess(AdProgress progress);

        void onFail(String msg);
    }


    interface AdCompletionListener {
        void onSuccess();

        void onFail(String msg);
    }

    interface AdFlagListener {
        void onFlag(boolean flag);
    }

    interface AdEventListener {
        void onProgress(AdProgress progress);

        void onPlayFail(String msg);

        void onLoadFail(String msg);
    }

    /**
     * start and end are plain longs defaulting to 0, with no check that start is not after end.
     */
    class AdProgress {
        public long start;

        public long getStart() {
            return start;
        }

        public AdProgress setStart(long start) {
            this.start = start;
            return this;
        }
        public long end;


        public long getEnd() {
            return end;
        }

        public AdProgress setEnd(long end) {
            this.end = end;
            return this;
        }
    }

    interface AdCloseListener {
        void onClose();
    }


    interface AdTimingListener {
        void onTiming(AdTiming timing);
    }

    interface AdResultListener {
        void onSuccess(String trackId);

        void onFail(String msg);
    }

    interface AdTextResultListener {
        void onSuccess(String text);

        void onFail(String msg);
    }

    /**
     * Success and message arrive together in one call, unlike the listeners that split onSuccess
     * from onFail.
     */
    interface AdBoolResultListener {
        void onResult(boolean result, String msg);
    }

    interface AdMessageListener {
        void onMessage(String msg);
    }

    /**
     * Same fields as AdProgress but a distinct type, so one cannot be passed where the other is
     * expected.
     */
    class AdTiming {
        public long start;
        public long end;

        public long getStart() {
            return start;
        }

        public AdTiming setStart(long start) {
            this.start = start;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public AdTiming setEnd(long end) {
            this.end = end;
            return this;
        }
    }

    /**
     * duration and muted default to 0 and false; tag is a field of its own, apart from the tag
     * argument that showAd also takes.
     */
    class AdPlayParams {
        public String tag;
        public long duration;
        public boolean muted;


        public String getTag() {
            return tag;
        }

        public AdPlayParams setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public boolean isMuted() {
            return muted;
        }

        public AdPlayParams setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public long getDuration() {
            return duration;
        }

        public AdPlayParams setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }
}
