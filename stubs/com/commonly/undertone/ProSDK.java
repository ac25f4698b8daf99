// Stand-in for the unknown ProSDK (com.commonly.undertone.ProSDK), not served by any registry: init does nothing.
package com.commonly.undertone;

import android.app.Application;

public class ProSDK {
    public static void init(Application application) {
    }
}
