// Stand-in for ProSDK (com.commonly.undertone), an SDK that is not served: init does nothing.
package com.commonly.undertone;

import android.app.Application;

public class ProSDK {
    public static void init(Application application) {
    }
}
