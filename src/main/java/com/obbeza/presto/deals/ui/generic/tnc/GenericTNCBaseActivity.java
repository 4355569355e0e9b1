/*
 * Hilt base for GenericTNCActivity. The constructor adds a context listener that injects the
 * activity once through the generated component, and this happens during creation, before the
 * subclass's onCreate body runs. A single ActivityComponentManager is created lazily and
 * thread-safely. It provides both the component and the saved-state holder that is set up after
 * super.onCreate and cleared in onDestroy. View models come from Hilt's activity factory, which
 * wraps the default one.
 */
package com.obbeza.presto.deals.ui.generic.tnc;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.tnc.GenericTNCActivityInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class GenericTNCBaseActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager assigned under the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injecting, so any later call to inject does nothing and fields are never
   * reassigned.
   */
  private boolean injected = false;

  GenericTNCBaseActivity() {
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
      // Throws ClassCastException if the generated component does not implement
      // GenericTNCActivityInjector.
      GenericTNCActivityInjector injector = (GenericTNCActivityInjector)generatedComponent();
      injector.injectGenericTNCActivity(UnsafeCasts.<GenericTNCActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is only taken from a GeneratedComponentManager application. Otherwise it remains null
    // and is not cleared on destroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder component = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = component;
      // Only an invalid holder receives the default view model creation extras.
      if (component.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager(){
    // The first check avoids locking once the manager exists, and the second stops two threads
    // from both creating one.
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
   * Overridable hook called at most once per instance, from within componentManager's lock.
   */
  protected ActivityComponentManager createComponentManager(){
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Every view model requested from this activity goes through Hilt's factory, which falls back
    // to the superclass's default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, after injection and the creation steps that make the creation
    // extras available.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null unless the application is a GeneratedComponentManager.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
