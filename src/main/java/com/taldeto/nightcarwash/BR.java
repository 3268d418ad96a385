/*
 * Declares a single public integer constant, _all, holding the value zero.
 */
package com.taldeto.nightcarwash;

public class BR {
  public static final int _all = 0;
}
