package app.net.util;

import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    public static final String SIGN_FIELD = "sign";

    /**
     * "k=v&k=v" in key order, without excludeKey.
     */
    public static String joinParams(Map<String, String> params, String excludeKey) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in String order, so {b=2, a=1} becomes "a=1&b=2" whatever
        // the caller's map order.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals(excludeKey)) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
