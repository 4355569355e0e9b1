/*
 * Runs dependency injection for the membership-termination screen before the subclass's onCreate
 * work. The constructor adds a context-available listener that calls inject() once, and injection
 * casts the component to MembershipTerminationActivityInjector. componentManager() builds a single
 * ActivityComponentManager lazily under a lock, and both generatedComponent() and the saved-state
 * setup use it. onCreate obtains the saved-state holder when the application is a generated
 * component manager, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.account.settings.terminatemembership;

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

public abstract class Hilt_MembershipTerminationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager() never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentLock = new Object();

  /**
   * This constructor sets up a {@link OnContextAvailableListener} to call {@link
   * #inject()} when the context is available in order to be used in {@link
   * #onCreate(Bundle)}.
   */
  Hilt_MembershipTerminationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The context becomes available before onCreate, so the fields are injected before the
    // subclass uses them.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Set on first injection, so repeated context callbacks do not inject the activity again.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MembershipTerminationActivityInjector) generatedComponent()).injectMembershipTerminationActivity(UnsafeCasts.<MembershipTerminationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity factory can build view models through the component and falls back to the
    // platform default given here.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    // Skipped for applications that are not generated component managers, which leaves the holder
    // null for onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // New extras are supplied only when the holder is invalid.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
