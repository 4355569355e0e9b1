package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import mk.i_2;

import topup.injection.EMoneyTopUpInjector;

    /**
     * Base for EMoneyTopUpActivity only. inject() casts this to that subclass.
     */
    abstract class EMoneyTopUpBaseActivity extends BaseActivity implements
        pk.c_2 {
  private volatile mk.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  protected mk.a_2 createComponentManager() {
    return new mk.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final mk.a_2 componentManager() {
    // The volatile read plus the second check under the lock create the instance exactly once
    // across threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private i_2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof pk.b_2) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  EMoneyTopUpBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so fields are injected before the subclass's onCreate body
    // runs.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  protected void inject() {
    // Guards against injecting twice if the callback fires again.
    if (!injected) {
      injected = true;
      ((EMoneyTopUpInjector) generatedComponent()).injectEMoneyTopUpActivity((EMoneyTopUpActivity) pk.e_2.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Holder stays null if the application is not a pk.b_2.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
