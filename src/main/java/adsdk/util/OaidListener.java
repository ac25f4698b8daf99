/*
 * Obtains the device OAID through MdidSdkHelper and passes it on to an OaidCallback. init
 * registers this object as the listener through InitSdk, and the SDK later calls onSupport.
 * onSupport reads the OAID from the IdSupplier and forwards it to the callback given to the
 * constructor. A null supplier or a null callback means nothing is forwarded.
 */
package adsdk.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidListener implements IIdentifierListener {

    @Override
    public void onSupport(boolean isSupport, IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }
        try {
            String oaId = idSupplier.getOAID();
            if (callback != null) {
                callback.onOaidGot(oaId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OaidCallback callback;

    public void init(Context context) {
        initSdk(context);
    }

    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public OaidListener(OaidCallback callback) {
        this.callback = callback;
    }

    public interface OaidCallback {
        void onOaidGot(@NonNull String oaid);
    }
}
