package h5game.ads.api;

import android.content.Context;
import android.view.View;

/**
 * 管理一个View的接口
 * */
public interface AdViewProvider extends AdCallback{

    /**
     * Builds the ad's view using the caller's context.
     */
    View createView(Context context);
}
