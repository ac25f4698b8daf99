/*
 * Sends JSON POST requests through one OkHttp client to a base URL picked by AppConfig.debugMode.
 * Each sender fills a parameter map with a RequestParams builder, wraps it in a JSONObject and
 * enqueues the call. post hands the raw Response to the caller's Callback. postWithCallback,
 * subscribe and reportSwitchLog unwrap a NetBaseBean envelope, decrypt its data.response with
 * PayloadCodec, and report a JSONObject or an error code. reportActive reads a plain code/msg
 * reply, and all callbacks run on OkHttp's background threads rather than the Android main thread.
 */
package app.net;

import android.content.Context;

import app.config.core.AppConfig;
import app.init.AppContextHolder;
import app.netinfo.util.PayloadCodec;

import com.google.gson.Gson;
import com.valmelor.android.base_api.NetBaseBean;
import com.xstone.android.xsbusi.XSSdk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Dispatcher;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usually reached through getInstance; the public constructor builds a separate client with its
 * own dispatcher, so the one-call-per-host limit only orders calls sent through the same instance.
 */
public class NetManager {
    public static final String TAG = "NetManager";
    public final OkHttpClient httpClient;
    // -Dapi.host=http://localhost:PORT/ points both hosts at a local server.
    public String testHost=System.getProperty("api.host", "http://test-api.sample-service.example/v1/");
    /**
     * Both fields are set once per instance and are public and mutable, so a caller can repoint
     * either host later; getHost reads them on every request.
     */
    public String prodHost=System.getProperty("api.host", "https://api.sample-service.example/v1/");

    public static class SingletonHolder{
        /**
         * Created when SingletonHolder is first touched, and JVM class initialization makes that
         * happen once even with concurrent callers.
         */
        public static NetManager INSTANCE = new NetManager();
    }

    public static NetManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public NetManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // debugMode is read here only once, at construction, to decide on logging; getHost rereads
        // it per request, so flipping it later changes the host but not whether bodies are logged.
        if (AppConfig.debugMode) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            //允许发送Log
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // BODY level writes full request and response bodies to the log, including the JSON
            // parameter maps.
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // One call at a time per host, so the reports reach the server in the order they are made.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(1);
        // Only the per-host limit is changed; the dispatcher's other limits, such as the total
        // request cap, keep their defaults.
        httpClient = builder.dispatcher(dispatcher).build();
    }

    /**
     * The URL is getHost() + api with no separator added; the default hosts end in '/', so api is
     * given without a leading slash, e.g. prodHost + "event/active".
     */
    private String getHost() {
        if (AppConfig.debugMode) {
            return testHost;
        } else {
            return prodHost;
        }
    }

    public void logEvent(String eventName, String data) {
    }

    /**
     * No envelope handling here: the caller's Callback gets the raw Response, must read and close
     * its body itself, and receives any IOException directly.
     */
    public void post(Context context, String api, Map<String, Object> params, final Callback callback) {
        TreeMap<String, String> fullParamsMap = new TreeMap<>();

        // buildFullParams fills fullParamsMap from context and params; being a TreeMap, its keys
        // are copied into the JSONObject in ascending order.
        new RequestParams().buildFullParams(context, fullParamsMap, params);
        JSONObject jsonObject = new JSONObject(fullParamsMap);
        MediaType JSON =
                MediaType.parse("application/json; charset=utf-8");
        // Connection: close asks that the connection not be kept for reuse; the Content-Type
        // header repeats the media type already set on the RequestBody.
        Request request = new Request.Builder()
                .url(getHost() + api)
                .addHeader("Connection","close")
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader("Content-Type", "application/json")
                .build();
        // enqueue returns at once, and the callback fires later on a dispatcher thread.
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * fullParamsMap is filled in place, so the caller can read the built fields after the call.
     * Error codes reported: -1 for transport failure, non-zero code or missing data; 0 when the
     * decrypted text is not JSON, with that text as the message (and no onSuccess); -2 for any other
     * exception inside the try.
     */
    public void postWithCallback(Context context, String api, Map<String, Object> params, TreeMap<String, String> fullParamsMap, final JsonCallback callback) {

        // Uses buildSignedDeviceParams rather than the buildFullParams used by post.
        new RequestParams().buildSignedDeviceParams(context, fullParamsMap, params);
        JSONObject jsonObject = new JSONObject(fullParamsMap);

        MediaType JSON =
                MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(getHost() + api)
                .addHeader("Connection","close")
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader("Content-Type", "application/json")
                .build();

        httpClient.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.onError(-1, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.body() == null) {
                    if (null != callback) {
                        callback.onError(-1, new Exception("response is null"));
                    }
                } else {

                    Gson gson = new Gson();
                    // string() reads the whole body and closes it, so the body can be read only
                    // once; the HTTP status is not checked, so a non-2xx reply goes through the
                    // same parsing.
                    String string = response.body().string();
                    try {
                        // An empty body makes Gson return null and malformed JSON throws
                        // JsonSyntaxException; both end in the outer catch as -2, as does any
                        // exception thrown by PayloadCodec.decrypt.
                        NetBaseBean baseHttpBean = gson.fromJson(string, NetBaseBean.class);
                        if (baseHttpBean.code == 0) {
                            if (baseHttpBean.data != null) {
                                // Decryption runs only after the envelope's code is 0 and data is
                                // non-null.
                                String decryptStr = PayloadCodec.decrypt(baseHttpBean.data.response);

                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(decryptStr);
                                } catch (JSONException e) {
                                    if (null != callback) {
                                        callback.onError(0, new Exception(decryptStr,e));
                                    }
                                    e.printStackTrace();
                                    return;
                                }
                                callback.onSuccess(jsonObject);
                            } else {
                                callback.onError(-1, new Exception("response data is null"));
                            }
                        } else {
                            if (null != callback) {
                                callback.onError(-1, new Exception("code is "+ baseHttpBean.code ));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onError(-2, new Exception("json parse exception ," + e.getMessage()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts to the fixed path event/active using buildLiveParams and the app-wide context from
     * AppContextHolder, so no Context argument is taken; the reply is read as plain JSON, not as
     * the encrypted envelope.
     */
    public void reportActive(Map<String, Object> params, final TextCallback callback) {
        TreeMap<String, String> fullParamsMap = new TreeMap<>();

        new RequestParams().buildLiveParams(AppContextHolder.getContext(), fullParamsMap, params);

        JSONObject jsonObject = new JSONObject(fullParamsMap);
        MediaType JSON =
                MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(getHost() + "event/active")
                .addHeader("Connection","close")
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader("Content-Type", "application/json")
                .build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    // Only transport failures reach onError; onResponse never reports an error.
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With a null callback the body is never read.
                if (null != callback) {
                    String string = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // onSuccess gets msg only when code is 0; a non-zero code, a missing code
                        // or msg field, or a non-JSON body produce no callback at all, the
                        // JSONException being only printed.
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String msg = jsonObject.getString("msg");
                            callback.onSuccess(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Same envelope handling and error codes as postWithCallback, but the parameter builder is
     * chosen by from.
     */
    public void subscribe(Context context, String api, Map<String, Object> params,String from,TreeMap<String, String> fullParamsMap, final JsonCallback callback) {
        RequestParams requestParams = new RequestParams();
        // random_group_id is written into the caller's params, so params must be mutable (an
        // unmodifiable map throws UnsupportedOperationException), and the entry is still there
        // after the call.
        params.put("random_group_id", XSSdk.getRandomId());
        // delayed requests are signed with the start parameters
        if ("from_delay".equals(from)) {
            // equals on the literal is null-safe, so a null from takes the device-params branch
            // below.
            requestParams.buildSignedStartParams(context, fullParamsMap, params);
        } else {
            requestParams.buildSignedDeviceParams(context, fullParamsMap, params);
        }
        JSONObject jsonObject = new JSONObject(fullParamsMap);
        MediaType JSON =
                MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(getHost() + api)
                .addHeader("Connection","close")
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader("Content-Type", "application/json")
                .build();
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.onError(-1, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.body() == null) {
                    if (null != callback) {
                        callback.onError(-1, new Exception("response is null"));
                    }
                } else {

                    Gson gson = new Gson();
                    String string = response.body().string();
                    try {
                        NetBaseBean baseHttpBean = gson.fromJson(string, NetBaseBean.class);
                        // As in postWithCallback: code 0 with data decrypts to a JSONObject, a
                        // non-zero code or missing data gives -1, and a parse or decrypt exception
                        // gives -2.
                        if (baseHttpBean.code == 0) {
                            if (baseHttpBean.data != null) {
                                String decryptStr = PayloadCodec.decrypt(baseHttpBean.data.response);

                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(decryptStr);
                                } catch (JSONException e) {
                                    if (null != callback) {
                                        callback.onError(0, new Exception(decryptStr,e));
                                    }
                                    e.printStackTrace();
                                    return;
                                }
                                callback.onSuccess(jsonObject);
                            } else {
                                callback.onError(-1, new Exception("response data is null"));
                            }
                        } else {
                            if (null != callback) {
                                callback.onError(-1, new Exception("code is "+ baseHttpBean.code ));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onError(-2, new Exception("json parse exception ," + e.getMessage()));
                        }
                    }
                }
            }
        });
    }

    /**
     * The api argument is sent as the log_info field and is not part of the URL; the path is
     * always version/switchLog.
     */
    public void reportSwitchLog(Context context, String api, final JsonCallback callback) {
        // A HashMap, unlike the TreeMaps in the other senders, so its keys are copied into the
        // JSONObject in no defined order.
        HashMap<String, String> fullParamsMap = new HashMap<>();
        RequestParams requestParams = new RequestParams();

        Map<String, Object> params = new HashMap<>();
        params.put("log_info", api);
        requestParams.buildSignedDeviceParams(context, fullParamsMap, params);

        JSONObject jsonObject = new JSONObject(fullParamsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(getHost() + "version/switchLog")
                .addHeader("Connection", "close")
                .post(RequestBody.create(JSON, jsonObject.toString()))
                .addHeader("Content-Type", "application/json")
                .build();

        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (null != callback) {
                    callback.onError(-1, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() == null) {
                    if (null != callback) {
                        callback.onError(-1, new Exception("response is null"));
                    }
                } else {
                    Gson gson = new Gson();
                    String string = response.body().string();
                    try {
                        NetBaseBean baseHttpBean = gson.fromJson(string, NetBaseBean.class);
                        if (baseHttpBean.code == 0) {
                            if (baseHttpBean.data != null) {
                                String decryptStr = PayloadCodec.decrypt(baseHttpBean.data.response);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(decryptStr);
                                } catch (JSONException e) {
                                    if (null != callback) {
                                        callback.onError(0, new Exception(decryptStr,e));
                                    }
                                    e.printStackTrace();
                                    return;
                                }
                                // Every callback call in this handler is guarded, so passing a
                                // null callback just sends the report and drops the reply.
                                if (callback != null) {
                                    callback.onSuccess(jsonObject);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(-1, new Exception("response data is null"));
                                }
                            }
                        } else {
                            if (null != callback) {
                                callback.onError(-1, new Exception("code is "+ baseHttpBean.code ));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != callback) {
                            callback.onError(-2, new Exception("json parse exception ," + e.getMessage()));
                        }
                    }
                }
            }
        });
    }
}
