package app.logging;

import android.util.Log;

/**
 * Debug logging under a tag: Logger.tag(TAG).log(message).
 */
public final class Logger {

    public static TaggedLogger tag(String tag) {
        // Makes a new TaggedLogger on each call; it holds only the tag.
        return new TaggedLogger(tag);
    }

    public static final class TaggedLogger {
        private final String tag;

        TaggedLogger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            // Always at debug priority.
            Log.d(tag, message);
        }
    }
}
