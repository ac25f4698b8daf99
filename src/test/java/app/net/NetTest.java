package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valmelor.android.api_tj.ad_tj.ADTJ;
import com.valmelor.android.api_tj.ad_tj.AdInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.common.util.HashUtils;
import app.live.LiveTimeTracker;
import app.net.util.SignUtils;
import app.startup.task.OaidInitTask;
import app.startup.task.SdkManager;
import app.netinfo.util.PayloadCodec;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import tracking.OnceEventTracker;

/**
 * Runs NetManager against a local MockWebServer and checks the signed envelope every request
 * carries, plus how replies reach the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private Application app;
    private MockWebServer server;
    /**
     * Callbacks arrive on other threads, so results go through a blocking queue that the tests
     * poll with a timeout.
     */
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        // Both hosts point at the mock server, so requests land there whichever host NetManager
        // picks.
        NetManager.getInstance().testHost = server.url("/").toString();
        NetManager.getInstance().prodHost = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The request envelope: checks the sign over the other fields and returns the decoded data. */
    private JSONObject envelope(RecordedRequest request) throws Exception {
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // A TreeMap keeps the fields in key order, so the joined string is the same for the same
        // fields however the JSON iterates them.
        Map<String, String> fields = new TreeMap<>();
        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
            String k = it.next();
            fields.put(k, body.getString(k));
        }
        String key = PayloadCodec.secretKey;
        // The expected sign is the uppercase MD5 of the joined fields, then "&key=", then the last
        // 16 characters of PayloadCodec.secretKey.
        assertEquals(HashUtils.md5(SignUtils.joinParams(fields, "sign") + "&key=" + key.substring(key.length() - 16)).toUpperCase(),
                body.getString("sign"));
        assertTrue(body.has("appid") && body.has("timestamp") && body.has("version"));
        return new JSONObject(PayloadCodec.decrypt(body.getString("data")));
    }

    private JsonCallback recorder() {
        return new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // LinkedBlockingQueue rejects null elements, so a null success is recorded as the
                // string "null".
                results.add(json == null ? "null" : json);
            }

            @Override
            public void onError(int code, Throwable e) {
                // The code is queued as a boxed Integer, so assertions compare it against int
                // values.
                results.add(code);
            }
        };
    }

    /**
     * Builds the reply shape {"code": code, "data": {"response": response}} that NetManager
     * unwraps.
     */
    private static String reply(int code, String response) throws Exception {
        return new JSONObject().put("code", code).put("data", new JSONObject().put("response", response)).toString();
    }

    @Test
    public void adEventIsPostedAsSignedEnvelope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        AdInfo info = new AdInfo();
        info.setAdSourceId("src1");
        ADTJ.onAdShow("u1", "in_splash", info);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/event/ad", request.getPath());
        JSONObject data = envelope(request);
        assertEquals("ad_show", data.getString("event"));
        assertEquals("in_splash", data.getString("page"));
        assertTrue(data.getString("info").contains("src1"));
        assertTrue(data.has("androidid") && data.has("channel") && data.has("os_sdk_version"));
        // The analytics copy keeps the page but must hold no device ids.
        Map<String, Object> umeng = MobclickAgent.lastEvents.get("ad_show");
        assertEquals("in_splash", umeng.get("page"));
        assertTrue("no device ids in analytics", !umeng.containsKey("androidid") && !umeng.containsKey("imei"));
    }

    @Test
    public void startupOaidAndAndroidIdGoIntoTheEnvelope() throws Exception {
        // Startup init and the OAID task run, and the Android ID is set, before the request is
        // made, so both values are in place when the envelope is built.
        SdkManager.init(app);
        new OaidInitTask().run();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "aid9");
        server.enqueue(new MockResponse().setBody("{}"));
        tracking.AdEventReporter.reportRequest("lock", "u2");
        JSONObject data = envelope(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals(vallavel.com.novel.ad.AdConstants.cachedValue, data.getString("oaid"));
        assertEquals("aid9", data.getString("androidid"));
    }

    @Test
    public void callerMapKeepsNoDeviceIds() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Map<String, Object> params = new HashMap<>();
        params.put("event", "x");
        NetManager.getInstance().post(app, "event/ad", params, new okhttp3.Callback() {
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
            }
        });
        // post adds its device fields to the envelope, not to the caller's map, so the map keeps
        // its single entry.
        assertEquals(1, params.size());
        server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void onceEventPostsDialogShowAndReportsOutsideOnce() throws Exception {
        // Three replies are queued, so no tracked call waits on an empty queue.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        String key = OnceEventTracker.generateUuid();
        OnceEventTracker.trackOnce("lock", key, "page");
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/event/dialog", request.getPath());
        JSONObject data = envelope(request);
        assertEquals("show", data.getString("req_type"));
        assertEquals("lock", data.getString("key_type"));
        // The event is removed, not read, so the null check below sees only what the repeated
        // calls report.
        Map<String, Object> outside = MobclickAgent.lastEvents.remove("outside_request_success");
        assertEquals("lock", outside.get("routeFrom"));
        OnceEventTracker.trackOnce("lock", key, "page");
        OnceEventTracker.trackOnce("lock", key, "page");
        // Repeats with the same key report no second outside_request_success, but a further dialog
        // post is still expected.
        assertNull(MobclickAgent.lastEvents.get("outside_request_success"));
        assertEquals("/event/dialog", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void subscribeDecodesResponse() throws Exception {
        server.enqueue(new MockResponse().setBody(reply(0, PayloadCodec.encode("{\"open\":true}"))));
        NetManager.getInstance().subscribe(app, "version/switchLog", new HashMap<>(), "from_delay", new TreeMap<>(), recorder());
        Object result = results.poll(5, TimeUnit.SECONDS);
        assertTrue(((JSONObject) result).getBoolean("open"));
        assertTrue(envelope(server.takeRequest()).has("random_group_id"));
    }

    @Test
    public void undecodableJsonGoesToOnErrorOnly() throws Exception {
        server.enqueue(new MockResponse().setBody(reply(0, PayloadCodec.encode("not json"))));
        NetManager.getInstance().postWithCallback(app, "version/a", new HashMap<>(), new TreeMap<>(), recorder());
        // A reply whose decoded payload is not JSON reaches onError with 0, the code that reply
        // carried.
        assertEquals(0, results.poll(5, TimeUnit.SECONDS));
        // The half-second poll shows that no onSuccess follows the error.
        assertNull(results.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void errorsGoToOnError() throws Exception {
        // A fake Wi-Fi connection gives the device a known MAC, which must appear in the envelope
        // as dmac.
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        server.enqueue(new MockResponse().setBody(reply(3, "")));
        server.enqueue(new MockResponse().setBody("<html>"));
        NetManager.getInstance().reportSwitchLog(app, "log", recorder());
        // A reply with a non-zero code gives -1.
        assertEquals(-1, results.poll(5, TimeUnit.SECONDS));
        NetManager.getInstance().reportSwitchLog(app, "log", recorder());
        // A body that is not JSON gives -2.
        assertEquals(-2, results.poll(5, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest();
        assertEquals("/version/switchLog", request.getPath());
        assertEquals("the device MAC goes as dmac", "aa:bb:cc:dd:ee:ff", envelope(request).getString("dmac"));
        server.shutdown();
        NetManager.getInstance().reportSwitchLog(app, "log", recorder());
        // With the server down, the connection failure also gives -1.
        assertEquals(-1, results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void heartbeatAddsTimeAndReportsAfterTenMinutes() throws Exception {
        MMKV kv = MMKV.defaultMMKV();
        // The last report was 11 minutes ago, past the ten-minute mark, so the first beat reports.
        kv.encode("live:time:lastreport", System.currentTimeMillis() - 11 * 60 * 1000L);
        kv.encode("live:time", 42000L);
        kv.encode("uuid:user", "old");
        // The response headers are delayed by one second, which leaves time to add a beat while
        // the report is in flight.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\"}").setHeadersDelay(1, TimeUnit.SECONDS));
        LiveTimeTracker.startHeartbeat();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/event/active", request.getPath());
        JSONObject data = envelope(request);
        assertEquals(42000L, data.getLong("time"));
        assertEquals("old", data.getString("uuid"));
        // After the report succeeds, only the reported 42000 is subtracted: 49000 - 42000 = 7000.
        kv.encode("live:time", 42000L + 7000L); // a beat while the report is in flight
        // Polls for up to 50 × 100 ms = 5 s while the main looper runs the success handling.
        for (int i = 0; i < 50 && kv.decodeLong("live:time", -1L) != 7000L; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("only the reported time is taken off", 7000L, kv.decodeLong("live:time", -1L));
        // A successful report replaces the stored uuid:user.
        assertNotEquals("old", kv.decodeString("uuid:user"));
        // Another 30 s of beats sends nothing, because the report time was just reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, server.getRequestCount());
    }
}
