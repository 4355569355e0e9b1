/*
 * Injection base for GenericInsufficientBalanceActivity. The constructor registers a
 * context-available listener that calls inject, which casts the generated component to
 * GenericInsufficientBalanceInjector and hands it this activity. The component manager is created
 * lazily and is shared by generatedComponent and the saved-state setup in onCreate. The
 * saved-state holder is cleared again in onDestroy. View models from the default factory go
 * through Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.generic.insufficientbalance;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import wallet.GenericInsufficientBalanceInjector;

/**
 * Injectable base of {@link GenericInsufficientBalanceActivity}; injection runs once the context
 * becomes available.
 */
abstract class InjectableGenericInsufficientBalanceActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /** Lazily created component manager. */
  private volatile ActivityComponentManager componentManagerCache;

  /** A lock to prevent problems with Thread visibility while performing double-checked */
  private final Object componentLock = new Object();

  /** Holder of this activity's SavedStateHandle, cleared in onDestroy. */
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Whether inject() has already run. */
  private boolean injected = false;

  /**
   * Registering in the constructor makes sure the listener exists before the framework reports the
   * context as available.
   */
  InjectableGenericInsufficientBalanceActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Skipped when the application is not a generated component manager, which leaves the holder
    // null, so onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid one is left as it is.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag turns repeated context-available callbacks into no-ops, so injection happens once
    // per instance.
    if (!injected) {
      injected = true;
      ((GenericInsufficientBalanceInjector) generatedComponent())
          .injectGenericInsufficientBalanceActivity(UnsafeCasts.<GenericInsufficientBalanceActivity>unsafeCast(this));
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
    // Double-checked locking: once the volatile field is set, the read skips the lock. The second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManagerCache==null) {
      synchronized (componentLock) {
        if (componentManagerCache==null) {
          componentManagerCache=createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

}
