package com.cyvaza.sdk;

import java.util.LinkedHashMap;

/**
 * Request parameters in the order given.
 */
public class ParamMap extends LinkedHashMap<String, Object> {
    public static ParamMap of(Object... keyValuePairs) {
        ParamMap map = new ParamMap();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            map.put(String.valueOf(keyValuePairs[i]), keyValuePairs[i + 1]);
        }
        return map;
    }
}
