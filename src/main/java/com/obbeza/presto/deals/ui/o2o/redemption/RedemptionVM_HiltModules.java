package com.obbeza.presto.deals.ui.o2o.redemption;

import androidx.lifecycle.ViewModel;

public final class RedemptionVM_HiltModules {
  private RedemptionVM_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes RedemptionVM under the ViewModel type. The method is abstract, so nothing calls
     * it directly.
     */
    public abstract ViewModel binds(RedemptionVM vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally, so the return value never varies.
     */
    public static boolean provide() {
      return true;
    }
  }
}
