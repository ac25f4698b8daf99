package app.common.util;

import android.net.Uri;
import android.util.Base64;

import vallavel.com.novel.network.ApiPaths;

public class ApiUtils {
    /** The host of the server domain, "" before it is known. */
    public static String getDomain() {
        String host = Uri.parse(ApiPaths.baseUrl).getHost();
        return host == null ? "" : host;
    }

    public static String encodeUserId(String userId) {
        // NO_WRAP keeps the Base64 on one line; getBytes uses the default charset, and a null id
        // gives "".
        return userId == null ? "" : Base64.encodeToString(userId.getBytes(), Base64.NO_WRAP);
    }
}
