/*
 * Base for CreditsTopUpActivity that connects it to the Hilt activity component and the ViewModel
 * factory chain. The constructor registers a listener, so inject() runs as soon as a Context is
 * available, before the subclass's onCreate body. componentManager() lazily builds one
 * ActivityComponentManager, which generatedComponent() and injection share. onCreate then binds a
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreditsTopUpActivity extends SingleActivity implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that repeated context-available callbacks fill the fields only once.
   */
  private boolean injected = false;

  /**
   * Package-private constructor, so only classes in this package can extend it.
   */
  Hilt_CreditsTopUpActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Sets up the SavedStateHandle holder of this Activity with its default creation extras.
   */
  private void initSavedStateHandleHolder() {
    // Skipped when the Application is not a component holder. The holder then stays null, and
    // onDestroy does nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only set CreationExtras if current ones are invalid
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Flag is set before the component call, so a nested or repeated call cannot inject twice.
    if (!injected) {
      injected = true;
      ((CreditsTopUpActivityInjector) generatedComponent()).injectCreditsTopUpActivity(UnsafeCasts.<CreditsTopUpActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The fields were already injected by the context listener at this
    // point.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local before the null check. It stays null when initSavedStateHandleHolder
    // skipped setup.
    SavedStateHandleHolder saveHandleHolder = savedStateHandleHolder;
    if (saveHandleHolder != null) {
      saveHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
