/*
 * Connects the transaction details screen to Hilt dependency injection. The constructor registers
 * a listener that calls inject() once the activity's context becomes available. inject() asks the
 * lazily built ActivityComponentManager for its component and injects the concrete
 * TransactionDetailsActivity. onCreate then takes the SavedStateHandleHolder from that same
 * manager and fills in missing extras, and onDestroy clears it. ViewModels get their default
 * factory from Hilt's activity factory, which wraps the superclass factory.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import deals.transaction.TransactionDetailsComponent;

abstract class TransactionDetailsBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Monitor for the double-checked creation in componentManager(), so concurrent first calls build
   * only one manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so a thread that sees a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  /**
   * Set by inject() before it injects, so a repeated callback cannot inject the same instance
   * twice.
   */
  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager; onDestroy checks for that.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  TransactionDetailsBaseActivity() {
    super();
    // Registering here, before any lifecycle callback, makes injection happen as soon as a context
    // exists rather than depending on subclass code.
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
    // Skips holder setup when the application does not provide Hilt components.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets the activity's default creation extras, so a holder that is
      // already valid keeps its state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Called at most once per instance, from inside the lock in componentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as the fallback it wraps.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TransactionDetailsComponent) generatedComponent()).injectTransactionDetailsActivity(UnsafeCasts.<TransactionDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so injection through the context-available listener has already
    // had its chance to run.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked first check skips synchronization once the manager exists. The second check
    // inside the lock stops a thread that waited from creating a second manager.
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
