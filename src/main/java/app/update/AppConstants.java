/*
 * Build settings held as compile-time constants; being static final primitives and strings, they
 * are inlined into any code that reads them.
 */
package app.update;

public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.ymnet.update";
    public static final String EMPTY = "";

    public static final int VERSION_CODE = 1;
}
