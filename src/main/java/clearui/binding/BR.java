/*
 * Integer ids for bindable property names, numbered 0 to 11 with no gaps; each value matches the
 * name that InnerBrLookup in ClearUiDataBinderMapper stores under that number.
 */
package clearui.binding;

public class BR {
  public static final int ALL = 0;
  public static final int URL_MODEL = 5;
  public static final int NOTIFY = 7;
  public static final int VIEW_MODEL = 6;
  public static final int CLEAN = 1;
  public static final int SETTING_MODEL = 3;
  public static final int HANDLER = 10;
  public static final int LOADING = 8;
  public static final int LEFT_ICON = 2;
  public static final int TITLE = 4;
  public static final int ADAPTER = 9;
  public static final int CLEAN_MODEL = 11;
}
