/*
 * Holds the single binding-variable id, _all, as constant zero.
 */
package com.renbevia.renbevia;

public class BR {
  public static final int _all = 0;
}
