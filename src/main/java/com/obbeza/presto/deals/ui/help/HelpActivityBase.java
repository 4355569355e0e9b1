/*
 * Connects HelpActivity to Hilt. The constructor registers a context-available listener that calls
 * inject(), which casts this to HelpActivity and asks the activity component to fill its fields at
 * most once. The component manager is created lazily and shared by generatedComponent() and the
 * saved-state setup. onCreate prepares the SavedStateHandleHolder, and onDestroy clears it, so the
 * holder is tied to this activity's lifetime.
 */
package com.obbeza.presto.deals.ui.help;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.help.HelpActivityInjector;

abstract class HelpActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that sees a non-null value also sees a fully built manager, which the
   * unlocked first check in componentManager() depends on.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() assign fields at most once, even if the listener fires again.
   */
  private boolean injected = false;

  HelpActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application is a GeneratedComponentManager. Otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default ViewModel creation extras, so saved-state handles
      // can be built from them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Creates the component manager once, guarded by componentLock.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock, so two threads that both saw null still create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built through the activity component, with
    // the super factory used for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made again during injection returns at once; the cast to
      // HelpActivity holds because that is the concrete subclass.
      injected = true;
      ((HelpActivityInjector) generatedComponent()).injectHelpActivity(dagger.hilt.internal.UnsafeCasts.<HelpActivity>unsafeCast(this));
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
    // Null when the application is not a GeneratedComponentManager, because
    // initSavedStateHandleHolder leaves it unset in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
