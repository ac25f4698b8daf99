/*
 * Integer ids for data-binding variables; 0 through 4 match the names in BindingMapper.BrIdNames,
 * and ALL (0) is the catch-all id.
 */
package app.binding;

public class BindingIds {
  public static final int TAB_CHANNEL_ID = 2;

  public static final int LOCK_MODEL = 1;

  public static final int TAB_MODEL = 3;

  public static final int ID_9 = 9;

  public static final int ID_5 = 5;

  public static final int ALL = 0;

  public static final int TAB_TITLE = 4;

  public static final int ID_6 = 6;

  public static final int ID_7 = 7;

  public static final int ID_10 = 10;

  public static final int ID_8 = 8;
}
