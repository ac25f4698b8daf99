/*
 * Tracks how long the app stays alive, using a heartbeat on the main looper, and reports the total
 * to the server. startHeartbeat posts the first beat after 5 seconds. Each beat that follows adds
 * the time since liveStartTime to the MMKV total "live:time", restarts the clock and schedules the
 * next beat 30 seconds later. Once 10 minutes have passed since "live:time:lastreport", each beat
 * also sends the total along with the "uuid:user" id. Handler messages, the static start time and
 * the three MMKV keys carry all state between beats.
 */
package app.live;

import app.net.TextCallback;
import app.net.NetManager;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveTimeTracker {

    public static final String TAG = "LiveHandler";


    public static final int WHAT_HEARTBEAT = 1;

    /**
     * Set by each beat on the main thread and read by the next beat to measure its gap.
     */
    public static long liveStartTime;

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            if (WHAT_HEARTBEAT == what) {
                final int flag = msg.arg1;
                // The first beat only starts the clock and adds no time, so the 5 seconds before
                // it are never counted.
                if (flag == 1) {
                    // 首次心跳：尚无存活时间且没有用户 uuid 时生成一个
                    long liveTime = MMKV.defaultMMKV().decodeLong("live:time", 0L);
                    // A uuid is made only while nothing has been accumulated and none is stored.
                    if (liveTime == 0) {
                        String uuidUser = MMKV.defaultMMKV().decodeString("uuid:user");
                        if (TextUtils.isEmpty(uuidUser)) {
                            uuidUser = UUID.randomUUID().toString();
                            MMKV.defaultMMKV().encode("uuid:user", uuidUser);
                        }


                    }


                    setLiveStartTime(System.currentTimeMillis());
                } else {// 心跳, 上次时间起始时间 算上店
                    // Example: the clock started at 1,000 ms, now is 31,000 ms and 60,000 ms are
                    // stored, so the new total is 90,000 ms.
                    long liveTimeGap = (System.currentTimeMillis() - getLiveStartTime());

                    final long liveStoreTime = MMKV.defaultMMKV().decodeLong("live:time", 0L);

                    final long liveTotalTime = liveTimeGap + liveStoreTime;

                    MMKV.defaultMMKV().encode("live:time", liveTotalTime);

                    setLiveStartTime(System.currentTimeMillis());
                }

                // 检查是否需要上报
                final Message obtain = Message.obtain();
                obtain.what = WHAT_HEARTBEAT;
                // arg1 counts beats; only the value 1 changes behaviour.
                obtain.arg1 = flag + 1;


                // The check runs after this beat's gap is saved, so a report includes it.
                if (shouldReport()) {
                    triggerReport();
                }

                // Nothing in this class removes this message, so each beat keeps the chain going
                // every 30 seconds.
                getHandler().sendMessageDelayed(obtain, 30 * 1000);
            }
        }
    };

    public static long getLiveStartTime() {
        return liveStartTime;
    }

    /**
     * Sends nothing while the total is 0. After a success it takes the reported time off the
     * total, rotates the uuid and restarts the 10-minute window. After an error everything is
     * kept, so the next beat retries.
     */
    public static void reportLiveTime() {
        long liveSaveTime = MMKV.defaultMMKV().decodeLong("live:time", 0L);
        // An empty total sends no request and leaves the report timestamp unchanged.
        if (liveSaveTime == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("time", liveSaveTime);
        String uuidUser = MMKV.defaultMMKV().decodeString("uuid:user");
        map.put("uuid", uuidUser);
        map.put("os_sdk_version", "android_" + Build.VERSION.SDK_INT);
        NetManager.getInstance().reportActive(map, new TextCallback() {
            @Override
            public void onSuccess(String response) {
                MMKV.defaultMMKV().encode("live:time:lastreport", System.currentTimeMillis());
                String uuid = UUID.randomUUID().toString();
                MMKV.defaultMMKV().encode("uuid:user", uuid);
                // Only the reported time is taken off, on the heartbeat's thread; beats during the
                // request stay counted.
                handler.post(() -> MMKV.defaultMMKV().encode("live:time", MMKV.defaultMMKV().decodeLong("live:time", 0L) - liveSaveTime));
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * The first call only stores the current time and returns false, so the first report comes at
     * least 10 minutes later. A clock set backwards gives elapsed <= 0 and also returns false.
     * Example: 570,000 ms elapsed is under 600,000, so false.
     */
    public static boolean isNeedReport() {
        long lastReport = MMKV.defaultMMKV().decodeLong("live:time:lastreport", 0L);
        if (lastReport == 0L) {
            MMKV.defaultMMKV().encode("live:time:lastreport", System.currentTimeMillis());
            return false;
        }
        long elapsed = System.currentTimeMillis() - lastReport;
        if (elapsed <= 0) return false;
        return elapsed >= 10 * 60  * 1000;
    }

    public static boolean shouldReport() {
        // 检查是否需要上传活动时间
        return isNeedReport();
    }

    public static long setLiveStartTime(long liveStartTime) {
        LiveTimeTracker.liveStartTime = liveStartTime;
        return liveStartTime;
    }

    public static void triggerReport() {
        reportLiveTime();
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Starts a beat chain 5 seconds from now; each call starts another chain.
     */
    public static void startHeartbeat() {
        Message heartMsg = Message.obtain();
        heartMsg.what = WHAT_HEARTBEAT;
        heartMsg.arg1 = 1;
        handler.sendMessageDelayed(heartMsg, 5 * 1000);
    }
}
