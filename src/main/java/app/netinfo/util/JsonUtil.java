/*
 * Keeps named Gson instances in a shared concurrent map and adds thin helpers for building generic
 * Types and converting between JSON and objects. getGson decides which instance the helpers
 * without a Gson parameter use. It picks a registered delegate if one exists; otherwise it uses a
 * default created on first use that serializes nulls and skips HTML escaping. getLogGson keeps a
 * separate pretty-printing instance under its own key. Because every reader and string helper
 * without a Gson parameter calls getGson, a call to setDelegateGson changes their behavior from
 * then on.
 */
package app.netinfo.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonUtil {

    /**
     * Holds the three keyed instances below plus any other non-empty key passed to putGson. A
     * ConcurrentHashMap lets threads register and read instances without external locking.
     */
    public static final Map<String, Gson> gsonCache = new ConcurrentHashMap<>();
    /**本地Log的key*/
    public static final String LOG_GSON_KEY = "logUtilsGson";
    /**默认的key*/
    public static final String DEFAULT_GSON_KEY = "defaultGson";
    /**自己代理的key*/
    public static final String DELEGATE_GSON_KEY = "delegateGson";

    public JsonUtil() {
        // The constructor is public but always throws, so the class cannot be instantiated.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 新建一个Gson
     * <p> serializeNulls 表示在序列化的 JSON 会包含 NULL 字段，
     * <p> disableHtmlEscaping 表示不处理 HTML_ESCAPING 机制
     *
     * @return the new gson
     */
    public static Gson newGson() {
        return new GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create();
    }

    /**
     * 优先使用代理Gson，没有时使用默认Gson
     */
    public static Gson getGson() {
        Gson delegate = getGsonByKey(DELEGATE_GSON_KEY);
        if (delegate != null) {
            return delegate;
        }
        Gson gson = getGsonByKey(DEFAULT_GSON_KEY);
        // Two threads arriving together can each build a default; the later put replaces the
        // earlier, and both are configured the same way.
        if (gson == null) {
            gson = newGson();
            putGson(DEFAULT_GSON_KEY, gson);
        }
        return gson;
    }

    /**
     * 用于日志打印、一般规则是可读性强一点
     */
    public static Gson getLogGson() {
        Gson gson = getGsonByKey(LOG_GSON_KEY);
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            gson = builder.setPrettyPrinting()
                    .serializeNulls()
                    .create();
            putGson(LOG_GSON_KEY, gson);
        }
        return gson;
    }

    /**
     * 设置最上层的代理Gson
     */
    public static void setDelegateGson(Gson delegate) {
        // Null is ignored, so an existing delegate cannot be cleared through this method.
        if (delegate == null) return;
        putGson(DELEGATE_GSON_KEY, delegate);
    }

    public static void putGson(String key, Gson gson) {
        // A null or empty key, or a null Gson, is dropped silently.
        if (TextUtils.isEmpty(key) || gson == null) return;
        gsonCache.put(key, gson);
    }

    public static Gson getGsonByKey(String key) {
        return gsonCache.get(key);
    }

    ////////////////////////////////////////////////////////////////////////////
    // type封装
    ////////////////////////////////////////////////////////////////////////////

    public static Type getType(@NonNull Type raw, @NonNull Type... args) {
        // For example, getType(Map.class, String.class, Integer.class) yields Map<String,
        // Integer>. Gson needs that full type to keep generic element types when deserializing.
        return TypeToken.getParameterized(raw, args).getType();
    }

    public static Type getArrayType(@NonNull Type type) {
        // For example, String.class yields String[].
        return TypeToken.getArray(type).getType();
    }

    public static Type getListType(@NonNull Type type) {
        return getType(List.class, type);
    }

    public static Type getSetType(@NonNull Type type) {
        return getType(Set.class, type);
    }

    public static Type getMapType(@NonNull Type keyType,
                                  @NonNull Type valueType) {
        return getType(Map.class, keyType, valueType);
    }

    ////////////////////////////////////////////////////////////////////////////
    // readers
    ////////////////////////////////////////////////////////////////////////////

    public static <T> T fromReaderWith(@NonNull Gson gson,
                                       Reader reader,
                                       @NonNull Type type) {
        // Gson returns null when the reader is already at end of input.
        return gson.fromJson(reader, type);
    }

    public static <T> T fromReaderWithClass(@NonNull Gson gson,
                                            Reader reader,
                                            @NonNull Class<T> classOfT) {
        return gson.fromJson(reader, classOfT);
    }

    public static <T> T fromReader(@NonNull Reader reader,
                                   @NonNull Class<T> classOfT) {
        return fromReaderWithClass(getGson(), reader, classOfT);
    }

    public static <T> T fromReaderType(@NonNull Reader reader,
                                       @NonNull Type type) {
        return fromReaderWith(getGson(), reader, type);
    }

    ////////////////////////////////////////////////////////////////////////////
    // strings
    ////////////////////////////////////////////////////////////////////////////

    public static String toJsonWith(@NonNull Gson gson, Object src) {
        // A null src serializes to the text "null".
        return gson.toJson(src);
    }

    public static String toJsonWithType(@NonNull Gson gson, Object src,
                                        @NonNull Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    public static String toJson(Object src) {
        return toJsonWith(getGson(), src);
    }

    public static String toJsonType(Object src, @NonNull Type typeOfSrc) {
        return toJsonWithType(getGson(), src, typeOfSrc);
    }

    public static <T> T fromStringWith(@NonNull Gson gson,
                                       String json,
                                       @NonNull Class<T> classOfT) {
        // A null or empty json string gives null instead of an exception.
        return gson.fromJson(json, classOfT);
    }

    public static <T> T fromStringWithType(@NonNull Gson gson,
                                           String json,
                                           @NonNull Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T fromString(String json, @NonNull Class<T> classOfT) {
        return fromStringWith(getGson(), json, classOfT);
    }

    public static <T> T fromStringType(String json, @NonNull Type type) {
        return fromStringWithType(getGson(), json, type);
    }

}
