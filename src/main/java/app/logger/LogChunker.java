package app.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a message into the pieces Logcat takes in one entry.
 */
public class LogChunker {
    private static final int MAX_LENGTH = 4000;

    public static List<String> chunk(String msg) {
        List<String> chunks = new ArrayList<>();
        // Pieces of 4000 characters: 9000 gives 4000, 4000 and 1000; an empty message gives an
        // empty list.
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            chunks.add(msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
        return chunks;
    }
}
