/*
 * Numbers the bindable properties: 0 for all and 1 for model.
 */
package com.evlanix.remotedesktop.android;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
