/*
 * Holds an app key, token and user agent for a request.
 */
package vallavel.com.novel.ad;

public class RequestHeader {
    public String appKey;
    public String token;
    public String userAgent;

}
