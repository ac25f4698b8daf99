package app.wallpaper.base.common;

/**
 * Fixed release build constants, in which DEBUG is always false.
 */
public final class AppBuildConfig {
   public static final boolean DEBUG = false;
   public static final String BUILD_TYPE = "release";
   public static final String APPLICATION_ID = "com.valmelor.android.base_api_interface";
   public static final int VERSION_CODE = 1;
   public static final String VERSION_NAME = "1.0";
}
