/*
 * Counts news events for one uuid and reports them through NewsTracker: onEvent updates the
 * counters or sends clicks, and unRegister() flushes the totals; register() does nothing.
 */
package app.news.tracking;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *  新闻跟踪
 */
public class NewsTrackWorker {
    public static final String TAG = "NewsTjWorker";

    public AtomicInteger showCount = new AtomicInteger();
    public AtomicInteger clickCount = new AtomicInteger();
    public final String uuid;

    public NewsTrackWorker(String uuid) {
        this.uuid = uuid;
    }

    public void register() {
    }

    /**
     * Sends each total only if it is above zero; the counters are read but not reset, so a second
     * call reports the same totals again.
     */
    public void unRegister() {
        int clickNum = clickCount.intValue();
        int showNum = showCount.intValue();
        if (clickNum > 0) {
            NewsTracker.reportClick(uuid, clickNum);
        }
        if (showNum > 0) {
            NewsTracker.reportShow(uuid, showNum);
        }
    }

    public void reportClick(){
        NewsTracker.reportClick(uuid, 1);
    }

    /**
     * Matching uses contains, so a string holding both IMPRESSION and CLICK both counts a show and
     * sends a click.
     */
    public void onEvent(String string) {
        if(TextUtils.isEmpty(string)){
            return;
        }
        // Shows only accumulate here and go out as one batched report in unRegister().
        if (string.contains("IMPRESSION")) {
            showCount.incrementAndGet();
        }
        if (string.contains("CLICK")) {
            reportClick();
        }
    }
}
