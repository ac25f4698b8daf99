package app.device.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.permission.core.Permissions;

/**
 * The welcome screens' permission checks. Requests go to the activity with a request code (12 for the
 * phone state, 13 for all), so the host's onRequestPermissionsResult gets the answer and hands it to
 * the fragment.
 */
public class PermissionUtils {
    public static final int REQUEST_PHONE_STATE = 12;
    public static final int REQUEST_ALL = 13;
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    public static boolean isPhoneStatusMissing(Activity activity) {
        return !Permissions.isGranted(activity, Manifest.permission.READ_PHONE_STATE);
    }

    /** Whether the phone-state permission was asked for before (and, being still missing, refused). */
    public static boolean isPhoneStatusRejected() {
        // The flag is set before the system dialog, so a dialog dismissed without an answer also
        // counts as asked.
        return MMKV.defaultMMKV().decodeBool("permission:phone_asked", false);
    }

    /** True when granted already; otherwise asks and returns false (the answer comes with code 12). */
    public static boolean requestPhoneStatusPermission(Activity activity) {
        if (!isPhoneStatusMissing(activity)) {
            return true;
        }
        // Set before the request, so it stays true even if the request is then granted.
        MMKV.defaultMMKV().encode("permission:phone_asked", true);
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        return false;
    }

    /** True when all are granted; otherwise asks for the missing ones and returns false (code 13). */
    public static boolean requestAllPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        // Only the missing permissions are requested, in the order of ALL.
        for (String permission : ALL) {
            if (!Permissions.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // grantResults then cover only the missing permissions, not every entry of ALL.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_ALL);
        return false;
    }
}
