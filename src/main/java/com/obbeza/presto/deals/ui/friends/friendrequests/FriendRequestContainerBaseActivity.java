package com.obbeza.presto.deals.ui.friends.friendrequests;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import requests.FriendRequestContainerComponent;

/**
 * This holds the injection setup for FriendRequestContainerActivity, so the subclass only has to
 * declare its fields.
 */
abstract class FriendRequestContainerBaseActivity extends BaseActivity implements pk.c_2 {
  private volatile mk.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  FriendRequestContainerBaseActivity() {
    super();
    // Registering here means injection happens inside super.onCreate, before the subclass body
    // reads user.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.c_2() {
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
    // If the application is not a pk.b_2, the holder stays null and onDestroy skips clear().
    if (!(getApplication() instanceof pk.b_2)) {
      return;
    }

    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected mk.a_2 createComponentManager() {
    return new mk.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final mk.a_2 componentManager() {
    // Double-checked locking: the volatile field makes the manager visible to all threads, and the
    // lock ensures it is created only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Repeat context-available callbacks are ignored, so fields are injected only once.
    if (!injected) {
      injected = true;
      ((FriendRequestContainerComponent) generatedComponent()).injectFriendRequestContainerActivity(pk.e_2.<FriendRequestContainerActivity>unsafeCast(this));
    }
  }

  private mk.i_2 savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This depends on super.onCreate having run first.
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
