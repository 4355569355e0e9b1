/*
 * Wires AccountMigrationConfirmAccountActivity into Hilt from a public base class. Its constructor
 * registers a context-available listener that calls inject, which casts the lazily built component
 * to AccountMigrationConfirmAccountActivityInjector and injects the activity. The same component
 * manager also supplies the SavedStateHandleHolder, which is prepared after super.onCreate and
 * cleared after super.onDestroy.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm;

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

public abstract class Hilt_AccountMigrationConfirmAccountActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked null check in componentManager never hands out a partly constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before the injector call, so a second callback returns without injecting, even if the
   * first attempt threw.
   */
  private boolean injected = false;

  Hilt_AccountMigrationConfirmAccountActivity() {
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
    // View models requested with this activity as owner go through Hilt's activity factory, which
    // is given the default factory to fall back on.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // If the application holds no Hilt component, no holder is obtained, so onDestroy has nothing
    // to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
      AccountMigrationConfirmAccountActivity activity = UnsafeCasts.unsafeCast(this);
      ((AccountMigrationConfirmAccountActivityInjector) generatedComponent()).injectAccountMigrationConfirmAccountActivity(activity);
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
