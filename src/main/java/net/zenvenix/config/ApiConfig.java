/*
 * Compile-time constants giving this build's debug flag, build type, package name, version code
 * and version name.
 */
package net.zenvenix.config;

public final class ApiConfig {
    public static final boolean isDebug = false;
    public static final String buildType = "release";
    public static final String packageName = "com.valmelor.android.api_tj";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
