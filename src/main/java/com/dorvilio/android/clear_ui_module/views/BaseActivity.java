/*
 * Base activity that prompts for external storage read and write permissions at most once, tracked
 * by a count kept in CacheHelper. reqReadAndWritePer does nothing when both permissions are
 * already granted. Otherwise it launches the request only while the stored count is zero, then
 * writes the count and time back. A private helper tells whether two timestamps fall on different
 * calendar days in UTC+8.
 */
package com.dorvilio.android.clear_ui_module.views;

import app.cache.data.util.prefs.CacheHelper;
import app.permission.core.Permissions;
import com.permissionx.guolindev.callback.RequestCallback;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * 判断两个时间戳是否不在同一天（按东八区计算）
     */
    private boolean isAnotherDay(long timeA, long timeB) {
        // Adding eight hours shifts epoch time into UTC+8 before dividing into whole days. For
        // example, timeA = 0 gives 28800000 / 86400000 = 0, while timeB = 57600000 gives 86400000
        // / 86400000 = 1, so the two times count as different days.
        long DAY_MILLISECOND = 86400000;
        return ((timeA + 28800000L) / DAY_MILLISECOND)
                != ((timeB + 28800000L) / DAY_MILLISECOND);
    }

    public void reqReadAndWritePer() {
        // If either permission is missing the logic runs; if both are granted, nothing is
        // requested or written.
        if (!Permissions.isGranted(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !Permissions.isGranted(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)

        ) {
            int requestCount = CacheHelper.getPermissionRequestCount(this);
            long lastRequestStamp = CacheHelper.getLastRequestTime(this);

            // After the first prompt the stored count is 1, so later calls never prompt again and
            // only store the same values back.
            if (requestCount == 0) {
                requestCount++;
                lastRequestStamp = System.currentTimeMillis();
                Permissions.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request(new RequestCallback() {
                            // The result is ignored, so neither granted nor denied permissions
                            // change the stored count or time.
                            @Override
                            public void onResult(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
                            }
                        });
            }

            // These writes happen even when no request was made, in which case they store back the
            // values just read.
            CacheHelper.setPermissionRequestCount(this, requestCount);
            CacheHelper.setLastRequestTime(this, lastRequestStamp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    /**
     * 权限请求结果
     *
     * @param requestCode  请求码
     * @param permissions  权限组
     * @param grantResults 权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates to the superclass, so results of requests made through Permissions are
        // not handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
