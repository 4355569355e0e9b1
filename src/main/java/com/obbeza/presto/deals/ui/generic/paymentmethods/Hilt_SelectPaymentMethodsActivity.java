/*
 * Wires Hilt injection into the payment-methods activity. The constructor registers a
 * context-available listener, so injection through SelectPaymentMethodsActivityInjector happens
 * once, before onCreate. The lazily built component manager supplies generatedComponent, the
 * saved-state holder used in onCreate, and the view-model factory. The holder is cleared when the
 * activity is destroyed.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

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

public abstract class Hilt_SelectPaymentMethodsActivity extends SingleActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked locking in componentManager, so other threads never see a
   * partly constructed manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Prevents a second injection if the context-available callback fires again. It is set before
   * the injector call.
   */
  private boolean injected = false;

  Hilt_SelectPaymentMethodsActivity() {
    super();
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

  private void initSavedStateHandleHolder() {
    // only set up when the application is managed by Hilt
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the activity's default creation extras, and a valid one is
      // left unchanged.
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
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Lets Hilt-annotated view models be created from the activity component, and delegates
    // everything else to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SelectPaymentMethodsActivityInjector injector =
              ((SelectPaymentMethodsActivityInjector) generatedComponent());
      injector.injectSelectPaymentMethodsActivity(UnsafeCasts.<SelectPaymentMethodsActivity>unsafeCast(this));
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

  /**
   * Creates the manager at most once: the first null check avoids locking after creation, and the
   * second, under the lock, settles a race between threads.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
