/*
 * Integer ids for data-binding variable names: _all is 0, and the remaining names follow in
 * alphabetical order, numbered 1 to 8.
 */
package com.fenlabex.base_mobile;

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
