/*
 * Holds Hilt's view model wiring for CategoryRevampVM in two nested holders: an abstract binds
 * that exposes it as a ViewModel, and a KeyModule whose provide always returns true.
 */
package com.obbeza.presto.deals.search.revamp.filter.category;

import androidx.lifecycle.ViewModel;

public final class CategoryRevampVM_HiltModules {
  private CategoryRevampVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CategoryRevampVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
