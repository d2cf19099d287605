/*
 * Integer ids for bindable properties, matched index-for-index with the mapper's name table.
 */
package app.reward.bonus.com.myapplication;

public class BR {
  public static final int _all = 0;

  public static final int notification = 1;
}
