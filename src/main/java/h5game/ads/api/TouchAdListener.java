package h5game.ads.api;

import android.view.MotionEvent;

/**
 * Ad callback that also receives the host's touch events.
 */
public interface TouchAdListener extends AdCallback {
    void dispatchTouchEvent(MotionEvent ev);
}
