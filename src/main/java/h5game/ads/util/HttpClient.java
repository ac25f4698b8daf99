/*
 * Sends form-encoded POST requests and turns the JSON reply into an ApiResult through a
 * caller-supplied ResponseParser. requestAndParse calls post, which opens a preconfigured
 * connection, writes the form body, requires HTTP 200 and reads the body as UTF-8. parseResponse
 * then parses the body into the type named by the parser's first generic type argument. I/O
 * errors, bad JSON and an empty result are each handed to the parser as a fail HttpResponse2, and
 * a parsed body as a success. The static baseUrl, when set, redirects all requests to another
 * host.
 */
package h5game.ads.util;

import android.util.Log;

import com.cyvaza.sdk.GsonUtils;
import com.cyvaza.sdk.ParamMap;
import com.cyvaza.sdk.HttpResponse2;
import com.cyvaza.sdk.ApiResult;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * http 基础请求
 *
 */
public class HttpClient {
    /**
     * Setting: sends every request to this base URL instead of the URL's own host, e.g.
     * -Dcyvaza.baseUrl=http://127.0.0.1:8080 for the local stand-in servers.
     */
    public static String baseUrl = System.getProperty("cyvaza.baseUrl");

    /**
     * 发送http请求获取并解析结果。
     *
     * @param url     地址
     * @param request 请求的数据集
     * @param parser  {@link ResponseParser}
     * @return 解析后的结果
     */
    public static <HTTP_RESPONSE, FUNCTION_RETURN> ApiResult<FUNCTION_RETURN> requestAndParse(String url, ParamMap request, ResponseParser<HTTP_RESPONSE, FUNCTION_RETURN> parser) {
        // Only IOException is caught here, which covers connection failures, timeouts and the
        // non-200 status thrown by post.
        try {
            String jsonResponse = post(url, request);
            return parseResponse(jsonResponse, parser);
        } catch (IOException e) {
            Log.e("cyvaZaService", e.getMessage(), e);
            // No body or parsed response exists on this path, so the parser gets a fail response
            // with a null body, status 0 and a null second argument.
            return parser.parse(HttpResponse2.fail(null, 0, e.getMessage()), null);
        }
    }

    /**
     * 使用默认配置初始化 {@link HttpURLConnection}。
     *
     * @param urlStr 链接
     * @param method 方法
     * @return {@link HttpURLConnection}
     * @throws IOException 异常
     */
    public static HttpURLConnection openConnection(String urlStr, String method)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl == null ? urlStr : baseUrl + new URL(urlStr).getFile()).openConnection();
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Accept", "application/json;charset=UTF-8");
        conn.setRequestMethod(method);
        // Both connecting and reading give up after 5 seconds. The timeout surfaces as an
        // IOException in requestAndParse.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        return conn;
    }

    /**
     * Closes a Closeable, unless it is null. Closeable exceptions are ignored.
     *
     * @param closeables the objects to close, may be null or already closed
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * 从输入流读取到{@link String}中。
     *
     * @param inputStream {@link InputStream}
     * @return {@link String}
     */
    public static String readAll(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[1024];
        Reader reader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
        while (true) {
            // read counts chars, not bytes. Only the first readBytes entries of the buffer are
            // valid, so only those are appended, and -1 marks the end of the stream.
            int readBytes = reader.read(buffer, 0, buffer.length);
            if (readBytes == -1) {
                break;
            } else {
                sb.append(buffer, 0, readBytes);
            }
        }
        return sb.toString();
    }

    public static <HTTP_RESPONSE, FUNCTION_RESULT> ApiResult<FUNCTION_RESULT> parseResponse(String jsonResponse, ResponseParser<HTTP_RESPONSE, FUNCTION_RESULT> parser) {
        HTTP_RESPONSE httpResponse = null;
        // A failure to resolve the type is treated like malformed JSON: both go to a fail response
        // with status 0 that carries the raw body.
        try {
            // 通过泛型参数获取HTTP_RESPONSE
            Type t = GenericTypes.getTypeArgument(parser, 0);
            httpResponse = GsonUtils.fromJsonByType(jsonResponse, t);
        } catch (Exception e) {
            Log.e("cyvaZaService", e.getMessage(), e);
            // 此时传入null，忽略httpResponse
            return parser.parse(HttpResponse2.fail(jsonResponse, 0, "Invalid Json: " + jsonResponse), null);
        }
        // A null result without an exception is reported as a fail with status 200, since the HTTP
        // exchange itself succeeded.
        if (httpResponse != null) {
            return parser.parse(HttpResponse2.success(jsonResponse), httpResponse);
        }
        return parser.parse(HttpResponse2.fail(jsonResponse, 200, "Empty response"), null);
    }

    public static String post(String urlStr, ParamMap request) throws IOException {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        try {
            // 设置请求参数
            conn = openConnection(urlStr, "POST");
            // Output must be enabled before connect and getOutputStream, or the request body
            // cannot be written.
            conn.setDoOutput(true);
            String form = encodeForm(request);
            byte[] data = form.getBytes(Charset.forName("UTF-8"));
            // The length is the UTF-8 byte count, not the character count, so it still matches the
            // body when values contain non-ASCII text.
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));

            // 连接，发送数据
            conn.connect();
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(data);

            // 处理响应数据
            int status = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, becomes an IOException so that
            // requestAndParse handles it on its failure path.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Error Response: " + status);
            }
            inputStream = conn.getInputStream();
            return readAll(inputStream);
        } finally {
            // Runs on both success and failure: it closes the response stream and then
            // disconnects, and each step tolerates null when opening failed early.
            closeQuietly(inputStream);
            disconnectQuietly(conn);
        }
    }

    /**
     * Each entry becomes key=value, with only the value URL-encoded by ValueUtil. Entries are
     * joined by "&" with none at the end and follow the map's iteration order. For example, {a:1,
     * b:2} gives "a=1&b=2", and an empty map gives an empty string.
     */
    public static String encodeForm(Map<String, Object> request) {
        List<String> items = new ArrayList<>();
        for (Map.Entry<String, Object> entry : request.entrySet()) {
            items.add(StringUtil.format("{}={}", entry.getKey(), ValueUtil.urlEncode(entry.getValue())));
        }

        StringBuilder form = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            form.append(items.get(i));
            if (i != items.size() - 1) {
                form.append("&");
            }
        }
        return form.toString();
    }

    /**
     * Disconnects a URLConnection.
     *
     * @param urlConnections the objects to disconnect, may be null or already disconnected
     */
    public static void disconnectQuietly(HttpURLConnection... urlConnections) {
        if (urlConnections == null) {
            return;
        }
        for (HttpURLConnection connection : urlConnections) {
            if (connection == null) {
                continue;
            }
            connection.disconnect();
        }
    }

}
