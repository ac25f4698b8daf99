/*
 * Holds app identity and build settings in static fields, so the whole process reads one shared
 * copy.
 */
package app.config.core;

public class AppConfig {
    public static String appId="";
    public static String version="1.0.1";
    public static String buildTag="";
    public static String appSecret="";
    public static String appName="";
    public static String appKey="";

    public static boolean debugMode=true;



    /**
     * Each call overwrites all seven shared values, so the most recently constructed instance wins
     * process-wide.
     */
    public AppConfig(String appId, String appName, String appSecret,
                     String appKey, boolean debugMode, String version, String buildTag) {
        this.appId = appId;
        this.appName = appName;
        this.appSecret = appSecret;
        this.appKey = appKey;
        this.debugMode = debugMode;
        this.version = version;
        this.buildTag = buildTag;
    }

}
