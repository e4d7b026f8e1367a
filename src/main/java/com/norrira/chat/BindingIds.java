/*
 * Two mutable static int counters, starting at 0 and 1.
 */
package com.norrira.chat;

public class BindingIds {
  public static int nextId = 0;

  public static int defaultId = 1;
}
