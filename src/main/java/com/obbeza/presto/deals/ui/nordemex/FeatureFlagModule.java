/*
 * Supplies a flag whose provide() returns true on every call.
 */
package com.obbeza.presto.deals.ui.nordemex;

public abstract class FeatureFlagModule {

  public static boolean provide() {
      return true;
  }
}
