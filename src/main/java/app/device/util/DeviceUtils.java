/*
 * Reports which manufacturer built the device by comparing the lower-cased Build.MANUFACTURER with
 * fixed lowercase names, so the checks ignore case.
 */
package app.device.util;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeviceUtils {
    public static final String MANUFACTURER_LGE = "lge";
    public static final String MANUFACTURER_SAMSUNG = "samsung";
    public static final String MANUFACTURER_MEIZU = "meizu";

    /**
     * Locale.ENGLISH keeps the lower-casing the same whatever the user's locale is, so for example
     * "LGE" becomes "lge" and matches.
     */
    public static boolean isLg() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_LGE);
    }

    public static boolean isSamsung() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_SAMSUNG);
    }

    public static boolean isMeizu() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals(MANUFACTURER_MEIZU);
    }
}
