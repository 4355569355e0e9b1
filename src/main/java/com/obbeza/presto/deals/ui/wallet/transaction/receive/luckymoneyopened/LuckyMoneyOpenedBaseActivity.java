package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import mk.i_2;

import wallet.injection.LuckyMoneyOpenedInjector;

    /**
     * Base for LuckyMoneyOpenedActivity only. inject() casts this to that subclass, so no other
     * class can extend it.
     */
    abstract class LuckyMoneyOpenedBaseActivity extends BaseActivity implements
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
    // The volatile field with a second check under the lock ensures createComponentManager runs
    // once, even across threads.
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

  LuckyMoneyOpenedBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor so injection precedes the subclass's onCreate body, which uses
    // pucToast and progressDialog.
    addOnContextAvailableListener(new c.c_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  protected void inject() {
    // The flag makes repeated callbacks inject only once.
    if (!injected) {
      injected = true;
      ((LuckyMoneyOpenedInjector) generatedComponent()).injectLuckyMoneyOpenedActivity((LuckyMoneyOpenedActivity) pk.e_2.unsafeCast(this));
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
    if (savedStateHandleHolder != null) {
      // Holder is null when the application is not a pk.b_2.
      savedStateHandleHolder.clear();
    }
  }
}
