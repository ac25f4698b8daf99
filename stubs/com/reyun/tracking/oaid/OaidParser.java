// Stand-in for the Reyun TrackingIO SDK's OAID helpers: debug logging off, the id read from a provider's
// cursor (its first column), and ids given back as they are (nothing is decoded).
package com.reyun.tracking.oaid;

import android.database.Cursor;

public class OaidParser {
    public static boolean isDebug() {
        return false;
    }

    public static String readOaid(Cursor cursor) {
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public static String decode(String id, String key) {
        return id;
    }
}
