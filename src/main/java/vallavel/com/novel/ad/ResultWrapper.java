/*
 * Wraps a result code and sliding mode around one AdConfig payload.
 */
package vallavel.com.novel.ad;

public class ResultWrapper {
    public int code;
    public int slidingMode;
    public AdConfig  payload;
}
