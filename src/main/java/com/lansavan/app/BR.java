package com.lansavan.app;

/**
 * Property ids for notifyPropertyChanged. Only _all is named here; the bindings pass their other
 * ids as literals.
 */
public class BR {
  public static final int _all = 0;
}
