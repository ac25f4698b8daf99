package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.net.http.AsyncRequest;
import app.update.dialog.Signer;

/**
 * Runs the update checker against a local HttpServer and records what it posts and which callback
 * fires.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private Application app;
    private HttpServer server;
    /**
     * Bodies of every POST to the update endpoint, in arrival order.
     */
    private final List<String> posts = new ArrayList<>();
    /**
     * Each test sets this before checking; the handler calls reply.getBytes, so a null here fails
     * inside the server thread.
     */
    private String reply;
    /**
     * shown[0] counts onShow and shown[1] counts onDismiss; check() waits until either grows.
     */
    private final int[] shown = new int[2];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port; base() reads back the one actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/app/getApkUpdate", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            respond(exchange, reply.getBytes(StandardCharsets.UTF_8));
        });
        // Serves 1234 zero bytes, the same size the reply states as appsize and the test expects
        // of update.apk.
        server.createContext("/app.apk", exchange -> respond(exchange, new byte[1234]));
        server.start();
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /**
     * Polls up to 100 times 20 ms, about 2 s, idling the main looper so work posted to it runs. It
     * returns without failing if neither callback fires, so callers must assert the counts.
     */
    private UpdateChecker check(FragmentActivity activity) throws InterruptedException {
        UpdateManager.getInstance().init(app, activity, new UpdateCallback() {
            @Override public void onShow() { shown[0]++; }
            @Override public void onDismiss() { shown[1]++; }
        });
        UpdateChecker checker = (UpdateChecker) UpdateManager.getInstance().getUpdateClient();
        checker.apiUrl = base() + "/api/app/getApkUpdate";
        // Baseline, so a later check in the same test waits for a new callback rather than an
        // earlier one.
        int before = shown[0] + shown[1];
        checker.checkUpdate(activity);
        for (int i = 0; i < 100 && shown[0] + shown[1] == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return checker;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalledOncePerDay() throws Exception {
        reply = "{\"code\":200,\"data\":{\"package_name\":\"com.syvinor.kingclean\",\"version\":8,\"url\":\""
                + base() + "/app.apk\",\"appsize\":1234}}";
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        check(activity);
        assertEquals(1, shown[0]);
        String body = posts.get(0);
        assertTrue(body.contains("package_name=com.syvinor.kingclean"));
        assertTrue(body.contains("version=7"));
        assertTrue(body.contains("channel_key=vivo"));
        // The signed string joins the pairs as key=value with no separator, in key order:
        // channel_key, package_name, version.
        assertTrue(body.contains("sign=" + Signer.sign("channel_key=vivopackage_name=com.syvinor.kingcleanversion=7")));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // The download runs off the main thread, so poll for the install intent the same way
        // check() polls.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1234, new File(activity.getExternalCacheDir(), "update.apk").length());

        posts.clear();
        // A second check the same day must send nothing; the sleep gives a request that should not
        // come time to arrive.
        UpdateManager.getInstance().getUpdateClient().checkUpdate(activity);
        Thread.sleep(200);
        assertTrue(posts.isEmpty());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        reply = "{\"code\":200,\"data\":{\"version\":7}}";
        check(Robolectric.setupActivity(FragmentActivity.class));
        assertEquals(0, shown[0]);
        assertEquals(1, shown[1]);
    }

    @Test
    public void appWithoutMetaDataChecksWithTheDefaultChannel() throws Exception {
        reply = "{\"code\":200,\"data\":{\"version\":7}}";
        // With no manifest meta-data the checker must still send a channel, falling back to
        // default_channel.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        check(Robolectric.setupActivity(FragmentActivity.class));
        assertTrue(posts.get(0).contains("channel_key=default_channel"));
    }

    @Test
    public void signedUrlIsEncodedAndThePoolKeepsItsRequests() {
        // Puts one request in the pool before the loop.
        AsyncRequest.recycle(new AsyncRequest(base(), null, null, null));
        Bundle values = new Bundle();
        values.putString("q", "a b&c");
        // Runs MAX_POOL_SIZE + 2 times, more than the pool holds, and every pass must give the
        // same URL. The space is sent as "+" and "&" as "%26", while the sign covers the unencoded
        // "q=a b&c".
        for (int i = 0; i <= AsyncRequest.MAX_POOL_SIZE + 1; i++) {
            assertEquals(base() + "/x?q=a+b%26c&sign=" + Signer.sign("q=a b&c"), AsyncRequest.fetchSync(base() + "/x", values));
        }
    }

    @Test
    public void channelKeyIsReadFromAnotherPackagesApk() throws Exception {
        File apk = new File(app.getCacheDir(), "other.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/appinfo.json"));
            zip.write("{\"channel_key\":\"ch-42\"}".getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.other.app";
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // Reads META-INF/appinfo.json from the package's sourceDir; an unknown package gives an
        // empty map, not null.
        HashMap<String, String> channel = UpdateChecker.readChannelKey(app, "com.other.app");
        assertEquals("ch-42", channel.get("channel_key"));
        assertTrue(UpdateChecker.readChannelKey(app, "com.missing.app").isEmpty());
    }
}
