// Stand-in for the XStone SDK's application init (not served publicly): init does nothing.
package com.xstone.android.sdk;

public class XStoneApplication {
    public void init() {
    }
}
