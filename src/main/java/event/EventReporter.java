/*
 * Forwards each user event name unchanged to XSAdSdk.onUserEvent.
 */
package event;

import com.xstone.android.xsbusi.XSAdSdk;

public class EventReporter {

    public static final String eventTag = "LTJ";

    public static void onEvent(String event) {
        XSAdSdk.onUserEvent(event);
    }

}
