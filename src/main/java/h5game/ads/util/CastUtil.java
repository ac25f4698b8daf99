package h5game.ads.util;

public class CastUtil {
    public static int toIntOrThrow(Object value, String msg) {
        // The cast keeps the low 32 bits, so 4294967297 becomes 1.
        return (int) toLongOrThrow(value, msg);
    }

    public static long toLongOrThrow(Object value, String msg) {
        Long result = ValueUtil.toLong(value, null);
        if (result == null) {
            throw new IllegalArgumentException(msg);
        }
        return result;
    }

    public static String toStr(Object value) {
        return ValueUtil.toStringOr(value, null);
    }
}
