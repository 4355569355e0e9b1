/*
 * Wires SelectLoginMethodsActivity into Hilt. A listener registered in the constructor injects the
 * activity's fields once its context is available. generatedComponent and inject share one
 * component manager, built lazily on first use. The saved-state handle holder is set up after
 * onCreate and cleared after onDestroy, and view models created without an explicit factory go
 * through Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NordemexActivity extends SingleActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated Component
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so member injection runs at most once per instance, however many times inject is
   * called.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one.
   */
  NordemexActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Ties injection to the moment the activity receives its context, so nothing else has to call
    // inject.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Set up only when the application implements GeneratedComponentManager; otherwise the field stays null and
    // onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Fetching the holder goes through componentManager, so it also creates the lazily built
      // manager if it does not exist yet.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default view-model creation extras, so saved-state handles for
      // view models can be built from them.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Both casts assume the component implements SelectLoginMethodsActivityInjector and that
      // this object is a SelectLoginMethodsActivity; any other subclass fails here with a
      // ClassCastException.
      SelectLoginMethodsActivityInjector retVal = ((SelectLoginMethodsActivityInjector) generatedComponent());
      SelectLoginMethodsActivity selectLoginMethodsActivity = (SelectLoginMethodsActivity) UnsafeCasts.<SelectLoginMethodsActivity>unsafeCast(this);
      retVal.injectSelectLoginMethodsActivity(selectLoginMethodsActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is prepared only once the base activity has
    // finished its own creation.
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
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock stops two racing threads from each creating a manager.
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
