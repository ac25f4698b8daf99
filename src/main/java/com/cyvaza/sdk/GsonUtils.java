/*
 * Builds one shared Gson instance in a static initializer and exposes thin wrappers that convert
 * to and from JSON through it. Dates are written as epoch-millisecond numbers and read back from
 * them, and JSON null maps to null in both directions. ApiResult has its own deserializer that
 * reads only code and msg, so a data field in the incoming JSON never reaches the result.
 */
package com.cyvaza.sdk;

import h5game.ads.util.ValueUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Gson实例
 */
public class GsonUtils {
    public static final Gson GSON;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date类型序列化时候转换成时间戳
        gsonBuilder.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
            @Override
            public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                if (src == null) return JsonNull.INSTANCE;
                return new JsonPrimitive(src.getTime());
            }
        });
        // Date类型反序列化时候把时间戳转成Date对象
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if(json instanceof JsonNull) return null;
                // getAsLong needs a numeric element or numeric string; anything else makes the
                // read fail with an exception.
                return new Date(json.getAsLong());
            }
        });
        gsonBuilder.registerTypeAdapter(ApiResult.class, new JsonDeserializer<ApiResult>() {
            @Override
            public ApiResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if(json instanceof JsonNull) return null;
                // Defaults used when the fields are absent: code 0, which equals ApiResult.Failed,
                // and a null message.
                int code = 0;
                String msg = null;
                if(json instanceof JsonObject) {
                    JsonObject jsonObject = (JsonObject) json;
                    // ValueUtil.toInt is given 0 as its fallback, so a missing or unconvertible
                    // code yields 0.
                    code = ValueUtil.toInt(jsonObject.get("code"), 0);
                    JsonElement msgElement = jsonObject.get("msg");
                    // An explicit JSON null msg is kept as null rather than read as a string.
                    msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
                } else {
                    // Input that is not an object is turned back into text and parsed as a HashMap
                    // through GSON itself, which works because this runs only during
                    // deserialization, after GSON has been assigned.
                    Map<String, Object> map = GsonUtils.fromJson(json.toString(), HashMap.class);
                    code = ValueUtil.toInt(map.get("code"), 0);
                    msg = ValueUtil.toStringOr(map.get("msg"), null);
                }

                // The two-argument constructor leaves data null whatever the JSON held.
                return new ApiResult(code, msg);
            }
        });
        GSON = gsonBuilder.create();
    }

    /**
     * 反序列化实体类
     *
     * @param json  json字符串
     * @param clazz 实体类
     * @return 返回实体类对象
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(String json, Class<T> clazz) throws JsonSyntaxException {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 序列化对象
     *
     * @param src JavaBean
     */
    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    /**
     * Pass a Type, such as one from a TypeToken, when generic parameters must survive, which a
     * plain Class cannot carry.
     */
    public static <T> T fromJsonByType(String json, Type type) throws JsonSyntaxException {
        return GSON.fromJson(json, type);
    }
}
