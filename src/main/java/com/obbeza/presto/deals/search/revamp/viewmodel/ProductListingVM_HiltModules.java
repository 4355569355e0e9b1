/*
 * Holds two nested classes for ProductListingVM: BindsModule declares binding it as a ViewModel,
 * and KeyModule.provide() always returns true.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel;

import androidx.lifecycle.ViewModel;

public final class ProductListingVM_HiltModules {
  /**
   * The private constructor prevents instances; the nested classes are reached only through their
   * static or abstract members.
   */
  private ProductListingVM_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(ProductListingVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
