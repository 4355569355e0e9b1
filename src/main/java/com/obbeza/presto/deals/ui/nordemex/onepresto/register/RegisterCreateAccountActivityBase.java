/*
 * Injects RegisterCreateAccountActivity with Hilt and keeps the saved-state holder for its view
 * models. The constructor registers a listener that calls inject when a context becomes available,
 * which happens during super.onCreate, before initSavedStateHandleHolder runs. The holder comes
 * from the same lazily created ActivityComponentManager that supplies the component, and onDestroy
 * clears it.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.register.RegisterCreateAccountActivityInjector;

abstract class RegisterCreateAccountActivityBase extends SingleActivity
    implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Null unless the application is a GeneratedComponentManager; onDestroy relies on this null
   * check to skip clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  RegisterCreateAccountActivityBase() {
    _initHiltInternal();
  }

  /**
   * Injects the activity as soon as a context is available.
   */
  private void _initHiltInternal() {
    // Registering here, rather than in onCreate, puts the listener in place before the first
    // context-available event fires.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {

    if (getApplication() instanceof GeneratedComponentManager) {

      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // If invalid, then initialize state.
      if(savedStateHandleHolder.isInvalid()) {
        // Only an invalid holder gets the default ViewModel creation extras; one that is already
        // valid keeps its state.
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

  protected void inject() {
    if (!injected) {
      // Flipped before the injector call, so a repeated context-available event does not inject a
      // second time.
      injected = true;
      ((RegisterCreateAccountActivityInjector) generatedComponent())
          .injectRegisterCreateAccountActivity(UnsafeCasts.<RegisterCreateAccountActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked volatile read is the fast path, and the locked recheck
    // keeps concurrent first calls from building two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable factory, invoked at most once, under the lock.
    return new ActivityComponentManager(this);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory so Hilt view models can be created, with the default
    // factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
