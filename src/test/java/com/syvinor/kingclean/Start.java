package com.syvinor.kingclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.cyvaza.sdk.LocalGameServer;
import com.tencent.mmkv.MMKV;

import h5game.ads.api.AdSdk;
import h5game.ads.util.HttpClient;

/**
 * Starts the program as Android does (the manifest's Application, then the launcher activity), lets the
 * main looper run and follows each activity it starts; prints the texts on each screen and writes its PNG
 * under target/screens/; taps the views named in -Dtap (resource ids, in turn) on the screen or dialog that
 * shows them; with -Dgame=<game URL>, once the H5 game SDK is set up, makes the host app's game launch
 * (AdSdk.notifyEvent), its servers the local stand-in unless -Dcyvaza.baseUrl names others. -Dsettings writes the
 * program's MMKV settings first; -Dfiles=path=file,... copies files of this machine onto the device's storage;
 * -Dstarts=N starts it again when a start has run its course (its data kept); the tap "back" presses Back.
 * Run: mvn test -Dtest=Start [-Dextras=k=v,...] [-Dtap=id,...] [-Dseconds=N] [-Dgame=URL] [-Dsettings=k=v,...]
 * [-Dfiles=path=file,...] [-Dstarts=N] [-DsplashError=message]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Each live activity's controller, so Back and the move to a next screen can drive that
     * activity's lifecycle. An activity destroyed by Back is removed.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>>
            CONTROLLERS = new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Extras go onto the launcher intent before the first launch, and every restart reuses
        // that same intent.
        pairs("extras").forEach(intent::putExtra);
        // Settings are written before any activity exists, so the program reads them from its
        // first screen on.
        pairs("settings").forEach(MMKV.defaultMMKV()::encode);
        // Left null when -DsplashError is not given.
        com.anythink.splashad.api.ATSplashAd.loadError = System.getProperty("splashError"); // the AnyThink splash fails
        // Each path is relative to external storage, and its folders are made first. Files.copy
        // throws if the target already exists.
        for (java.util.Map.Entry<String, String> file : pairs("files").entrySet()) {
            File copy = new File(android.os.Environment.getExternalStorageDirectory(), file.getKey());
            copy.getParentFile().mkdirs();
            java.nio.file.Files.copy(new File(file.getValue()).toPath(), copy.toPath());
        }
        // This keeps the first intent for restarts, because intent is overwritten with each newly
        // started activity.
        Intent launcher = intent;
        int starts = Integer.parseInt(System.getProperty("starts", "1"));
        int seconds = Integer.parseInt(System.getProperty("seconds", "8"));
        // An empty -Dtap splits into a single empty string, and removing it leaves no taps.
        java.util.Deque<String> taps = new java.util.ArrayDeque<>(java.util.Arrays.asList(
                System.getProperty("tap", "").split(",")));
        taps.remove("");
        File dir = new File("target/screens");
        dir.mkdirs();
        int screen = 0;
        int screensThisStart = 0;
        java.util.Deque<Activity> behind = new java.util.ArrayDeque<>(); // the activities below, for "back"
        String game = System.getProperty("game");
        Activity activity = launch(intent);
        // Twelve screens per start ends screens that keep starting one another. The count resets
        // on each restart, but screen keeps counting so PNG names never repeat.
        while (activity != null && screensThisStart < 12) {
            screen++;
            screensThisStart++;
            // This is checked on every screen until the SDK has a context, then cleared so the
            // game launches only once.
            if (game != null && AdSdk.appContext != null) {
                System.out.println("== the host app launches the H5 game " + game);
                if (HttpClient.baseUrl == null) {
                    HttpClient.baseUrl = LocalGameServer.start();
                }
                AdSdk.notifyEvent(activity, 1, "start", game);
                game = null;
            }
            intent = null;
            // The wait is up to seconds*2 half-second steps (the default of 8 gives 16). It ends
            // early at the first activity started.
            for (int i = 0; i < seconds * 2 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(500); // in real time too: the program's own threads and clocks run meanwhile
                intent = shadowOf(app).getNextStartedActivity();
            }
            show(activity.getWindow().getDecorView(), activity.getClass().getName(), new File(dir, screen + ".png"));
            // The latest dialog may already be dismissed, so only a showing one is saved and
            // searched for taps.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View top = activity.getWindow().getDecorView();
            if (dialog != null && dialog.isShowing()) {
                top = dialog.getWindow().getDecorView();
                show(top, "dialog", new File(dir, screen + "-dialog.png"));
            }
            // Back is honoured only with an activity behind. Whether the pressed activity finished
            // decides if the one below comes back.
            if ("back".equals(taps.peek()) && !behind.isEmpty()) {
                System.out.println("== tap: " + taps.pop());
                activity.onBackPressed();
                if (activity.isFinishing()) {
                    CONTROLLERS.remove(activity).pause().stop().destroy();
                    activity = behind.pop();
                    CONTROLLERS.get(activity).restart().resume();
                }
                continue;
            }
            View tapped = taps.isEmpty() ? null
                    : top.findViewById(app.getResources().getIdentifier(taps.peek(), "id", app.getPackageName()));
            // Climbs from the found view to the nearest clickable ancestor.
            while (tapped != null && !tapped.isClickable() && tapped.getParent() instanceof View) {
                tapped = (View) tapped.getParent(); // the tap goes to the view that takes it, as on a device
            }
            if (tapped != null) {
                System.out.println("== tap: " + taps.pop());
                tapped.performClick();
                // A tap with no start seen yet keeps this screen. Anything the tap starts is
                // caught by the next round's wait.
                if (intent == null) {
                    continue;
                }
            }
            // A started intent with no component is taken as a permission request. It is answered,
            // and the same screen is watched again.
            if (intent != null && intent.getComponent() == null) {
                answerPermissions(app, activity);
                continue;
            }
            // An activity that is not finishing stays below the new one, stopped, so Back can
            // restore it.
            if (intent != null && !activity.isFinishing()) {
                behind.push(activity);
                CONTROLLERS.get(activity).pause().stop();
            }
            activity = intent == null ? null : launch(intent);
            // This runs only when a start ends with no next activity. -Dstarts=3 gives three runs,
            // and the same Application keeps its data between them.
            if (activity == null && --starts > 0) {
                System.out.println("== the user starts the program again");
                screensThisStart = 0;
                behind.clear();
                activity = launch(launcher);
            }
        }
    }

    /** The KEY=VALUE,... pairs of a system property, in order. */
    private static java.util.Map<String, String> pairs(String property) {
        // Pieces with no '=', or with '=' first, are skipped. A value may hold '='. A repeated key
        // keeps its first position but takes the last value.
        java.util.Map<String, String> pairs = new java.util.LinkedHashMap<>();
        for (String pair : System.getProperty(property, "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return pairs;
    }

    /** The user grants what the screen asks for. */
    private static void answerPermissions(Application app, Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Nothing was asked, so there is nothing to answer.
        if (request == null) {
            return;
        }
        System.out.println("== permissions granted: " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Every entry stays 0, which is PackageManager.PERMISSION_GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Only called with intents that name a component. setup() takes the activity through create,
     * start and resume to visible.
     */
    private static Activity launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static void show(View root, String name, File png) throws Exception {
        System.out.println("== screen: " + name + " (" + png + ")");
        printTexts(root);
        // This is the latest toast of the whole run, so the same text can print under several
        // screens.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // createBitmap rejects a width or height of 0, and a view not yet laid out has 0.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so its texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
