package h5game.ads.util;

/**
 * Type-safe value checking.
 */
public class Preconditions {
    /**
     * Check non-null.
     *
     * @param value   the to-be-checked value
     * @param message message template, filled with the params
     * @param params  message parameters
     * @throws IllegalArgumentException if value is null
     */
    public static void checkNotNull(Object value, String message, Object... params) {
        if (value == null) {
            // The message is formatted only when the check fails.
            throw new IllegalArgumentException(StringUtil.format(message, params));
        }
    }

    /**
     * Check valid.
     *
     * @param expression   the to-be-checked expression
     * @param errorMessage error message
     * @throws IllegalArgumentException if expression is false
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            // errorMessage is used as is, without placeholder substitution.
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Check non-empty.
     *
     * @param value        the to-be-checked string value
     * @param errorMessage error message
     * @throws IllegalArgumentException if string has no text
     */
    public static void checkNotEmpty(String value, String errorMessage) {
        // What counts as empty is decided by StringUtil.hasText; null also fails.
        if (!StringUtil.hasText(value)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

}
