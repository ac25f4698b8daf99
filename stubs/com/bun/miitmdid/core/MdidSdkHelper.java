// Stand-in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper: no vendor id provider exists off a device,
// so it answers "not supported" as the SDK does on such a device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.onSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
