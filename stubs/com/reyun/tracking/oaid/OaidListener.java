// Stand-in for the Reyun TrackingIO SDK's OAID callback, as OaidFetcher calls it.
package com.reyun.tracking.oaid;

public interface OaidListener {
    void onOaidFetched(String oaid, boolean fetched);
}
