/*
 * Wires Hilt dependency injection into the settings screen. A context-available listener
 * registered in the constructor calls inject() once, which casts the component from
 * componentManager() to SettingsActivityInjector and fills SettingsActivity's fields.
 * componentManager() builds its ActivityComponentManager lazily under a lock and caches it.
 * onCreate fetches the SavedStateHandleHolder only when the application is a
 * GeneratedComponentManager, and onDestroy clears it. The default ViewModel factory is Hilt's
 * activity factory, which wraps the superclass factory.
 */
package com.obbeza.presto.deals.ui.account.settings.main;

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

import app.di3.SettingsActivityInjector;

abstract class BaseSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager from
   * another thread.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;
  
  BaseSettingsActivity() {
    _initHiltInternal();
  }
  
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener fires during ComponentActivity's onCreate, so injected fields are set
        // before the subclass's onCreate body runs.
        inject();
      }
    });
  }
  
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so an already valid
      // holder keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
  
  protected void inject() {
    // The flag makes repeated calls no-ops, so dependencies are injected only once per instance.
    if (!injected) {
      injected = true;
      ((SettingsActivityInjector) generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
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
    // Double-checked locking: the second check inside the lock stops two threads that both saw
    // null from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
