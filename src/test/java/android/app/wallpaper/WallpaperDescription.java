// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method signature, so
// WallpaperManager cannot load on SDK 35 without it. Test classpath only; never instantiated.
package android.app.wallpaper;

/**
 * Stays empty: only the class name has to resolve.
 */
public final class WallpaperDescription {
}
