/*
 * Reads an HTTP response body either as a decompressed stream or as text, returning null instead
 * of throwing when there is no body or reading fails.
 */
package app.net.http;

import android.net.http.AndroidHttpClient;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class ResponseReader {

    public static final int TYPE_STREAM = 1;

    public static final int TYPE_STRING = 2;

    public static InputStream getStream(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return null;
        } else {
            try {
                // Unwraps gzip when the entity declares that encoding, otherwise returns the raw
                // content.
                return AndroidHttpClient.getUngzippedContent(entity);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static String getString(HttpResponse response) {
        String result = null;
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            //按相应的编码读取，构建一个字符串对象
            try {
                // When the content type names no charset, EntityUtils falls back to ISO-8859-1.
                result = EntityUtils.toString(entity);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Null both with no entity and after a read failure; AsyncRequest treats either as
        // PARSE_ERROR.
        return result;
    }
}
