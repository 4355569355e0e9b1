/*
 * Hilt base for AddMobileActivity on top of RxAppCompatActivity: it injects the activity once a
 * context is available and manages its Hilt component and saved-state holder. The constructor
 * registers a listener that calls inject, which AndroidX runs during onCreate, so fields such as
 * otpTool are set before AddMobileActivity's own work after super.onCreate. inject casts the
 * component from the lazily created ActivityComponentManager to AddMobileActivityInjector.
 * onCreate then links the SavedStateHandleHolder, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.completeprofile.AddMobileActivityInjector;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

abstract class Hilt_AddMobileActivity extends RxAppCompatActivity implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single pass, even if the context-available listener fires more than once.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_AddMobileActivity() {
    _initHiltInternal();
  }


  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            Hilt_AddMobileActivity.this.inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Without a component-holding application no holder is stored, and the null check in onDestroy
    // then skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      final SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * @return The component manager for this Activity, created lazily once.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: after the first creation the lock is skipped,
    // and the inner check stops a racing thread from making a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager each time it is called.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Returns the generated component used to inject this Activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested from this activity go through Hilt's
    // activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddMobileActivityInjector) generatedComponent()).injectAddMobileActivity(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
