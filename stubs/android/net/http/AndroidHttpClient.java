// Stand-in for android.net.http.AndroidHttpClient, the client of Android's legacy Apache HTTP library
// (org.apache.http.legacy), which is not on the JVM: Apache HttpClient's DefaultHttpClient with the given user agent.
package android.net.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class AndroidHttpClient extends DefaultHttpClient {
    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        // Unlike Android's, this sets no 60-second timeouts and still follows redirects.
        HttpProtocolParams.setUserAgent(client.getParams(), userAgent);
        return client;
    }

    public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream in = entity.getContent();
        Header encoding = entity.getContentEncoding();
        if (in != null && encoding != null && encoding.getValue().contains("gzip")) {
            return new GZIPInputStream(in);
        }
        return in;
    }
}
