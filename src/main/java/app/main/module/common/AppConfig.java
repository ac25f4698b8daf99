package app.main.module.common;

/**
 * The remote config's two splash switches ("kp", "ka"), set when the config is applied; off until then.
 */
public class AppConfig {
    /**
     * Public fields, so callers can also write them directly.
     */
    public static boolean primaryEnabled;
    public static boolean secondaryEnabled;

    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public static boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }
}
