/*
 * Integer ids for bindable variables and properties, used by setVariable and in change callbacks;
 * ALL (0) is the id that LiveData changes arrive with.
 */
package app.ui.binding;

public class BrIds {
  public static final int ALL;

  public static final int LOCK_MODEL = 1;

  public static final int TAB_CHANNEL_ID = 2;

  public static final int TAB_MODEL;

  public static final int TAB_TITLE = 4;

  public static final int LOCK_TITLE = 5;

  public static final int TAB_CHANNEL;

  public static final int CHANNEL_TITLE = 7;

  public static final int LOCK_CHANNEL = 8;

  public static final int LOCK_VIEW_MODEL = 9;

  public static final int TAB_VIEW_MODEL = 10;

  static {
    // Because these three are assigned here, they are not compile-time constants.
    ALL = 0;
    TAB_CHANNEL = 6;
    TAB_MODEL = 3;
  }
}
