/*
 * Hilt base for the contacts activity. Its constructor registers a context-available listener that
 * calls inject() once to fill the activity's fields from the Hilt component. It lazily creates one
 * ActivityComponentManager per instance and guards that creation with a lock. It wraps the default
 * ViewModel factory with Hilt's activity factory. When the application holds a Hilt component, it
 * also ties a SavedStateHandleHolder to onCreate and onDestroy.
 */
package com.obbeza.presto.deals.ui.friends.velnetia;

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

import velnetia.injection.VelneTiaActivityInjector;

abstract class VelneTiaBaseActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object lock = new Object();
  /**
   * Stops a second context-available callback from injecting twice.
   */
  private boolean injected = false;

  VelneTiaBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Called as the activity is created, so pucToast is set before the subclass's onCreate
            // body can use it.
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {

    // Skipped when the application does not hold a Hilt component, which leaves the holder null;
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {

      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // An invalid holder gets the default creation extras, so view models can build their
      // SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the generated {@link ActivityComponentManager}. May be overridden for other
   * implementations of {@link GeneratedComponentManagerHolder#componentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock so two threads arriving together create only one manager.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Wrapping the default factory lets ViewModelProvider(this) in the subclass return view models
    // built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  /**
   * Injects this activity's members once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VelneTiaActivityInjector) generatedComponent()).injectVelneTiaActivity(
              UnsafeCasts.<VelneTiaActivity> unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when initSavedStateHandleHolder skipped it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
