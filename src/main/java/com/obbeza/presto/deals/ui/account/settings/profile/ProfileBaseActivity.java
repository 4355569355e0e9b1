/*
 * Gives ProfileActivity its dependency-injection setup. The constructor registers a listener that
 * injects once, when a context becomes available, before the subclass's onCreate body uses the
 * injected fields. The activity component manager is created lazily and shared, and
 * generatedComponent returns its component for injection. The saved-state holder is wired on
 * create and cleared on destroy, and the default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.obbeza.presto.deals.ui.account.settings.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.injection2.ProfileActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class ProfileBaseActivity
    extends BaseActivity
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManagerInstance;
  private final Object componentLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager built by one thread fully visible
    // to others, and the lock ensures only one is created.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  ProfileBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void initSavedStateHandleHolder() {
    // Only runs when the application hosts a generated component; otherwise the holder stays null,
    // which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    // The flag prevents a second injection if the context-available event fires again.
    if (!injected) {
      injected = true;
      ((ProfileActivityInjector)generatedComponent())
          .injectProfileActivity(UnsafeCasts.<ProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private SavedStateHandleHolder savedStateHandleHolder;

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

  private boolean injected = false;
}
