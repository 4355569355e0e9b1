/*
 * Connects LoginActivity to Hilt dependency injection. The constructor registers a
 * context-available listener that calls inject(). componentManager() builds the
 * ActivityComponentManager the first time it is needed, and generatedComponent(), inject() and the
 * saved-state holder setup all reach the component through it. onCreate fetches the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import app.login.LoginActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// Injection base for LoginActivity: creates the activity component lazily and injects once a context is available.
abstract class BaseLoginActivity extends SingleActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unsynchronized first null check in componentManager() sees a fully
   * published manager written by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a second context-available callback, or a subclass calling inject()
   * directly, does not inject the activity twice.
   */
  private boolean injected = false;

  BaseLoginActivity() {
    // Registered in the constructor so injection is tied to the point at which the activity first
    // has a context.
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

  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager, the holder stays null, and onDestroy checks for that.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = ((dagger.hilt.android.internal.managers.ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid, so a holder that already
      // has extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the component manager it uses already exists by the time the
    // holder is requested.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager() calls this at most
   * once per activity.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads that both saw null from each creating a manager.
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
    // Wraps the superclass factory so Hilt-annotated ViewModels are built from the activity
    // component, while other ViewModels fall back to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a reentrant call during injection returns
      // early.
      injected = true;
      ((LoginActivityInjector) generatedComponent()).injectLoginActivity((LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
