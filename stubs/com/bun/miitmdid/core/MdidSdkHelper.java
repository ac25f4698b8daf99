// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid): answers at once as a device on which ad
// tracking is limited, whose OAID is all zeros.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        listener.onSupport(true, () -> "00000000-0000-0000-0000-000000000000");
        return 0;
    }
}
