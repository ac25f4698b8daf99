/*
 * Fixed build values; being compile-time constants, they are inlined into the code that reads
 * them.
 */
package config;

/**
 * <p>Build Config</p>
 */
public final class BuildInfo {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String basePackage = "com.valmelor.android.base_api_factory";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
