package app.callback.context;

import android.content.Context;

/**
 * Class: ContextFlagListener
 * <br/>
 * Description: 提供 Context 和 bool 值回调
 * <br/>
 */
public interface ContextFlagListener {
    /**
     * Passes a Context together with a single boolean outcome, isGranted.
     */
    void onResult(Context context, boolean isGranted);
}
