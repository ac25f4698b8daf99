/*
 * Runs one signed HTTP request on a worker thread and delivers its outcome to a callback on the
 * main thread, reusing instances through a small static pool. obtain takes a pooled instance or
 * makes a new one, and init with prepareParams turns the argument Bundle into name-value pairs
 * plus a sign pair. run builds the request through RequestFactory, executes it on the shared
 * HttpClientHolder client, records statusCode and result, then posts itself to sHandler. The
 * handler calls the callback if it is still reachable, then recycles the object, which resets its
 * fields and pushes it back on the pool, so nothing may touch an instance after run posts it.
 * fetchSync borrows a pooled instance only to build a signed URL and sends nothing.
 */
package app.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ymnet.update.network.RequestMethod;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

import app.update.dialog.Signer;

public class AsyncRequest implements Runnable {
    /**
     * 网络访问错误
     */
    public static final int NETWORK_ERROR = 600;

    /**
     * 返回数据解析错
     */
    public static final int PARSE_ERROR = 610;

    /**
     * Starts at 200 and reset puts it back to 200, so run only overwrites it with a real non-200
     * code or an error constant.
     */
    public int statusCode = HttpStatus.SC_OK;

    /**
     * Body text of a 200 response, otherwise null.
     */
    public Object result = null;

    public String url;

    /**
     * Held weakly so a pending request does not keep the callback's owner alive; if it has been
     * collected the result is dropped. Null when no callback was given.
     */
    public WeakReference<RequestCallback> callbackRef;

    public Bundle extras = new Bundle();

    public RequestMethod requestMethod;

    /**
     * Built by prepareParams: the non-empty arguments in Bundle key order, followed by the sign
     * pair.
     */
    public ArrayList<BasicNameValuePair> params;

    public AsyncRequest(String url,
                        RequestMethod requestMethod,
                        RequestCallback requestCallback,
                        Bundle requestArguments) {
        init(url, requestMethod, requestCallback, requestArguments);
    }

    /**
     * Shared by the constructor and obtain; on a pooled object reset has already nulled
     * callbackRef, so a null callback leaves it null.
     */
    private void init(String url,
                     RequestMethod requestMethod,
                     RequestCallback requestCallback,
                     Bundle requestArguments) {
        this.url = url;
        this.requestMethod = requestMethod;
        if (requestCallback != null) {
            callbackRef = new WeakReference<>(requestCallback);
        }
        prepareParams(requestArguments);
    }

    /**
     * <p>
     * 用池中的对象构建带签名参数的完整url，池为空时返回null
     * </p>
     *
     * @param url                  请求url
     * @param requestParameters    请求参数
     */
    public static String fetchSync(String url,
                                   Bundle requestParameters) {
        // Pops the pool head as obtain does, but only to reuse prepareParams and buildUrl; the
        // object goes straight back. Returns null both when the pool is empty and when buildUrl
        // fails.
        if (sPool != null) {
            synchronized (sPoolLock) {
                if (sPool != null) {
                    AsyncRequest request = sPool;
                    sPool = request.nextInPool;
                    request.nextInPool = null;
                    sPoolSize--;
                    request.prepareParams(requestParameters);
                    String completeUrl = request.buildUrl(url);
                    // Back to the pool with a Bundle of its own, so recycling leaves the caller's
                    // Bundle as it was.
                    request.extras = new Bundle();
                    recycle(request);
                    return completeUrl;
                }
            }
        }
        return null;
    }

    /**
     * @param url                http请求的url
     * @param requestMethod      http请求的方法
     * @param requestCallback    http请求结果回调
     * @param requestParameters  请求参数
     */
    public static AsyncRequest obtain(String url,
                                     RequestMethod requestMethod,
                                     RequestCallback requestCallback,
                                     Bundle requestParameters) {
        // The unlocked check is only a fast path; sPool is read again under sPoolLock because
        // another thread may take the last entry in between. An empty pool falls through to a new
        // instance.
        if (sPool != null) {
            synchronized (sPoolLock) {
                if (sPool != null) {
                    AsyncRequest request = sPool;
                    sPool = request.nextInPool;
                    request.nextInPool = null;
                    sPoolSize--;
                    request.init(url, requestMethod, requestCallback, requestParameters);
                    return request;
                }
            }
        }
        return new AsyncRequest(url, requestMethod, requestCallback, requestParameters);
    }

    /**
     * 请求结果回调的调度handler
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper. A collected or absent callback still leads to recycle, so
            // every dispatched request goes back to the pool.
            if (msg != null && msg.obj != null && msg.obj instanceof AsyncRequest) {
                AsyncRequest networkRunnable = (AsyncRequest) msg.obj;
                RequestCallback callback = null;
                if (networkRunnable.callbackRef != null) {
                    callback = networkRunnable.callbackRef.get();
                }
                if (callback != null) {
                    callback.onResult(networkRunnable.extras, networkRunnable.url, networkRunnable.statusCode, networkRunnable.result);
                }
                recycle(networkRunnable);
            }
        }
    };

    private void dispatch() {
        Message msg = Message.obtain();
        msg.obj = this;
        // Front of the queue puts this callback ahead of main-thread messages already waiting.
        sHandler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Head of a LIFO stack of idle requests linked through nextInPool, with sPoolSize counting
     * them; both change only inside sPoolLock.
     */
    public static AsyncRequest sPool;
    public static int sPoolSize;
    public static final int MAX_POOL_SIZE = 10;
    public static Object sPoolLock = new Object();

    public static void recycle(AsyncRequest request) {
        request.releaseToPool();
    }

    /**
     * Clears state so a pooled object carries nothing into its next use. extras is cleared in
     * place, and after a request with non-empty arguments that Bundle is the one the caller passed
     * in, set by prepareParams.
     */
    private void reset() {
        statusCode = HttpStatus.SC_OK;
        url = null;
        result = null;
        callbackRef = null;
        if (extras != null) {
            extras.clear();
        }
        if (params != null) {
            params.clear();
            params = null;
        }
    }


    private void releaseToPool() {
        reset();
        // The size is read without the lock and the test is strict, so with 10 pooled the object
        // is still pushed, making 11; once over 10, further objects are not kept.
        if (sPoolSize > MAX_POOL_SIZE) {
            return;
        }
        synchronized (sPoolLock) {
            nextInPool = sPool;
            sPool = this;
            sPoolSize++;
        }
    }

    /**
     * Example: arguments {b: 2, a: 1} give pairs b=2, a=1 in keySet order, while the signed text
     * is the sorted strings joined as "a=1b=2"; params ends as those two plus
     * sign=Signer.sign("a=1b=2"). Null values and empty strings are left out of both.
     */
    private void prepareParams(Bundle requestParameters) {
        ArrayList<String> list = new ArrayList<String>();
        params = new ArrayList<BasicNameValuePair>();
        StringBuilder builder = new StringBuilder();

        if (requestParameters == null || requestParameters.size() == 0) {
            //没有参数时加入固定的sign_parm参数参与签名
            BasicNameValuePair param = new BasicNameValuePair("sign_parm", "sign");
            params.add(param);
            builder.append(param.getValue());
        } else {
            for (String key : requestParameters.keySet()) {
                if (requestParameters.get(key) == null) continue;
                String value = requestParameters.get(key).toString();
                if (TextUtils.isEmpty(value)) continue;
                BasicNameValuePair pair = new BasicNameValuePair(key, value);
                params.add(pair);
                list.add(pair.getName() + '=' + pair.getValue());
            }
            // Set even when every value was skipped; with no arguments extras stays the object's
            // own Bundle.
            extras = requestParameters;
            Collections.sort(list);
            for (String str : list) {
                builder.append(str);
            }
        }

        // The sign pair is added last and is never part of its own input.
        String sign = Signer.sign(builder.toString());
        BasicNameValuePair pair = new BasicNameValuePair("sign", sign);
        params.add(pair);
    }

    /**
     * Next link in the pool stack; null while the object is in use.
     */
    public AsyncRequest nextInPool;

    /**
     * Called on a worker thread. IOException, which execute throws when the connection fails, maps
     * to NETWORK_ERROR; any other exception, including one from building the request, maps to
     * PARSE_ERROR.
     */
    @Override
    public void run() {
        HttpUriRequest request = null;
        HttpResponse response = null;
        try {
            // http请求代码
            request = RequestFactory.createRequest(this.url, requestMethod, params);
            response = HttpClientHolder.getClient().execute(request);
            int code = response.getStatusLine().getStatusCode();
            // A 200 whose body cannot be read becomes PARSE_ERROR. Finally dispatches either way.
            if (HttpStatus.SC_OK == code) {
                result = ResponseReader.getString(response);
                if (result == null) {
                    statusCode = PARSE_ERROR;
                }
                return;
            } else {
                // Any other HTTP code is passed through unchanged, and result stays null.
                statusCode = code;
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            statusCode = NETWORK_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            statusCode = PARSE_ERROR;
        } finally {
            if (request != null) {
                // Aborting the request and consuming the entity free the connection on the shared
                // client before the callback runs.
                request.abort();
            }
            if (response != null) {
                try {
                    HttpEntity entity = response.getEntity();
                    if (entity != null) {
                        entity.consumeContent();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Every path reaches here and dispatches last, as the main thread may recycle the
            // object at once. The callback gets an error after a 200 ms pause.
            if (statusCode != HttpStatus.SC_OK) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
            }
            dispatch();
        }
    }

    /**
     * Uses the params from the last prepareParams call, so the sign pair is included; returns null
     * if encoding fails.
     */
    public String buildUrl(final String url){
        String completeUrl = null;
        try {
            completeUrl = RequestFactory.buildUrl(url, params);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return completeUrl;
    }
}
