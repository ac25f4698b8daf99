/*
 * Compile-time constants for this build: a debug flag, the build type, the package name, a -1
 * default code and an empty string.
 */
package app.net;

public final class BaseApiConfig {
    public static final boolean isDebug = false;
    public static final String buildType = "release";
    public static final String packageName = "com.valmelor.android.base_api";
    public static final int DEFAULT_CODE = -1;
    public static final String EMPTY_STRING = "";
}
