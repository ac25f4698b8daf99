/*
 * Integer result codes; LOADING, SHOWN and REWARDED all equal 1, so a received 1 matches each of
 * them.
 */
package h5game.ads.api;

public class AdCodes {
    public final static int CODE_OK = 0;
    public final static int CODE_FAILED = -1;
    public final static int CODE_LOADING = 1;
    public final static int CODE_SHOWN = 1;
    public final static int CODE_REWARDED = 1;
    public final static int CODE_CANCELLED = 2;
    public final static int CODE_CLOSED = 3;
}
