/*
 * Binding variable IDs, which InnerBrLookup maps back to names.
 */
package com.midatix.cleaner;

public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
