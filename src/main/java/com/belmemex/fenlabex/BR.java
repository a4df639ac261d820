/*
 * Gives each listed name a fixed integer id, numbered consecutively from 0 to 8, so other code can
 * refer to names by number.
 */
package com.belmemex.fenlabex;

public class BR {
  public static final int _all = 0;

  public static final int context = 1;

  public static final int data = 2;

  public static final int routerStatus = 3;

  public static final int updateInfo = 4;

  public static final int user = 5;

  public static final int viemodel = 6;

  public static final int viewModel = 7;

  public static final int wifiEncryption = 8;
}
