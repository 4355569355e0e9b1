/*
 * Adds Hilt injection to a BaseActivity, and WebViewActivity builds on it. The constructor
 * registers a listener so that inject runs once the activity's context is available. inject asks
 * the lazily created component manager for the activity component and has it fill
 * WebViewActivity's fields. onCreate then links the saved-state holder, which onDestroy clears,
 * and the default view-model factory is wrapped so Hilt can supply view models.
 */
package com.obbeza.presto.deals.ui.webview.common;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import payments.WebViewActivityComponent;

abstract class InjectableBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  private final Object lock = new Object();

  private boolean injected = false;

  InjectableBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
      public void onContextAvailable(Context context) {
        inject();
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    // The holder is only linked when the application hosts a Hilt component, so onDestroy's null
    // check covers applications that don't.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports it is invalid, so a holder that already
      // carries state is reused as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once the manager is
    // set, and the second check inside the lock stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (lock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes injection run at most once per instance, even if both the context callback
    // and a subclass call this method.
    if (!injected) {
      injected = true;
      ((WebViewActivityComponent) generatedComponent()).injectWebViewActivity(dagger.hilt.internal.UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }
}
