package event;

import app.config.core.AppConfig;
import com.xstone.android.xsbusi.XSAdSdk;

/**
 * Forwards app events to XSAdSdk.
 */
public class EventReporter {

    public static final String eventTag = "LTJ";

    public static void onEvent(String event) {
        if (AppConfig.debugMode) {
            String message = "onEvent() called with: event = [" + event + "]";
        }
        // Every event is forwarded, whether or not debugMode is set.
        XSAdSdk.onUserEvent(event);
    }

}
