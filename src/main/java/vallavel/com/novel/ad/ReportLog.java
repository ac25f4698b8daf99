package vallavel.com.novel.ad;

import ou300788.O8u3007oO8u300788.O8u3007oO8u300788.network.ResultCallback;

public class ReportLog {
    public String message;
    public String tag;
    public String url;
    public String method;
    public Exception error;
    public ResultCallback payload;
}
