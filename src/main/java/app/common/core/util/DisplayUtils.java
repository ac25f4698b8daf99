package app.common.core.util;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtils {
    public static int getStatusBarHeight(Context context) {
        // Framework dimen lookup; id 0 means it is absent, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(int dp) {
        // At density 2.75, 3 dp is 8.25 px, which rounds to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
