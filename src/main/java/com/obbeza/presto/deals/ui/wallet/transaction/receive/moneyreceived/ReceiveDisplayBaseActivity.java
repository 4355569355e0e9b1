/*
 * Hilt base class for the receive display activity. Its constructor registers a context listener,
 * so member injection runs as soon as a context is available, during ComponentActivity's onCreate
 * and before the subclass's onCreate body. It creates the activity component manager lazily and
 * thread-safely. It supplies Hilt's view model factory. It also ties the saved-state handle holder
 * to onCreate and onDestroy.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived;

import app.wallet.receive.ReceiveDisplayInjector;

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

abstract class ReceiveDisplayBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile together with the lock below gives double-checked lazy creation, so only one manager
   * is built even if threads race.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application is a Hilt component manager; otherwise it
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view model creation extras before use.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models, such as the one the activity requests with
    // ViewModelProvider(this), can be constructed.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  protected void inject() {
    // The flag makes injection run at most once, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((ReceiveDisplayInjector) generatedComponent()).injectReceiveDisplayActivity((ReceiveDisplayActivity) UnsafeCasts.<ReceiveDisplayActivity>unsafeCast(this));
    }
  }

  // Injects the activity's members as soon as a context is available
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  ReceiveDisplayBaseActivity() {
    // Registering in the constructor ensures the listener exists before onCreate dispatches
    // context availability.
    registerContextListener();
  }
}
