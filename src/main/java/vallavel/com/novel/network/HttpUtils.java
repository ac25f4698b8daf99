package vallavel.com.novel.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.common.util.LogUtils;

import vallavel.com.novel.ad.ReportLog;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fire-and-forget HTTP helper. Requests run on a shared pool, and results are posted to the main
 * thread through ResponseHandler, which calls the listener kept in ReportLog.payload.
 */
public class HttpUtils {
    public static volatile HttpUtils instance;
    public static ExecutorService executor;
    public static ResponseHandler handler;

    /**
     * Each construction replaces the static handler and executor. getInstance normally limits this
     * to one construction.
     */
    public HttpUtils() {
        handler = new ResponseHandler();
        // With a core size of 0 and an unbounded deque, the pool never grows past one thread,
        // because the queue never rejects. Requests therefore run one at a time, and the idle
        // worker exits after 60 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new LinkedBlockingDeque<>());
        this.executor = executor;
    }
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }
    /**
     * The task is dropped without notice if executor is null. The constructor always sets it.
     */
    public final void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }
    /**
     * The url is used as the base with no path. No listener is passed, so the outcome is only
     * logged.
     */
    public static void get(String url) {
        HttpUtils httpUtils = getInstance();
        httpUtils.execute(() -> httpUtils.doRequest(url, "", "GET", null, null));
    }

    public static void postJson(String baseUrl, String url, Map<String, Object> params, ResultCallback listener) {
        try {
            request(baseUrl, url, "POST", buildParams(params, "POST"), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static void postToDefault(String url, Map<String, Object> params, ResultCallback listener) {
        postJson(ApiPaths.baseUrl, url, params, listener);
    }

    public static void request(String baseUrl, String url, String method, String params, ResultCallback listener) {
        HttpUtils httpUtils = getInstance();
        httpUtils.execute(() -> httpUtils.doRequest(baseUrl, url, method, params, listener));
    }

    /**
     * This sends a GET with the params in the query string. When baseUrl is empty, the listener
     * fails at once with an empty code and message, so the listener must not be null.
     */
    public static void postIfDomainSet(String url, Map<String, Object> params, ResultCallback listener) {
        if(!TextUtils.isEmpty(ApiPaths.baseUrl)) {
            getWithParams(ApiPaths.baseUrl, url, params, listener);
        }
        else {
            listener.onFailure("", "");
        }
    }

    public static void getWithParams(String baseUrl, String url, Map<String, Object> params, ResultCallback listener) {
        try {
            request(baseUrl, url, "GET", buildParams(params, "GET"), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * For GET the result is "k=v&k=v" in keySet order, without URL encoding. For example, {a:1,
     * b:null, c:x} gives "a=1&c=x". Other methods get a JSON object. Null values are skipped, and
     * a null map gives "".
     */
    public static String buildParams(Map<String, Object> params, String method) throws JSONException {
        StringBuilder buffer = new StringBuilder();
        if (params != null) {
            if ("GET".equals(method)) {
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value == null) {
                        continue;
                    }
                    buffer.append(String.format("%s=%s", key, value));
                    buffer.append("&");
                }
                String temp = buffer.toString();
                // This trims the single trailing "&" left by the loop.
                if (!TextUtils.isEmpty(temp) && temp.endsWith("&")) {
                    temp = temp.substring(0, temp.length() - 1);
                }
                return temp;
            } else {
                JSONObject jsonObject = new JSONObject();
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value == null) {
                        continue;
                    }
                    jsonObject.put(key, value);
                }
                buffer.append(jsonObject.toString());
            }
        }
        return buffer.toString();
    }

    /**
     * urlPath is the base and add is appended to it unchanged. An empty base reports "-999"
     * without sending any request.
     */
    public final void doRequest(String urlPath, String add, String method, String params, ResultCallback listener) {
        if (TextUtils.isEmpty(urlPath)) {
            if (listener != null) {
                listener.onFailure("-999", "baseurl为空");
            }
            return;
        }
        StringBuilder msg = new StringBuilder("开始请求\n").append("\n");
        ReportLog result = new ReportLog();
        result.payload = listener;
        HttpURLConnection connection = null;
        Message tMessage = Message.obtain();
        try {
            StringBuilder sb = new StringBuilder(urlPath);
            if (!TextUtils.isEmpty(add)) {
                sb.append(add);
            }
            // The "?query" is added only for GET and only when params is non-empty.
            if("GET".equals(method) && !TextUtils.isEmpty(params)) {
                sb.append("?").append(params);
            }
            msg.append("请求方法:" +  method).append("\n");
            msg.append("请求url:" +  sb.toString()).append("\n");
            connection = openConnection(sb.toString(), method, params);
            int responseCode = connection.getResponseCode();
            msg.append("返回code:" +  responseCode).append("\n");
            // Only exactly 200 counts as success. Any other code, including other 2xx, takes the
            // error path.
            if (responseCode == 200) {
                handleSuccess(msg, result, tMessage, connection, sb);
            } else {
                InputStream errorStream = connection.getErrorStream();
                    tMessage.what = HTTP_ERROR;
                    msg.append("请求失败:" + readStream(errorStream)).append("\n");
            }
            LogUtils.formatMessage("HttpUtils", msg.toString());
            tMessage.obj = result;
            handler.sendMessage(tMessage);
        } catch (Exception e) {
            tMessage.what = HTTP_ERROR;
            result.error = e;
            tMessage.obj = result;
            handler.sendMessage(tMessage);
            LogUtils.logError("22-"+e.getMessage(), msg.toString());
            e.printStackTrace();
        } finally {
            // Disconnecting here is fine because the body has already been read fully into a
            // string.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The stream is read to the end and closed, then decoded with the platform default charset.
     * Returns null on any read error.
     */
    public final String readStream(InputStream inputStream) {
        try{
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while((len=inputStream.read(buffer)) != -1){
                bout.write(buffer, 0, len);
            }
            bout.close();
            inputStream.close();

            byte[] data = bout.toByteArray();
            return new String(data);
        }catch (Exception e){
            Log.e("HttpUtils", e.toString());
        }
        return null;
    }
    public final void handleSuccess(StringBuilder msg, ReportLog result, Message tMessage, HttpURLConnection connection, StringBuilder sb) throws IOException {
        msg.append("请求成功:").append("\n");
        InputStream inStream = new BufferedInputStream(connection.getInputStream());
        String response = readStream(inStream);
        msg.append("响应结果:" + response).append("\n");
        // A body counts as JSON when it starts with { or [ and has no "!DOCTYPE". For HTML the
        // request URL is stored in tag. Anything else is treated as plain text with code "0".
        boolean isJson = !TextUtils.isEmpty(response) && !response.contains("!DOCTYPE") && (response.startsWith("{") || response.startsWith("["));
        boolean isHtml = !TextUtils.isEmpty(response) && response.contains("!DOCTYPE");
        if (isJson) {
            parseJsonResponse(response, result);

        } else if (isHtml) {
            result.tag = sb.toString();
        } else {
            setPlainResponse(response, result);
        }
        tMessage.what = HTTP_SUCCESS;
    }
    /**
     * code goes into method, desc (falling back to msg, then "") into url, and data into message.
     * If "code" or "data" is missing, or the body is not a JSON object, the exception reaches
     * doRequest, which delivers the request as failed.
     */
    public final void parseJsonResponse(String response, ReportLog result) {
        try {
            JSONObject root = new JSONObject(response);
            String code = root.getString("code");
            String msg = !root.isNull("desc") ? root.getString("desc") : (!root.isNull("msg") ? root.getString("msg") : "");
            String data = root.getString("data");
            result.method = code;
            result.url = msg;
            result.message = data;
        } catch (JSONException e) {
            throw new IllegalStateException("Invalid Json: " + response, e);
        }
    }

    public final void setPlainResponse(String response, ReportLog result) {
        result.method = "0";
        result.message = response;
    }
    public final HttpURLConnection openConnection(String urlPath, String method, String params) throws Exception {
        URL url = new URL(urlPath);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect and read timeouts are 3 seconds each.
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        connection.setUseCaches(false);
        // setDoOutput must be set before connect for the body write below to work.
        if("POST".equals(method)) {
            connection.setDoOutput(true);
        }
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.connect();

        if("POST".equals(method)) {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            out.write(params);
            out.flush();
            out.close();
        }

        return connection;
    }
    // Handle response
    public static class ResponseHandler extends Handler {
        public ResponseHandler() {
            super(Looper.getMainLooper());
        }
        /**
         * A failure always reports "-1" to the listener, whatever the HTTP code or exception was.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReportLog result = (ReportLog) msg.obj;
            switch (msg.what) {
                case HTTP_SUCCESS:
                    ResultCallback listener = result.payload;
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                    break;
                case HTTP_ERROR:
                    ResultCallback listener2 = result.payload;
                    if (listener2 != null) {
                        listener2.onFailure("-1", "连接失败");
                    }
                    break;
            }
        }
    }
    private static final int HTTP_SUCCESS = 1;
    private static final int HTTP_ERROR = 2;
}
