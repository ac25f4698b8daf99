package app.device.util;

/**
 * ROMs whose first live-wallpaper chooser is not the one to use.
 */
public class RomFlags {
    public static boolean useSecondWallpaperPicker() {
        // True for any of these three makers; every other device uses the first chooser.
        return DeviceUtils.isLg() || DeviceUtils.isSamsung() || DeviceUtils.isMeizu();
    }
}
