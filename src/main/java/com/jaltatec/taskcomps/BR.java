/*
 * Fixed integer ids for the bindable property names, from _all at 0 up to vm at 7.
 */
package com.jaltatec.taskcomps;

public class BR {
  public static final int _all = 0;

  public static final int conversationViewModel = 1;

  public static final int model = 2;

  public static final int statusModel = 3;

  public static final int uiHandler = 4;

  public static final int userModel = 5;

  public static final int viewHolder = 6;

  public static final int vm = 7;
}
