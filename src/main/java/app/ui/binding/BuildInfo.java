/*
 * Fixed build settings: a non-debug release build, with its application id and version code and
 * name.
 */
package app.ui.binding;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.valmelor.newsbd";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
