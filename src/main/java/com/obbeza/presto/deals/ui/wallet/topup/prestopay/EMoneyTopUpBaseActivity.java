/*
 * Gives EMoneyTopUpActivity its Hilt setup. A lazily created activity component manager supplies
 * the component that injects the activity's members. A context-available listener, registered in
 * the constructor, triggers that injection, so fields are filled during the onCreate dispatch.
 * onCreate then prepares the saved-state holder used by Hilt view models, and onDestroy releases
 * it. The default view-model factory is replaced by Hilt's activity factory, which falls back to
 * the superclass factory.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import topup.injection.EMoneyTopUpInjector;

    abstract class EMoneyTopUpBaseActivity extends BaseActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile is needed so the unlocked read in componentManager sees a completely constructed
   * object.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Subclasses may override this to supply another manager. It is invoked under
   * componentManagerLock.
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
    // Double-checked locking: two threads that both see null are serialized by the lock, and only
    // the first creates the manager.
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

  /**
   * Skipped when the Application is not a GeneratedComponentManager, leaving
   * savedStateHandleHolder null.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default creation extras before any injected view model
      // needs a SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which handles view models Hilt does not
    // provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Registers injection for later. Nothing is injected while the object is being constructed.
   */
  EMoneyTopUpBaseActivity() {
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
   * Prevents injecting twice if the listener fires more than once or inject is called directly.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a re-entrant call returns without injecting again. The cast
      // requires this object to be an EMoneyTopUpActivity.
      injected = true;
      ((EMoneyTopUpInjector) generatedComponent()).injectEMoneyTopUpActivity((EMoneyTopUpActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, so the members are already injected.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Holder stays null if the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
