/*
 * Holds one process-wide JSON object parsed from a string; a failed parse prints its stack trace
 * and keeps the previous value.
 */
package app.network.util;

import org.json.JSONObject;

public final class JsonConfig {

    public static JSONObject config;

    public static void setConfig(String value) {
        try {
            config = new JSONObject(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
