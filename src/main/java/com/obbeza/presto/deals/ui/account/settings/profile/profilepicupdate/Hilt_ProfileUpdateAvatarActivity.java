/*
 * Base class that runs dependency injection for the avatar-update screen before its onCreate body
 * runs. The constructor registers a context-available listener that calls inject(), so the
 * injected fields are set by the time the subclass uses them. componentManager() creates one
 * ActivityComponentManager on first use, and generatedComponent() and the saved-state setup both
 * go through it. onCreate fetches the saved-state holder when the application is a generated
 * component manager, and onDestroy clears that holder again.
 */
package com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import profileupdate.ProfileUpdateAvatarComponent;

abstract class Hilt_ProfileUpdateAvatarActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading this outside the lock in componentManager() sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentLock = new Object();

  /**
   * This constructor sets up a {@link OnContextAvailableListener} to call {@link
   * #inject()} when the context is available in order to be used in {@link
   * #onCreate(Bundle)}.
   */
  Hilt_ProfileUpdateAvatarActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gets its context, which comes before onCreate, so
    // injection happens ahead of the subclass's setup.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called at most once per activity, from inside the lock in componentManager(); subclasses may
   * override it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads racing past the first check do not both
        // create a manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Guards inject() so the component injects this activity only once, even if the
   * context-available callback fires again.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileUpdateAvatarComponent) generatedComponent()).injectProfileUpdateAvatarActivity(UnsafeCasts.<ProfileUpdateAvatarActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so the activity factory can build view models through the
    // component, with the default as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a generated component manager, the holder stays null, and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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
    // Null here means initSavedStateHandleHolder never assigned a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
