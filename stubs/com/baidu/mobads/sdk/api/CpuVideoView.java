// Stands in for the Baidu Mobads SDK's feed video view: shows the item's first image instead of playing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CpuVideoView extends ImageView {
    public CpuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoConfig(IBasicCPUData data) {
        setImageURI(Uri.parse(data.getImageUrls().get(0)));
    }
}
