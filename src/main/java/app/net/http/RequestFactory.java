/*
 * Turns a URL and name-value pairs into Apache HttpClient requests: for GET the pairs are
 * URL-encoded into the query string, for POST they become a UTF-8 form body.
 */
package app.net.http;

import com.ymnet.update.network.RequestMethod;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class RequestFactory {

    public static String appendQuery(String url, ArrayList<BasicNameValuePair> params) throws UnsupportedEncodingException {
        if (params == null || params.size() == 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(url).append("?");
        for (BasicNameValuePair param : params) {
            if (param.getValue() == null) {
                continue;
            }
            builder.append(param.getName()).append("=").append(URLEncoder.encode(param.getValue(), "UTF-8")).append("&");
        }
        //删除末尾的分隔符
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * GET请求把参数拼接到url上，POST请求把参数作为表单提交，其他方法返回null。
     */
    public static HttpUriRequest createRequest(String url,
                                               RequestMethod requestMethod,
                                               ArrayList<BasicNameValuePair> params) throws IOException {
        if (requestMethod == RequestMethod.GET) {
            String completeUrl = appendQuery(url, params);
            return new HttpGet(completeUrl);
        } else if (requestMethod == RequestMethod.POST) {
            HttpEntity httpEntity = RequestFactory.createEntity(params);
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(httpEntity);
            return httpPost;
        }
        return null;
    }

    public static HttpEntity createEntity(ArrayList<BasicNameValuePair> params) throws UnsupportedEncodingException {
        // A POST with no pairs is sent without a body.
        return (params == null || params.isEmpty()) ? null : new UrlEncodedFormEntity(params, "UTF-8");
    }

    /**
     * Gives the same result as appendQuery; AsyncRequest.buildUrl calls it.
     */
    public static String buildUrl(String url, ArrayList<BasicNameValuePair> params) throws IOException {
        return appendQuery(url, params);
    }
}
