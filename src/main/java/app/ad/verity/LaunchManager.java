package app.ad.verity;

/**
 * The launch gate: whether the full (ad) mode is open, as the ad switch last said.
 */
public class LaunchManager {
    private static volatile boolean adOpen;

    public static boolean isLaunchReady() {
        return adOpen;
    }

    public static void setAdOpen(boolean open) {
        adOpen = open;
    }
}
