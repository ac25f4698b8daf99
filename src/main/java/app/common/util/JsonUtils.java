/*
 * Wraps one shared Gson instance behind a holder singleton for converting objects to and from
 * JSON.
 */
package app.common.util;

import com.google.gson.Gson;

public class JsonUtils {
    public JsonUtils() {
    }

    /**
     * The nested class loads on first use, creating the instance then without explicit locking.
     */
    public static class JsonHolder {
        public static JsonUtils instance = new JsonUtils();

        public static JsonUtils getInstance() {
            return instance;
        }
    }

    public Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return JsonHolder.getInstance();
    }

    public <T> T fromJson(String str, Class<T> clazz) {
        return gson.fromJson(str, clazz);
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
