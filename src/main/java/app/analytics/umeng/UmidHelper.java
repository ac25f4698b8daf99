/*
 * Fetches the UMID from the Umeng TrackerManager for the given Context and returns it unchanged.
 */
package app.analytics.umeng;

import android.content.Context;

import com.umeng.socialize.tracker.TrackerManager;

public class UmidHelper {
    public static String getUmid(Context context) {
       String umid= TrackerManager.getUMID(context);
        String message = "友盟umid>>" +umid;
        return umid;
    }
}
