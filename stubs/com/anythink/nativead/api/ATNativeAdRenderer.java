// Stand-in for AnyThink (TopOn) SDK's native renderer: the app's own view for a native ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, NativeAd ad);
}
