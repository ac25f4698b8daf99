/*
 * Fixed build values for the app: its package name, a release build type with debug off, and
 * version code 1 named 1.0.
 */
package xm.sdk.ad;

/**
 * 构建配置常量
 */
public final class XmConstants {
    public static final String appPackage = "com.valmelor.xiaoman";
    public static final String buildType = "release";
    public static final boolean debugMode = false;
    
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
