package com.dorredex.fwalert;

/**
 * Ids of the data binding variables.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Id 1; must match the entry for "viewModel" in the mapper's BR name lookup.
   */
  public static final int viewModel = 1;
}
