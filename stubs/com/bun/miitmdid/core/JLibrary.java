// Stand-in for the MSA OAID SDK's JLibrary (com.bun.miitmdid), whose native core only loads on a device.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
