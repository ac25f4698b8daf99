package app.config;

public final class LibraryInfo {
    public static final String LIBRARY_PACKAGE = "com.wenming.library";

    /**
     * Because this is parsed from text, anything other than "true" (case-insensitive) yields
     * false.
     */
    public static final boolean DEBUG_ENABLED = Boolean.parseBoolean("true");

    public static final String BUILD_TYPE = "debug";

    /**
     * VERSION_CODE, VERSION_NAME and BUILD_TYPE are compile-time constants, copied into the
     * classes that read them.
     */
    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String EMPTY_TEXT = "";
}
