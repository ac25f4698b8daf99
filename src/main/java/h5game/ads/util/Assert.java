package h5game.ads.util;

public class Assert {
    public static void notNull(Object value, String msg) {
        // Null throws IllegalArgumentException carrying msg; any other value passes.
        if (value == null) {
            throw new IllegalArgumentException(msg);
        }
    }
}
