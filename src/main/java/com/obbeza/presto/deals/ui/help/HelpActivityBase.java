package com.obbeza.presto.deals.ui.help;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import app.help.HelpActivityInjector;

/**
 * Injection base for HelpActivity. Injection is triggered from a context-available listener added
 * in the constructor, so fields are ready before onCreate.
 */
abstract class HelpActivityBase extends BaseActivity implements pk.c_2 {
  private volatile mk.a_2 componentManager;

  private final Object componentLock = new Object();

  private mk.i_2 savedStateHandleHolder;

  private boolean injected = false;

  HelpActivityBase() {
    super();
    _initHiltInternal();
  }

  /**
   * The listener is registered in the constructor so it is in place before the activity receives
   * its context.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new c.c_2() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application is a pk.b_2. Otherwise savedStateHandleHolder
    // stays null.
    if (getApplication() instanceof pk.b_2) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Creates the component manager once, guarded by componentLock.
  @Override
  public final mk.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock keeps two threads that both saw null from creating two
        // instances. The volatile field lets later calls skip the lock.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected mk.a_2 createComponentManager() {
    return new mk.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated context callbacks inject at most once.
    if (!injected) {
      injected = true;
      ((HelpActivityInjector) generatedComponent()).injectHelpActivity(pk.e_2.<HelpActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the application check in initSavedStateHandleHolder failed, so
    // clearing is skipped then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
