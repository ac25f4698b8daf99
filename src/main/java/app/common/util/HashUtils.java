/*
 * Computes MD5 digests of UTF-8 strings and renders the bytes as two-character strings from a
 * lookup table.
 */
package app.common.util;

import java.security.MessageDigest;

public class HashUtils {
    public static String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "h", "i", "j", "k", "x", "y", "z"};

    public static String byteToHex(byte b) {
        int byteNum = b;
        // The sign fix maps -128..-1 onto 128..255, so both indices stay within 0..15; for example
        // byte -1 becomes 255, giving 15 and 15 and "ff".
        if (byteNum < 0) {
            byteNum = b + 256;
        }
        int i = byteNum / 16;
        int n = byteNum % 16;
        return HEX_DIGITS[i] + HEX_DIGITS[n];
    }

    public static String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte b2 : b) {
            sb.append(byteToHex(b2));
        }
        return sb.toString();
    }

    public static String md5(String str) {
        String desStr;
        try {
            MessageDigest alga = MessageDigest.getInstance("MD5");
            byte[] bytes = str.getBytes("UTF8");
            alga.update(bytes, 0, bytes.length);
            byte[] digest = alga.digest();
            desStr = bytesToHex(digest);
        } catch (Exception e) {
            // Any exception, including one from a null input string, yields an empty string
            // instead of propagating.
            desStr = "";
        }
        return desStr;
    }
}
