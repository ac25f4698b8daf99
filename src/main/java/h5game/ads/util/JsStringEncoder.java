package h5game.ads.util;

/**
 * Encodes text for a JS string literal; webView_Bridge.js reads it back with decodeURIComponent.
 */
public class JsStringEncoder {
    public static String encode(String text) {
        // Changing this encoding needs the matching change to the decoding in webView_Bridge.js.
        return ValueUtil.urlEncode(text);
    }
}
