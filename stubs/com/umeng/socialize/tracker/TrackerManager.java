// Stand-in for Umeng's TrackerManager (the UMID of Umeng's share/tracker SDK, device only): the UMID is a
// random id made once and kept in the app's preferences, as the SDK keeps the one its server gives.
package com.umeng.socialize.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TrackerManager {
    public static String getUMID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_tracker", Context.MODE_PRIVATE);
        String umid = prefs.getString("umid", null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
