package h5game.ads.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Formats messages according to very simple substitution rules.
 * <p>
 * For example,
 * </p>
 * <pre>
 * MessageFormatter.format(&quot;Hi {}.&quot;, new Object[]{&quot;there&quot;})
 * </pre>
 * <p>
 * will give the message "Hi there.".
 * <p>
 * <p>
 * The {} pair is called the <em>formatting anchor</em>. It serves to designate the location where
 * arguments need to be substituted within the message pattern.
 * </p>
 * <p>
 * In case your message contains the '{' or the '}' character, you do not have to do anything
 * special unless the '}' character immediately follows '{'. For example,
 * </p>
 * <pre>
 * MessageFormatter.format(&quot;Set {1,2,3} is not equal to {}.&quot;, new Object[]{&quot;1,2&quot;});
 * </pre>
 * <p>
 * will give the message "Set {1,2,3} is not equal to 1,2.".
 * </p>
 * <p>
 * If for whatever reason you need to place the string "{}" in the message without its
 * <em>formatting-anchor</em> meaning, then you need to escape the '{' character with '\', that is
 * the backslash character. Only the '{' character should be escaped. There is no need to escape the
 * '}' character. For example,
 * </p>
 * <pre>
 * MessageFormatter.format(&quot;Set \\{} is not equal to {}.&quot;, new Object[]{&quot;1,2&quot;});
 * </pre>
 * <p>
 * will give the message "Set {} is not equal to 1,2.".
 * </p>
 * <p>
 * The escaping behavior just described can be overridden by escaping the escape character '\'.
 * Calling
 * </p>
 * <pre>
 * MessageFormatter.format(&quot;File name is C:\\\\{}.&quot;, new Object[]{&quot;file.zip&quot;});
 * </pre>
 * <p>
 * will give the message "File name is C:\file.zip.".
 * </p>
 */
public class MessageFormatter {


    /**
     * Formats a message according to the positional parameters and returns the {@link FormattedMessage}.
     *
     * @param messagePattern The message pattern containing placeholders.
     * @param argArray       An array of arguments to be substituted into the placeholders. The last
     *                       argument may be a {@link Throwable}, which is then not substituted.
     * @return The formatted message.
     */
    public static final FormattedMessage format(final String messagePattern, Object[] argArray) {
        // Only the last element is checked. A Throwable elsewhere in the array fills an anchor
        // like any other argument.
        Throwable throwable = getThrowable(argArray);
        if (throwable != null) {
            // Removing it keeps the Throwable from filling a {} anchor. getThrowable returned
            // non-null, so the array is non-empty and stripLastArgument cannot throw.
            argArray = stripLastArgument(argArray);
        }
        return buildMessage(messagePattern, argArray, throwable);
    }

    /**
     * Renders as "[1, 2, 3]", and an empty array gives "[]". The other primitive appenders follow
     * the same layout.
     */
    public static void appendLongArray(final StringBuilder buffer, final long[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendBooleanArray(final StringBuilder buffer, final boolean[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendByteArray(final StringBuilder buffer, final byte[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    /**
     * True when the character just before i is a backslash. Index 0 has no predecessor.
     */
    public static final boolean isEscaped(final String messagePattern, final int i) {
        if (i == 0) {
            return false;
        }
        final char c = messagePattern.charAt(i - 1);
        return c == '\\';
    }

    /**
     * Copies all but the last element into a new array and leaves the input unchanged.
     */
    public static Object[] stripLastArgument(final Object[] argArray) {
        if ((argArray == null) || (argArray.length == 0)) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }
        final int newArrayLen = argArray.length - 1;
        final Object[] trimmed = new Object[newArrayLen];
        System.arraycopy(argArray, 0, trimmed, 0, newArrayLen);
        return trimmed;
    }

    /**
     * Looks only two places back, so the result is meaningful only after isEscaped has returned
     * true.
     */
    public static final boolean isDoubleEscaped(final String messagePattern, final int i) {
        if ((i >= 2) && (messagePattern.charAt(i - 2) == '\\')) {
            return true;
        }
        return false;
    }

    /**
     * seenSet stops arrays that contain themselves. Arrays keep Object's identity equals and
     * hashCode, so instances are tracked, not contents, and an array nested in itself prints as
     * "[...]".
     */
    public static void appendArrayElements(final StringBuilder buffer, final Object[] argArray, final Map<Object[], Object> seenSet) {
        buffer.append('[');
        if (!seenSet.containsKey(argArray)) {
            seenSet.put(argArray, null);

            final int len = argArray.length;
            for (int i = 0; i < len; i++) {
                appendElement(buffer, argArray[i], seenSet);
                if (i != len - 1) {
                    buffer.append(", ");
                }
            }
            // allow repeats in siblings
            seenSet.remove(argArray);

        } else {
            buffer.append("...");
        }
        buffer.append(']');
    }

    public static void appendIntArray(final StringBuilder buffer, final int[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendCharArray(final StringBuilder buffer, final char[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    /**
     * Returns the last argument if it is a {@link Throwable}.
     *
     * @param argArray the arguments that match a message pattern
     * @return the {@link Throwable} if the last argument is {@link Throwable}, <code>null</code>
     * otherwise
     * @see #format(String, Object[])
     */
    public static final Throwable getThrowable(final Object[] argArray) {
        // A null or empty array gives null.
        Throwable throwable = null;
        if ((argArray != null) && (argArray.length != 0)) {
            final Object lastEntry = argArray[argArray.length - 1];
            if (lastEntry instanceof Throwable) {
                throwable = (Throwable) lastEntry;
            }
        }
        return throwable;
    }

    public static final FormattedMessage buildMessage(final String messagePattern, final Object[] argArray, final Throwable throwable) {
        if (messagePattern == null) {
            // A null pattern yields a null message rather than an exception.
            return new FormattedMessage(null, argArray, throwable);
        }
        if (argArray == null) {
            // With no arguments the pattern is returned as is, and backslashes are not processed.
            return new FormattedMessage(messagePattern);
        }
        int i = 0;
        int j;
        // The extra 50 is only an initial capacity; the builder grows as needed.
        final StringBuilder sbuf = new StringBuilder(messagePattern.length() + 50);
        // The loop counts arguments, not anchors. Surplus arguments are ignored, and anchors left
        // after the last argument stay as literal "{}".
        for (int L = 0; L < argArray.length; L++) {
            j = messagePattern.indexOf("{}", i);
            if (j == -1) {
                // no more variables
                if (i == 0) { // this is a simple string
                    // No anchor at all, so the pattern is returned unchanged, including any
                    // backslashes.
                    return new FormattedMessage(messagePattern, argArray, throwable);
                } else {
                    // add the tail string which contains no variables and return the result.
                    sbuf.append(messagePattern.substring(i, messagePattern.length()));
                    return new FormattedMessage(sbuf.toString(), argArray, throwable);
                }
            } else {
                if (isEscaped(messagePattern, j)) {
                    // Single escape: the backslash is dropped and a literal '{' is written. i
                    // stops on the '}' so it is copied later as text, and L-- gives the same
                    // argument to the next anchor. The characters \{} is {} with "x" give {} is x.
                    if (!isDoubleEscaped(messagePattern, j)) {
                        L--; // {} was escaped!
                        sbuf.append(messagePattern, i, j - 1);
                        sbuf.append('{');
                        i = j + 1;
                    } else {
                        // append all characters before {}
                        sbuf.append(messagePattern, i, j - 1);
                        // Double escape: the text is copied up to j - 1, so two backslashes become
                        // one, and the argument fills the anchor. The characters C:\\{} with "f"
                        // give C:\f.
                        appendElement(sbuf, argArray[L], new HashMap<Object[], Object>());
                        i = j + 2;
                    }
                } else {
                    // append all characters before {}
                    sbuf.append(messagePattern, i, j);
                    // A fresh map per argument, so cycle tracking never carries over between
                    // arguments.
                    appendElement(sbuf, argArray[L], new HashMap<Object[], Object>());
                    i = j + 2;
                }
            }
        }
        // append the characters following the last {} pair.
        sbuf.append(messagePattern, i, messagePattern.length());
        return new FormattedMessage(sbuf.toString(), argArray, throwable);
    }

    public static void appendObject(final StringBuilder buffer, final Object o) {
        // o is never null here because appendElement handles null first. An exception from
        // toString propagates to the caller of format.
        buffer.append(o.toString());
    }

    public static void appendElement(final StringBuilder buffer, final Object o, final Map<Object[], Object> seenSet) {
        if (o == null) {
            buffer.append("null");
            return;
        }
        // Each primitive array type needs its own branch because it cannot be cast to Object[].
        // Any other array is an object array.
        if (!o.getClass().isArray()) {
            appendObject(buffer, o);
        } else if (o instanceof boolean[]) {
            appendBooleanArray(buffer, (boolean[]) o);
        } else if (o instanceof byte[]) {
            appendByteArray(buffer, (byte[]) o);
        } else if (o instanceof char[]) {
            appendCharArray(buffer, (char[]) o);
        } else if (o instanceof short[]) {
            appendShortArray(buffer, (short[]) o);
        } else if (o instanceof int[]) {
            appendIntArray(buffer, (int[]) o);
        } else if (o instanceof long[]) {
            appendLongArray(buffer, (long[]) o);
        } else if (o instanceof float[]) {
            appendFloatArray(buffer, (float[]) o);
        } else if (o instanceof double[]) {
            appendDoubleArray(buffer, (double[]) o);
        } else {
            appendArrayElements(buffer, (Object[]) o, seenSet);
        }
    }

    public static void appendShortArray(final StringBuilder buffer, final short[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendDoubleArray(final StringBuilder buffer, final double[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendFloatArray(final StringBuilder buffer, final float[] argArray) {
        buffer.append('[');
        final int len = argArray.length;
        for (int i = 0; i < len; i++) {
            buffer.append(argArray[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

}
