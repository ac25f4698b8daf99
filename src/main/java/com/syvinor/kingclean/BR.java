/*
 * Integer ids for data-binding variable names, from 0 for _all up to 10;
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names.
 */
package com.syvinor.kingclean;

public class BR {
  public static final int _all = 0;

  public static final int clean = 1;

  public static final int leftIcon = 2;

  public static final int lockModel = 3;

  public static final int settingModel = 4;

  public static final int tabChannelId = 5;

  public static final int tabModel = 6;

  public static final int tabTitle = 7;

  public static final int title = 8;

  public static final int urlModel = 9;

  public static final int viewModel = 10;
}
