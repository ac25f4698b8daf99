package xm.sdk.ad;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * 设备ID提供者
 * 用于获取设备唯一标识
 */
public class DeviceIdProvider {
    
    /**
     * 获取设备ID
     * @param context 上下文
     * @return 设备ID
     */
    public static String getDeviceId(Context context) {
        // An empty ANDROID_ID falls back to the saved or a new UUID, as a failed read does.
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                throw new IllegalStateException("no ANDROID_ID");
            }
            return androidId;
        } catch (Throwable e) {
            // 如果获取失败，使用保存的或新生成的UUID作为备选方案
            String deviceId = MMKV.defaultMMKV().decodeString("xm_userId", "");
            try {
                if (TextUtils.isEmpty(deviceId)) {
                    // Dashes are stripped, so a 36-character UUID becomes 32 hex characters. It is
                    // stored under xm_userId so later failed reads reuse the same ID.
                    deviceId = UUID.randomUUID().toString().replaceAll("-", "");
                    MMKV.defaultMMKV().encode("xm_userId", deviceId);
                }
            } catch (Exception e1) {
                deviceId = "fjdkslfjdsfjkds";
            }
            return deviceId;
        }
    }
}
