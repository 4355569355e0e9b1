/*
 * Connects UnmannedFridgeActivity to Hilt on top of SingleActivity. When the context becomes
 * available, fields are injected once through UnmannedFridgeInjector. ViewModels are built with
 * Hilt's activity factory, and a SavedStateHandleHolder is prepared in onCreate and cleared in
 * onDestroy. All of these go through one ActivityComponentManager created lazily by
 * componentManager.
 */
package com.obbeza.presto.deals.ui.unmannedfridge;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import app.unmannedfridge.UnmannedFridgeInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class UnmannedFridgeBaseActivity extends SingleActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  /**
   * Injection is hooked up here so it runs during the activity's context setup, before the
   * fragment from onCreateFragment can use injected fields.
   */
  UnmannedFridgeBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is only set when the application is a GeneratedComponentManager; otherwise it stays null and
    // onDestroy does not clear it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras are set only on an invalid holder. A holder that is already valid
      // keeps its state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guarded by the injected flag, so a repeated context callback does not inject twice.
    if (!injected) {
      injected = true;
      ((UnmannedFridgeInjector) generatedComponent()).injectUnmannedFridgeActivity(dagger.hilt.internal.UnsafeCasts.<UnmannedFridgeActivity>unsafeCast(this));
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
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: volatile plus a recheck under the lock means only one manager is
    // ever created, even when two threads race on the first call.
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
