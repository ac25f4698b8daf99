package com.cyvaza.sdk;

/**
 * Where the game wants its banner: x and y are "0", "0.5" or "1".
 */
public class BannerPosition {
    public String x, y;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
