/*
 * Connects the transaction history screen to Hilt dependency injection. The constructor adds a
 * context-available listener whose inject() call asks a lazily created ActivityComponentManager
 * for its component and injects the concrete TxnHistoryActivity. After super.onCreate, the
 * SavedStateHandleHolder taken from the same manager gets default extras if it is invalid, and
 * onDestroy clears it. ViewModels get their default factory from Hilt, which wraps the superclass
 * factory.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory;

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

import app.txnhistory.inject.TxnHistoryActivityInjector;

abstract class TxnHistoryBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Lock used only while creating the manager for the first time in componentManager().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the unlocked null check in componentManager() never sees a partly constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  /**
   * Stops a second injection if the context-available callback fires again for this instance.
   */
  private boolean injected = false;

  /**
   * Remains null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  TxnHistoryBaseActivity() {
    super();
    // Registered in the constructor, so injection does not wait for subclass code and happens once
    // the context exists.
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
    // Applications that do not supply Hilt components skip holder setup.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The holder receives the default ViewModel creation extras only while it is invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Protected so a subclass can supply a different manager. It is called at most once, under the
   * lock.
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
    // Hilt's activity factory is given the superclass factory to wrap.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a second call during injection does nothing.
      injected = true;
      ((TxnHistoryActivityInjector) generatedComponent()).injectTxnHistoryActivity(UnsafeCasts.<TxnHistoryActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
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
    if (componentManagerInstance == null) {
      // Double-checked locking: the second null check stops a thread that waited on the lock from
      // replacing a manager another thread has just created.
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
