package app.netinfo.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Codec of the request "data" field and of the reply's data.response: AES (ECB, PKCS5 padding) under the
 * first 16 characters of secretKey, as Base64 text. secretKey also signs the requests (its last 16
 * characters); it is the server's key, set with -Dapi.secretKey (a placeholder by default).
 */
public class PayloadCodec {
    /**
     * Read once when the class loads. A later property change has no effect unless this field is
     * assigned.
     */
    public static String secretKey = System.getProperty("api.secretKey", "0000000000000000");

    public static String encode(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not wrapped like the
            // cipher errors.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // secretKey needs at least 16 characters, or substring throws. Sixteen ASCII characters
        // give 16 bytes, which is a 128-bit AES key.
        cipher.init(mode, new SecretKeySpec(secretKey.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
