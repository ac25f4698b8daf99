/*
 * Runs HTTP requests on a background executor and hands results back through a Handler on the main
 * looper. postRequest and getRequest encode the parameter map with buildParams, and request queues
 * doRequest on the shared executor. doRequest builds the URL, opens the connection with
 * openConnection and reads and parses the body through handleResponse. It then posts a Message
 * whose what selects the callback: 1 for onResponse, 2 for onError. The handler and executor are
 * static fields set by the first getInstance call; post and get prepend a base URL from the
 * xm.host system property, falling back to a fixed host.
 */
package adsdk.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * Created lazily by getInstance; its constructor is what sets the static handler and executor,
     * so both stay null until then.
     */
    public static HttpUtils instance;

    /**
     * Shared by all requests and bound to the main looper, so callbacks delivered through it run
     * on the main thread whatever thread started the request.
     */
    public static ResponseHandler handler;

    public static ExecutorService executor;

    public static StringBuilder logBuilder;

    public HttpUtils() {
        try {
            handler = new ResponseHandler();
            // With no core threads and an unbounded queue, ThreadPoolExecutor adds a thread only
            // when no worker exists, so one worker runs queued requests one after another and
            // exits after 60 idle seconds.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HttpUtils getInstance() {
        // Checked again inside the lock so that two threads racing here construct at most one
        // instance.
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public static class ResponseHandler extends Handler {

        public ResponseHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ResponsBean responsBean = (ResponsBean) msg.obj;
            // A message whose what is neither 1 nor 2 matches no case, so no callback runs for it.
            switch (msg.what) {
                case 1:
                    ResponseCallback mCallback = responsBean.mCallback;
                    if (mCallback != null) {
                        mCallback.onResponse(responsBean);
                    }
                    break;
                case 2:
                    ResponseCallback errorCallback = responsBean.mCallback;
                    if (errorCallback != null) {
                        // Every failure sent through the handler gives the callback code "-1" and
                        // the same fixed message; the exception, if any, stays in the ResponsBean
                        // and is not passed to onError.
                        errorCallback.onError("-1", "连接失败");
                    }
                    break;
            }
        }
    }

    public static void postRequest(String domain,
                                   String url,
                                   Map<String, Object> params,
                                   ResponseCallback mCallback) {
        try {
            // Exceptions from encoding or queueing are printed and dropped, so the callback hears
            // nothing about them.
            request(domain, url, "POST", buildParams(params, "POST"), mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRequest(String domain,
                                  String url,
                                  Map<String, Object> params,
                                  ResponseCallback mCallback) {
        try {
            request(domain, url, "GET", buildParams(params, "GET"), mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void request(String domain,
                               String url,
                               String method,
                               String params,
                               ResponseCallback mCallback) {
        try {
            // getInstance is called before execute, which also ensures the static handler exists
            // by the time doRequest runs.
            HttpUtils.getInstance().execute(() -> HttpUtils.getInstance().doRequest(domain, url, method, params, mCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void execute(Runnable runnable) {
        try {
            if (executor != null) {
                executor.execute(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void doRequest(String domain,
                                String url,
                                String method,
                                String params,
                                ResponseCallback mCallback) {
        HttpURLConnection conn = null;
        // An empty domain is reported straight to the callback on the executor thread, not through
        // the main-thread handler, with code "-999".
        if (TextUtils.isEmpty(domain)) {
            if (mCallback != null) {
                mCallback.onError("-999", "domain为空");
            }
            return;
        }
        // Local builder that collects one verbose log entry per request; it shadows the static
        // field of the same name.
        StringBuilder logBuilder = new StringBuilder("开始请求\n");
        logBuilder.append("请求参数:" + params);
        logBuilder.append("\n");
        // The callback travels inside the ResponsBean as msg.obj, which is how ResponseHandler
        // finds whom to call.
        ResponsBean responsBean = new ResponsBean();
        responsBean.mCallback = mCallback;
        // Message.obtain gives a cleared message whose what starts at 0; each path below sets it
        // to 1 or 2 before sending.
        Message msg = Message.obtain();
        try {
            // For example domain "D/" with url "p" and GET params "a=1" gives "D/p?a=1"; no
            // separator is inserted between domain and url.
            StringBuilder totalUrl = new StringBuilder(domain);
            if (!TextUtils.isEmpty(url)) {
                totalUrl.append(url);
            }
            // Params go into the URL only for GET. For POST they are written as the body in
            // openConnection.
            if ("GET".equals(method) && !TextUtils.isEmpty(params)) {
                totalUrl.append("?").append(params);
            }
            logBuilder.append("请求方法:" + method).append("\n");
            logBuilder.append("请求url:" + totalUrl.toString());
            logBuilder.append("\n");
            conn = openConnection(totalUrl.toString(), method, params);
            // openConnection returns null on any failure, including a failed POST body write, and
            // this is reported as what 2 without logging the builder.
            if (conn == null) {
                msg.what = 2;
                msg.obj = responsBean;
                handler.sendMessage(msg);
                return;
            }
            // getResponseCode blocks until the status line arrives or the 3000 ms read timeout set
            // in openConnection fires; a timeout throws into the catch below.
            int code = conn.getResponseCode();
            logBuilder.append("返回code:" + code);
            logBuilder.append("\n");
            // Only status 200 counts as success; other 2xx codes such as 201 take the error
            // branch.
            if (code == HttpURLConnection.HTTP_OK) {
                handleResponse(logBuilder, responsBean, msg, conn, totalUrl);
            } else {
                InputStream errStream = conn.getErrorStream();
                msg.what = 2;
                // getErrorStream may return null; readStream then catches the failure and returns
                // null, which is only logged.
                String error = readStream(errStream);
                logBuilder.append("请求失败:" + error);
                logBuilder.append("\n");
            }
            Logger.verbose("HttpUtils", logBuilder.toString());
            msg.obj = responsBean;
            handler.sendMessage(msg);
        } catch (Exception e) {
            // Any exception after the message was prepared, such as a read timeout, is reported as
            // what 2 with the exception kept in mException.
            msg.what = 2;
            responsBean.mException = e;
            msg.obj = responsBean;
            handler.sendMessage(msg);
            Logger.error(e.getMessage(), logBuilder.toString());
            e.printStackTrace();
        } finally {
            // The finally block runs on every path through the try, including the early return,
            // and disconnects only when a connection was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sets msg.what to 1 only after the body has been read and stored, or to 2 when a JSON body
     * could not be parsed. If reading throws, msg.what keeps its earlier value.
     */
    public final void handleResponse(StringBuilder logBuilder, ResponsBean responsBean, Message msg, HttpURLConnection conn, StringBuilder totalUrl) {
        try {
            logBuilder.append("请求成功:");
            logBuilder.append("\n");
            InputStream inputStream = conn.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            String result = readStream(bufferedInputStream);
            logBuilder.append("响应结果:").append(result);
            logBuilder.append("\n");
            boolean isJson = false;
            // The body type is decided by its first character alone: "{" or "[" means JSON,
            // anything else, including "" or a null read result, is stored as plain data.
            if (!TextUtils.isEmpty(result) && (result.startsWith("{") || result.startsWith("["))) {
                isJson = true;
            }
            if (isJson) {
                // parseJsonResponse builds a JSONObject, so a body starting with "[" fails there
                // and ends as a what 2 result.
                parseJsonResponse(result, responsBean);
            } else {
                setPlainData(result, responsBean);
            }
            // Only parseJsonResponse sets mException on this fresh bean, so plain bodies always
            // give 1.
            msg.what = responsBean.mException == null ? 1 : 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are set only after code, desc and data have all been read. A missing data key gives
     * "". If parsing throws, they keep their previous values and the exception is kept in
     * mException, so the caller reports a failure.
     */
    public final void parseJsonResponse(String body, ResponsBean responsBean) {
        try {
            if (body.startsWith("var")) {
                responsBean.code = "200";
                responsBean.data = body;
            } else {
                JSONObject jsonObject = new JSONObject(body);
                // getString throws when "code" is missing, so such a body fails even if data is
                // present; a numeric code comes back as its string form.
                String code = jsonObject.getString("code");
                String desc = "";
                // "desc" wins over "msg" when both are present and non-null; with neither, desc
                // stays "".
                if (!jsonObject.isNull("desc")) {
                    desc = jsonObject.getString("desc");
                } else if (!jsonObject.isNull("msg")) {
                    desc = jsonObject.getString("msg");
                }
                // optString returns a nested object or array as its JSON text, so
                // {"data":{"id":1}} stores the string {"id":1}.
                String data = jsonObject.optString("data");
                responsBean.code = code;
                responsBean.desc = desc;
                responsBean.data = data;
            }
        } catch (Exception e) {
            responsBean.mException = e;
            e.printStackTrace();
        }
    }

    public final void setPlainData(String result, ResponsBean responsBean) {
        try {
            // Non-JSON bodies are stored whole with code "0", and desc is left untouched.
            responsBean.code = "0";
            responsBean.data = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GET builds a key=value query string, with keys and values URL-encoded. Other methods get the
     * whole map as JSON. A null map yields "".
     */
    public static String buildParams(Map<String, Object> params, String method) {
        // Local to the call, so concurrent requests do not share one builder.
        StringBuilder logBuilder = new StringBuilder();
        try {
            if (params != null) {
                if ("GET".equals(method)) {
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        // String.valueOf turns a null value into "null", so only empty strings are
                        // skipped and null values are sent as "null".
                        if (TextUtils.isEmpty(String.valueOf(value))) {
                            continue;
                        }
                        // For example {"q": "a b", "n": 2} gives "q=a+b&n=2"; the pairs follow the
                        // map's iteration order.
                        String keyValue = String.format("%s=%s", URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(String.valueOf(value), "UTF-8"));
                        logBuilder.append(keyValue);
                        logBuilder.append("&");
                    }
                    String temp = logBuilder.toString();
                    // Removes the trailing "&" left by the loop; when every value was skipped the
                    // result is "".
                    if (!TextUtils.isEmpty(temp) && temp.endsWith("&")) {
                        temp = temp.substring(0, temp.length() - 1);
                        Logger.verbose("temp" + "-----" + temp);
                    }
                    return temp;
                } else {
                    // Non-GET methods send the whole map, empty strings included, as one JSON
                    // object; Gson leaves out null values by default.
                    logBuilder.append(new Gson().toJson(params));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logBuilder.toString();
    }

    public static void post(String url, Map<String, Object> params, ResponseCallback mCallback) {
        try {
            // The base comes from the xm.host system property when it is set, and url is appended
            // with no separator, so base "B/" plus "x" gives "B/x".
            String baseUrl = System.getProperty("xm.host", "https://api.backend.example/");
            postRequest(baseUrl, url, params, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void get(String url, Map<String, Object> params, ResponseCallback mCallback) {
        try {
            String baseUrl = System.getProperty("xm.host", "https://api.backend.example/");
            // With an empty base, get reports onError("", "") directly on the calling thread; post
            // has no such check and reaches doRequest's "-999" path instead.
            if (!TextUtils.isEmpty(baseUrl)) {
                getRequest(baseUrl, url, params, mCallback);
            } else {
                mCallback.onError("", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i;
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks until the end of the stream, then closes both streams.
            while ((i = inputStream.read(buffer)) != -1) {
                bo.write(buffer, 0, i);
            }
            bo.close();
            inputStream.close();
            byte[] bytes = bo.toByteArray();

            // Without a charset argument the platform default is used, which is UTF-8 on Android.
            return new String(bytes);
        } catch (Exception e) {
            Log.e("HttpUtils", e.toString());
            // Any failure, including a null stream, yields null instead of an exception.
            return null;
        }
    }

    public final HttpURLConnection openConnection(String url, String method, String params) {
        try {
            HttpURLConnection conn;
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            // 3000 ms each for connecting and reading; a connect timeout ends in a null return
            // here, while a read timeout surfaces later in doRequest.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setUseCaches(false);
            if ("POST".equals(method)) {
                // setDoOutput has to be set before connect, and the body is written only after
                // connect().
                conn.setDoOutput(true);
            }
            conn.setRequestMethod(method);
            // Every request, GET included, declares a JSON content type, matching the JSON body
            // that buildParams makes for POST.
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.connect();
            if ("POST".equals(method)) {
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
                bw.write(params);
                bw.flush();
                bw.close();
            }
            return conn;
        } catch (Exception e) {
            Logger.verbose("HttpUtils", e.getMessage());
            // Any failure, such as an unknown host or a connect timeout, yields null instead of an
            // exception.
            return null;
        }
    }
}
