/*
 * Integer binding-id constants: ALL is 0, and ID_1 to ID_10 each equal the number in their name,
 * listed out of order.
 */
package app.reader.binding;

public class DataBindingIds {
  public final static int ALL = 0;
  public final static int ID_1 = 1;
  public final static int ID_10 = 10;
  public final static int ID_2 = 2;
  public final static int ID_3 = 3;
  public final static int ID_5 = 5;
  public final static int ID_4 = 4;
  public final static int ID_7 = 7;
  public final static int ID_6 = 6;
  public final static int ID_9 = 9;
  public final static int ID_8 = 8;
}
