// Stand-in for the Reyun TrackingIO SDK's OAID bind task. The SDK's table of vendor sources (providers,
// services and classes per phone maker) is not here, so no vendor is asked: the task keeps the id the
// fetcher holds, stores a real one where OaidFetcher.fetchOaid reads it, and hands it to the listener.
package com.reyun.tracking.oaid;

import android.content.Context;
import android.text.TextUtils;

public class OaidBindTask implements Runnable {
    private final OaidFetcher fetcher;

    public OaidBindTask(OaidFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        Context context = OaidFetcher.getContext(fetcher);
        String oaid = OaidFetcher.getOaid(fetcher);
        if (!TextUtils.isEmpty(oaid) && !"null".equals(oaid)) {
            OaidPrefs.writeSharedPreference(context, context.getPackageName() + "oaid", "devid", oaid);
        }
        OaidFetcher.getListener(fetcher).onOaidFetched(oaid, true);
    }
}
