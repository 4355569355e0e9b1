/*
 * Hilt base for GenericSuccessActivity. The constructor registers a context listener, so inject
 * runs once the activity's context is available during creation. The activity component comes from
 * one lazily created ActivityComponentManager, and that same manager supplies the saved-state
 * holder set up after super.onCreate and cleared in onDestroy. View models are created through
 * Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.generic.success;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.success.GenericSuccessActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class GenericSuccessBaseActivity extends SingleActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by one thread is seen fully built by others reading it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject a no-op after the first call, so members are injected at most once per instance.
   */
  private boolean injected = false;

  GenericSuccessBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal(){
    addOnContextAvailableListener(new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context){
        inject();
      }
    });
  }

  protected void inject(){
    if(!injected){
      injected = true;
      // The generated component must implement GenericSuccessActivityInjector; if it does not,
      // this cast throws ClassCastException.
      GenericSuccessActivityInjector injector = (GenericSuccessActivityInjector)generatedComponent();
      injector.injectGenericSuccessActivity(UnsafeCasts.<GenericSuccessActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // Only a GeneratedComponentManager application supplies a holder. Otherwise the field stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder component = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = component;
      // An invalid holder is given this activity's default view model creation extras before any
      // view model reads saved state.
      if (component.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager(){
    // Double-checked locking: once set, the field is returned without locking, and the second
    // check inside the lock stops two threads from each creating a manager.
    if(componentManagerInstance == null){
      synchronized(componentManagerLock){
        if(componentManagerInstance == null){
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Subclasses can override this to supply a different manager; it is called at most once per
   * instance through componentManager.
   */
  protected ActivityComponentManager createComponentManager(){
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's activity factory, which is used for every
    // view model this activity requests.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
