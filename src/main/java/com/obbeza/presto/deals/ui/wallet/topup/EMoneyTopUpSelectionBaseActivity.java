/*
 * Adds Hilt dependency injection to the top-up selection activity that extends this base. The
 * activity component manager is created lazily and at most once. The constructor registers a
 * listener, so members are injected when the activity's context becomes available, which
 * ComponentActivity dispatches from its onCreate. Afterwards onCreate binds the saved-state
 * holder, which onDestroy clears. View models obtained through the default factory come from
 * Hilt's activity factory, which wraps the superclass factory.
 */
package com.obbeza.presto.deals.ui.wallet.topup;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import topupselection.injection.EMoneyTopUpSelectionInjector;

    abstract class EMoneyTopUpSelectionBaseActivity extends BaseActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked locking in componentManager gives other threads a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Overridable factory hook. componentManager calls it inside the lock, and only while no manager
   * exists yet.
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
    // The unsynchronized check skips the lock once a manager exists. The second check inside the
    // lock stops two threads that both saw null from each creating a manager.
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
   * Runs only when the Application is a Hilt GeneratedComponentManager. Otherwise the holder stays
   * null.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives the default ViewModel creation extras, so saved-state handles
      // for injected view models can be built.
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
   * Only registers the listener. Injection itself waits until a context is available, because the
   * component cannot be reached before then.
   */
  EMoneyTopUpSelectionBaseActivity() {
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
   * Guards inject so component injection runs once, even if the listener fires again or a subclass
   * calls inject.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means a second call made during injection returns at
      // once. The cast to EMoneyTopUpSelectionActivity requires the runtime class to be that
      // activity or a subclass.
      injected = true;
      ((EMoneyTopUpSelectionInjector) generatedComponent()).injectEMoneyTopUpSelectionActivity((EMoneyTopUpSelectionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, by which point the context-available listener has already
    // injected members.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
