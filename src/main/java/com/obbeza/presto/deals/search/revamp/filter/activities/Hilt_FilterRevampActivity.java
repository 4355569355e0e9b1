/*
 * Gives FilterRevampActivity its Hilt activity component and field injection. Each constructor
 * registers a context-available listener that calls inject, and the injected flag lets only the
 * first call reach the injector. The component manager is created lazily under a lock and is then
 * reused by generatedComponent, inject and initSavedStateHandleHolder. onCreate fetches the
 * saved-state holder after the super call, and onDestroy clears it if one was taken.
 */
package com.obbeza.presto.deals.search.revamp.filter.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * FilterRevampActivity extends this base class to get a dependency component and field
 * injection.
 */
public abstract class Hilt_FilterRevampActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_FilterRevampActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_FilterRevampActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply another manager; componentManager calls it at most once
   * per activity, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building their own manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models Hilt knows about are built from this
    // activity's component, while the rest fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a Hilt component manager, because
    // initSavedStateHandleHolder then leaves the field unset.
    if (savedStateHandleHolder != null) { 
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a nested inject during injection returns at once instead
      // of injecting twice.
      injected = true;
      ((FilterRevampActivity_GeneratedInjector) generatedComponent()).injectFilterRevampActivity(UnsafeCasts.<FilterRevampActivity>unsafeCast(this));
    }
  }
}
