package app.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Prints one log message at a priority under a tag.
 */
public interface LogPrinter {
    /**
     * tag may be null; msg never is.
     */
    void log(int priority, @Nullable String tag, @NonNull String msg);
}
