/*
 * Groups one report's message, tag, URL, method, exception and ResultCallback.
 */
package vallavel.com.novel.ad;

import vallavel.com.novel.network.ResultCallback;

public class ReportLog {
    public String message;
    public String tag;
    public String url;
    public String method;
    public Exception error;
    public ResultCallback payload;
}
