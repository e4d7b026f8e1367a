/*
 * Constant ids for the data-binding variables, one int per variable name.
 */
package com.norrira.chat;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int b = 2;
}
