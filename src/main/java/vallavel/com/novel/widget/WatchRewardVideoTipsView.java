package vallavel.com.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "watch a video to read on" tip at the bottom of a chapter; fades in and out.
 */
public class WatchRewardVideoTipsView extends TextView {
    public WatchRewardVideoTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playShowAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }

    public void playHideAnimation() {
        animate().alpha(0f).setDuration(300).start();
    }
}
