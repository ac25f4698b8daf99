/*
 * Lenient conversions that fall back to a default instead of throwing, plus a URL encoder.
 */
package h5game.ads.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ValueUtil {

    public static int toInt(Object value, int defaultValue) {
        return toInteger(value, defaultValue);
    }

    public static Long toLong(Object value, Long defaultValue) {
        // Numbers are truncated, so 3.9 gives 3; strings such as "12.5" or "abc" fail to parse and
        // give the default.
        if (value instanceof Number) return ((Number) value).longValue();
        if (value == null || value.toString().length() == 0) return defaultValue;
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer toInteger(Object value, Integer defaultValue) {
        Long l = toLong(value, defaultValue == null ? null : defaultValue.longValue());
        // intValue keeps the low 32 bits, so 4294967297 becomes 1.
        return l != null ? l.intValue() : null;
    }

    public static String urlEncode(Object value) {
        try {
            // null encodes as empty; spaces become %20 rather than +, while a literal + is already
            // encoded as %2B.
            return URLEncoder.encode(toStringOr(value, ""), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toStringOr(Object v, String defaultValue) {
        return v != null ? v.toString() : defaultValue;
    }
}
