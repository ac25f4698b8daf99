/*
 * Keeps a single AndroidHttpClient under a fixed key so all requests share it, creating it on
 * first use and closing it on release.
 */
package app.net.http;

import android.net.http.AndroidHttpClient;

import java.util.WeakHashMap;

public class HttpClientHolder {

    /**
     * The key is a string literal, which stays referenced while clientKey points to it, so the
     * entry is not dropped early.
     */
    public static WeakHashMap<String, AndroidHttpClient> clientCache = new WeakHashMap<>(1);

    public static String clientKey = "launcher";

    /**
     * 获取共享的AndroidHttpClient客户端，首次调用时创建。
     */
    public static synchronized AndroidHttpClient getClient(){

        AndroidHttpClient androidHttpClient = clientCache.get(clientKey);
        if (androidHttpClient != null) {
            return androidHttpClient;
        } else {
            // Created with an empty user agent; after release the next call builds a fresh client.
            androidHttpClient = AndroidHttpClient.newInstance("");
            clientCache.put(clientKey, androidHttpClient);
            return androidHttpClient;
        }
    }

    public static synchronized void release() {
        if (clientCache.containsKey(clientKey)) {
            AndroidHttpClient client = clientCache.get(clientKey);
            if (client != null) {
                client.close();
            }
        }
        clientCache.clear();
    }

    /**
     * Affects only a client that already exists; nothing is kept for one created later.
     */
    public void setHeader(String headHeader) {
        AndroidHttpClient client = clientCache.get(clientKey);
        if (client != null) {
            client.getParams().setParameter("G-Header", headHeader);
        }
    }
}
