/*
 * Base activity that connects MaintenanceModeActivity to Hilt. Once the activity reports that a
 * context is available, it casts its component to MaintenanceModeComponent and injects the
 * activity's fields. The component manager is built lazily under a lock and reused by
 * generatedComponent and by the saved-state setup in onCreate. View models get their factory from
 * Hilt's default activity factory, which wraps the one AppCompatActivity supplies. The
 * SavedStateHandleHolder fetched in onCreate is cleared again in onDestroy.
 */
package com.obbeza.presto.deals.ui.maintenance;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MaintenanceModeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject to a single run, even if the context-available callback fires more than once.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MaintenanceModeActivity() {
    // The listener is registered in the constructor, so injection runs when ComponentActivity
    // dispatches context availability during super.onCreate, before a subclass's onCreate body
    // reads the injected fields.
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = this.createComponentManager();
        }
      }
    }

    return this.cachedComponentManager;
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MaintenanceModeActivity.this.inject();
      }
    });
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast relies on this object being a MaintenanceModeActivity; the injected flag makes any
   * later call a no-op.
   */
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((MaintenanceModeComponent)this.generatedComponent()).injectMaintenanceModeActivity((MaintenanceModeActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened and the default view-model
    // creation extras can be read.
    this.initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }

  }

  private void initSavedStateHandleHolder() {
    // Only runs when the application holds a Hilt component; otherwise the holder stays null and
    // onDestroy has nothing to clear.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // A holder that is invalid is given this activity's default creation extras, so that
      // SavedStateHandle values can be built from them.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }

  }
}
