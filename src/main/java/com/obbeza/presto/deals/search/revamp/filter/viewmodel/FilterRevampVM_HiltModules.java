/*
 * Holds Hilt's view model wiring for FilterRevampVM: an abstract binds that exposes it as a
 * ViewModel, and a KeyModule whose provide always returns true.
 */
package com.obbeza.presto.deals.search.revamp.filter.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FilterRevampVM_HiltModules {
  private FilterRevampVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FilterRevampVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
