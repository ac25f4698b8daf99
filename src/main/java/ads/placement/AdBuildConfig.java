/*
 * Compile-time build constants for a release library build, with DEBUG false, empty FLAVOR and
 * VERSION_CODE -1.
 */
package ads.placement;

public final class AdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valmelor.android.ad_api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
}
