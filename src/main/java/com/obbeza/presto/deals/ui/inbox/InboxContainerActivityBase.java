/*
 * Connects InboxContainerActivity to Hilt. A context-available listener added in the constructor
 * calls inject(), which casts this to the concrete activity and has the activity component fill
 * its user field, once only. The component manager is built lazily under a lock. The
 * SavedStateHandleHolder is prepared in onCreate and cleared in onDestroy.
 */
package com.obbeza.presto.deals.ui.inbox;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import inbox.InboxContainerActivityInjector;

abstract class InboxContainerActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager() reads it without the lock first, and that read must never
   * see a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Turns repeat inject() calls into no-ops, so the user field is assigned once.
   */
  private boolean injected = false;

  InboxContainerActivityBase() {
    super();
    // Adding the listener here puts it in place before the context-available callback can run.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // The holder is created only when the application is a GeneratedComponentManager. Otherwise it stays null for the
    // life of the activity.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // When the holder reports invalid, it is given this activity's default creation extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Creates the component manager once, guarded by componentLock.
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so racing callers end up sharing a single manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt view models through the activity component and leaves the others to the super
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flagged before the component call, so a call made again during injection stops at the
      // check.
      injected = true;
      ((InboxContainerActivityInjector) generatedComponent()).injectInboxContainerActivity(dagger.hilt.internal.UnsafeCasts.<InboxContainerActivity>unsafeCast(this));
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
    // Stays null if the application was not a GeneratedComponentManager in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
