package com.obbeza.presto.deals.ui.friends.friendinvite;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.injection.FriendInviteActivityInjector;

/**
 * This holds the injection setup for FriendInviteActivity, so the subclass only has to declare its
 * fields.
 */
abstract class FriendInviteBaseActivity extends BaseActivity implements pk.c_2 {
  private volatile mk.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  FriendInviteBaseActivity() {
    super();
    // The listener is registered in the constructor so that injection runs when the context
    // becomes available, before the subclass's onCreate body.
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
    // Double-checked locking: the volatile field publishes the manager to other threads, and the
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
    // The flag makes repeat context-available callbacks do nothing, so fields are injected only
    // once per instance.
    if (!injected) {
      injected = true;
      ((FriendInviteActivityInjector) generatedComponent()).injectFriendInviteActivity(pk.e_2.<FriendInviteActivity>unsafeCast(this));
    }
  }

  private mk.i_2 savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This needs the state set up by super.onCreate, so it runs after that call.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check returned early.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
