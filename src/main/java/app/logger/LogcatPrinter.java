/*
 * Writes a message to Logcat at the given priority, one println per chunk that LogChunker.chunk
 * returns, substituting DEFAULT_TAG for a null tag.
 */
package app.logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link LogPrinter} implementation that prints Logcat logs.
 */
public class LogcatPrinter implements LogPrinter {
    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String msg) {
        for (String chunk : LogChunker.chunk(msg)) {
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, chunk);
        }
    }
}
