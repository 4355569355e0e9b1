/*
 * Handles Hilt setup for LuckyMoneyOpenedActivity. The constructor registers a context-available
 * listener that injects the activity's members, once, through the lazily created component.
 * onCreate then prepares the saved-state holder for Hilt view models, and onDestroy clears it.
 * getDefaultViewModelProviderFactory returns Hilt's activity factory wrapping the superclass
 * factory, which is how LuckyMoneyOpenedActivity obtains its view model.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import wallet.injection.LuckyMoneyOpenedInjector;

    abstract class LuckyMoneyOpenedBaseActivity extends BaseActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager never sees a partly constructed manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Hook for supplying the manager. componentManager calls it inside the lock, and only while none
   * exists.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: after the first creation, later calls return without taking the
    // lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Runs only for an Application that is a GeneratedComponentManager. In any other case the
    // holder stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder first gets the default creation extras, so SavedStateHandle-based view
      // models can be created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injection is deferred to the context-available callback, because the component needs a
   * context.
   */
  LuckyMoneyOpenedBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Ensures inject performs component injection only once per activity instance.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does nothing. The cast requires
      // this object to be a LuckyMoneyOpenedActivity.
      injected = true;
      ((LuckyMoneyOpenedInjector) generatedComponent()).injectLuckyMoneyOpenedActivity((LuckyMoneyOpenedActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After super.onCreate, when members are already injected.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Holder is null when the application is not a GeneratedComponentManager.
      savedStateHandleHolder.clear();
    }
  }
}
