/*
 * Integer ids for bindable property names. DataBinderMapperImpl's InnerBrLookup maps each value
 * from 0 to 7 back to the same name.
 */
package com.landalin.tpformlib;

public class BR {
  public static final int _all = 0;

  /** generated */
  public static final int conversationViewModel = 1;

  /** generated */
  public static final int model = 2;

  /** generated */
  public static final int statusModel = 3;

  /** generated */
  public static final int uiHandler = 4;

  /** generated */
  public static final int userModel = 5;

  /** generated */
  public static final int viewHolder = 6;

  /** generated */
  public static final int vm = 7;
}
