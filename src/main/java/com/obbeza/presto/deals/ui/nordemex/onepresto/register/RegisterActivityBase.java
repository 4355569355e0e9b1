/*
 * Injects RegisterActivity with Hilt and manages the saved-state holder used by its view models. A
 * listener registered in the constructor runs inject once a context is available, which happens
 * inside super.onCreate and so before initSavedStateHandleHolder runs. Both inject and the holder
 * setup go through componentManager, which creates the ActivityComponentManager once and caches
 * it. onDestroy clears the holder that onCreate obtained.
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
import app.register.RegisterActivityInjector;

abstract class RegisterActivityBase extends SingleActivity
    implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  RegisterActivityBase() {
    _initHiltInternal();
  }

  /**
   * Injects the activity as soon as a context is available.
   */
  private void _initHiltInternal() {
    // Registered in the constructor so the listener is in place before the first context-available
    // event fires during onCreate.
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
        // Seeds the holder with the default ViewModel creation extras only when it reports itself
        // invalid; a valid holder is left unchanged.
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
      // Set before injecting, so any later context-available event skips injection.
      injected = true;
      ((RegisterActivityInjector) generatedComponent()).injectRegisterActivity((RegisterActivity) UnsafeCasts.<RegisterActivityBase>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids taking the lock once the manager exists,
    // and the second check inside the lock stops two racing threads from each creating one.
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
