/*
 * Fixed build settings for the SDK module: package name, release build type with debug off, an
 * empty flavor and version 1 named 1.0, with the same package name also kept under a deprecated
 * field.
 */
package xm.sdk.config;

/**
 * 构建配置常量
 */
public final class SdkConstants {
    public static final String packageName = "com.dorvalor.sdk";
    public static final String buildType = "release";
    public static final boolean debugMode = false;
    
    // 产品风味（flavor）
    public static final String flavor = "";
    
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    
    @Deprecated
    public static final String legacyPackageName = "com.dorvalor.sdk";
}
