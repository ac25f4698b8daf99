package app.update.dialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the update API's parameters: MD5 (hex) of the sorted "key=value" pairs followed by the shared secret.
 */
public final class Signer {
    /** The secret shared with the update server; set by the app's configuration. */
    public static String secret = "";

    private Signer() {
    }

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
