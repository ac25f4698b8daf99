/*
 * Builds an MD5 signature over the four credential fields, concatenated as key=value pairs in a
 * fixed order without separators.
 */
package app.common.util;

public class SignUtils {

    /**
     * 构造签名（MD5）
     */
    public static String buildSign(String secretKey, String appKey, Long timestamp, String consumerId) {
        String str = "appKey=" + appKey + "secretKey=" + secretKey + "timestamp=" + timestamp + "consumerId=" + consumerId;
        return HashUtils.md5(str);
    }
}
