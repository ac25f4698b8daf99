package com.syvinor.kingclean;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.clean.supersec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.7";
  public static final boolean isInitNet = true;
  public static final String CHANNEL = "4";
  public static final boolean LOG_DEBUG = false;
}
