/*
 * Wires AccountMigrationActivity into Hilt from a base class visible only inside this package. Its
 * constructor registers a context-available listener that calls inject, so the fields are set by
 * the time a subclass's onCreate continues after super.onCreate. One lazily created component
 * manager backs the injection, generatedComponent and the SavedStateHandleHolder, which is
 * prepared after super.onCreate and cleared after super.onDestroy. View models are created through
 * Hilt's activity factory, which wraps the default factory.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration;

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

import migration.MigrationComponent;

abstract class Hilt_AccountMigrationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread that sees a non-null value in the unlocked check of componentManager
   * also sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector call, so the flag stays true even if that call throws.
   */
  private boolean injected = false;

  Hilt_AccountMigrationActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects the activity once a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Applies only when the application holds a Hilt component; otherwise savedStateHandleHolder
    // stays null and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder that is already valid keeps its current extras; only an invalid one receives this
      // activity's default creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /** Creates a {@link ActivityComponentManager}. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Lazily creates the component manager once, using double-checked locking. */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this activity at most once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      AccountMigrationActivity activity = UnsafeCasts.unsafeCast(this);
      ((MigrationComponent) generatedComponent()).injectAccountMigrationActivity(activity);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
