/*
 * Adds Hilt injection to the friend invite screen. The constructor registers a context-available
 * listener whose inject() call, guarded by a flag, asks the activity component to fill
 * FriendInviteActivity's fields once. The component manager is created lazily under a lock and
 * shared by generatedComponent() and by the saved state setup in onCreate, which onDestroy later
 * clears. The default ViewModel factory is wrapped so ViewModelProvider lookups can go through
 * Hilt.
 */
package com.obbeza.presto.deals.ui.friends.friendinvite;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.injection.FriendInviteActivityInjector;

abstract class FriendInviteBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first null check in componentManager() sees a manager published by
   * another thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second context-available event cannot inject the fields
   * twice.
   */
  private boolean injected = false;

  FriendInviteBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hands the view model creation extras to the saved state handle holder when it is invalid.
   */
  private void initSavedStateHandleHolder() {
    // If the application is not a GeneratedComponentManager, the holder stays null and onDestroy skips clear().
    if (!(getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
      return;
    }

    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are handed over only when the holder reports itself invalid; otherwise the holder is
    // left untouched.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager between
        // the first check and acquiring the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in as the fallback that Hilt's factory wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FriendInviteActivityInjector) generatedComponent()).injectFriendInviteActivity(dagger.hilt.internal.UnsafeCasts.<FriendInviteActivity>unsafeCast(this));
    }
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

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
}
