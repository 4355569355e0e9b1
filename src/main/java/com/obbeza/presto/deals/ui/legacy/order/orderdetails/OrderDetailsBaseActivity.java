/*
 * Hilt base for OrderDetailsActivity. The constructor registers a context-available listener, so
 * inject runs during super.onCreate and hands the activity to
 * OrderDetailsComponent.injectOrderDetailsActivity. The activity component manager is created
 * lazily and serves both generatedComponent and the saved-state holder. The view model factory
 * wraps the default one with Hilt's. The SavedStateHandleHolder is taken in onCreate and cleared
 * in onDestroy.
 */
package com.obbeza.presto.deals.ui.legacy.order.orderdetails;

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

import orderdetailsdi.OrderDetailsComponent;

abstract class OrderDetailsBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject so that a repeated context-available callback does not inject a second time.
   */
  private boolean injected = false;

  OrderDetailsBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Runs only when the application is a Hilt component manager; a holder that reports itself
   * invalid gets this activity's default creation extras.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = ((ActivityComponentManager) componentManager()).getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before the component call, so a re-entrant call returns at once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      OrderDetailsComponent accessorEntryPoint = ((OrderDetailsComponent) generatedComponent());
      OrderDetailsActivity uncheckedActivity = (OrderDetailsActivity) UnsafeCasts.unsafeCast(this);
      accessorEntryPoint.injectOrderDetailsActivity(uncheckedActivity);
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
    // Null when the application check in initSavedStateHandleHolder failed, so there is nothing to
    // clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
