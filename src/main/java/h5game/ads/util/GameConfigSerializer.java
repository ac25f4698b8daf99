/*
 * Turns an AdConfig into a flat JSON object of two string fields and back again. The ad class is
 * stored by its fully qualified name and reloaded by reflection. The auto-play flag is stored as
 * the text "true" or "false". The output of serialize is the input deserialize expects.
 */
package h5game.ads.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cyvaza.sdk.GsonUtils;

import h5game.ads.api.AdConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏配置序列化工具类。
 */
public class GameConfigSerializer {

    /**
     * 反序列化游戏配置，若未配置gameListenerClass的时候返回null。
     *
     * @param string 序列化后的字符串
     * @return {@link AdConfig}
     */
    @NonNull
    public static AdConfig deserialize(String string) {
        Map<String, String> configMap = GsonUtils.fromJson(string, Map.class);
        String gameListenerClass = configMap.get("gameListenerClass");
        // Boolean.parseBoolean gives false for a null value, a missing key or any text other than
        // "true", ignoring case.
        boolean useMemoryGameData = Boolean.parseBoolean(configMap.get("useMemoryGameData"));//默认false

        if (gameListenerClass == null) {
            return null;
        }
        try {
            // Any failure while loading the class, such as a name that is not on the classpath, is
            // logged and rethrown as an unchecked error without the original cause.
            Class clazz = Class.forName(gameListenerClass);
            return new AdConfig.AdConfigBuilder().setAdClass(clazz).setAutoPlay(useMemoryGameData).build();
        } catch (Exception e) {
            Log.e("H5GameConfigSerializer", e.getMessage());
            throw new RuntimeException("初始化错误");
        }

    }

    /**
     * 序列化。
     *
     * @param config 要序列化的对象
     * @return 序列化后数据
     */
    public static String serialize(@NonNull AdConfig config) {
        Map<String, String> content = new HashMap<>();
        content.put("gameListenerClass", config.getAdClass().getName());
        // String.valueOf keeps every map value a string, so deserialize can read the flag back
        // with parseBoolean.
        content.put("useMemoryGameData", String.valueOf(config.isAutoPlay()));
        return GsonUtils.toJson(content);
    }

}
