/*
 * Builds a signature by joining labelled appKey, secretKey, timestamp and consumerId values in a
 * fixed order with no separators, then hashing the text with HashUtils.md5.
 */
package adsdk.util;

import app.common.util.HashUtils;

public class SignGenerator {

    public static String sign(String secretKey,
                              String appName,
                              Long timestamp,
                              String accountId) {
        // For example appName "a", secretKey "s", timestamp 5 and accountId "c" give
        // "appKey=asecretKey=stimestamp=5consumerId=c"; a null timestamp becomes "null".
        String signContent = "appKey" + "=" + appName + "secretKey" + "=" + secretKey
                + "timestamp" + "=" + timestamp + "consumerId" + "=" + accountId;
        return HashUtils.md5(signContent);
    }
}
