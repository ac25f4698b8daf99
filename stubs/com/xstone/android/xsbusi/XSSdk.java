// Stands in for the XStone "xsbusi" ad/monetisation SDK (not served publicly): only the members the code
// calls; the random group id is made once per process.
package com.xstone.android.xsbusi;

import java.util.UUID;

public class XSSdk {
    private static final String randomId = UUID.randomUUID().toString();

    public static String getRandomId() {
        return randomId;
    }

    public static String oaid;

    public static void openAdDebug() {
    }

    public static void setOAID(String value) {
        oaid = value;
    }
}
