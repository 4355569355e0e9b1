package com.obbeza.presto.deals.ui.unmannedfridge;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import app.unmannedfridge.UnmannedFridgeInjector;
import mk.a_2;
import mk.i_2;

/**
 * Base for UnmannedFridgeActivity that owns the component manager and injects the activity once
 * its context is available.
 */
abstract class UnmannedFridgeBaseActivity extends SingleActivity implements pk.c_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private i_2 savedStateHandleHolder;

  private boolean injected = false;

  UnmannedFridgeBaseActivity() {
    // Registering in the constructor makes injection happen during super.onCreate, before the
    // subclass builds its fragment.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new c.c_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is only set when the application is a pk.b_2; otherwise it stays null and
    // onDestroy does not clear it.
    if (getApplication() instanceof pk.b_2) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against injecting twice if the context callback fires more than once.
    if (!injected) {
      injected = true;
      ((UnmannedFridgeInjector) generatedComponent()).injectUnmannedFridgeActivity(pk.e_2.<UnmannedFridgeActivity>unsafeCast(this));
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
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final a_2 componentManager() {
    // Double-checked locking on the volatile field creates exactly one manager, even under
    // concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
