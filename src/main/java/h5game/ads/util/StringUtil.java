package h5game.ads.util;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "  " is not empty but has no text.
     */
    public static boolean hasText(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * Fills each {} of the pattern with the next argument.
     */
    public static String format(String pattern, Object... args) {
        // For example, format("{} of {}", 2, 5) gives "2 of 5".
        return MessageFormatter.format(pattern, args).getMessage();
    }
}
