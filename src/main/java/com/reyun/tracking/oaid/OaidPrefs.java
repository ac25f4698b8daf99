/*
 * Reads and writes a single string entry in a named private SharedPreferences file, absorbing any
 * error so callers never see an exception.
 */
package com.reyun.tracking.oaid;

import android.content.Context;
import android.content.SharedPreferences;

public class OaidPrefs {
  public static String prefsName = "OAIDInfo";

  public OaidPrefs() {
  }

  /**
   * Returns "" when the entry is absent or on any error, so callers test with isEmpty.
   */
  public static String readSharedPreference(Context context, String fileName, String entryKey) {
    String s = "";

    try {
      // fileName picks the preference file, so each distinct name is a separate store, as with the
      // package-plus-"oaid" name used by OaidFetcher.
      SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        s = sharedPreferences.getString(entryKey, "");
      }
    } catch (Throwable t) {
      String logInfo = "readShared error: " + t.toString();
    }

    return s;
  }

  public static void writeSharedPreference(Context context, String fileName, String entryKey, String value) {
    try {
      SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(entryKey, value);
        // apply updates memory at once and writes to disk asynchronously, so an immediate read
        // sees the new value even if persistence lags.
        editor.apply();
      }
    } catch (Throwable t) {
      String logInfo = "writeShared error: " + t.toString();
    }

  }
}
