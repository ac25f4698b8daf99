package com.cyvaza.opensdk;

/**
 * The player's high score as the game reads it: start and end as in AdCallback.AdTiming.
 */
public class GameHighScoreBean {
    public long start, end;

    public GameHighScoreBean(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
