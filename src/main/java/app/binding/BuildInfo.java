/*
 * Fixed build constants for a release build: debugging off, the application id, version code and
 * name, and a build timestamp string.
 */
package app.binding;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.valmelor.android.base_api_keep";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_TIMESTAMP = "1658815837224";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
