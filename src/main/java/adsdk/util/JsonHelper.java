/*
 * Wraps one shared Gson behind a holder-class singleton; the holder's static field is created when
 * InstanceHolder is first loaded, which the JVM does once and thread-safely.
 */
package adsdk.util;

import com.google.gson.Gson;

public class JsonHelper {

    public Gson gson;

    public JsonHelper() {
        gson = new Gson();
    }

    public static JsonHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        public static JsonHelper instance = new JsonHelper();

        public static JsonHelper getInstance() {
            return instance;
        }
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
