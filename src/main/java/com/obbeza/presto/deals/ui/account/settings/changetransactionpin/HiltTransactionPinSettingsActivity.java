/*
 * Injects TransactionPinSettingsActivity through a Hilt activity component from a base class. The
 * constructor adds a context-available listener, so inject runs once when androidx dispatches that
 * event during onCreate. Once super.onCreate returns, the saved-state handle holder is fetched
 * from the lazily created component manager, and it is cleared in onDestroy. generatedComponent
 * reads from the same manager. Default view model creation is routed through Hilt's activity
 * factory, which wraps the inherited factory.
 */
package com.obbeza.presto.deals.ui.account.settings.changetransactionpin;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.TransactionPinSettingsInjector;

abstract class HiltTransactionPinSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a component manager, which is why onDestroy tests it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if inject is reached more than once.
   */
  private boolean injected = false;

  HiltTransactionPinSettingsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor so the listener already exists when context availability is
    // dispatched.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Without a component-managing application there is no holder to bind.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Supplies the activity's default creation extras to a holder that lacks them, so
      // saved-state handles can be built for this activity's view models.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(/* Activity= */ this);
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
    // The flag flips first, so any re-entry skips the component lookup.
    if (!injected) {
      injected = true;
      ((TransactionPinSettingsInjector) generatedComponent())
          .injectTransactionPinSettingsActivity(UnsafeCasts.<TransactionPinSettingsActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when no holder was ever bound.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Volatile field checked twice around the lock so only one manager is ever created.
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
