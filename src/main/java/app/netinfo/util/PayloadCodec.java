package app.netinfo.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Codec of the request "data" field and of the reply's data.response; secretKey signs the requests.
 */
public class PayloadCodec {
    public static String secretKey = "0000000000000000";

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
