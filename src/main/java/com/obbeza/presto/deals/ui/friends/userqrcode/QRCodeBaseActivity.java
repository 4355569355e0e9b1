/*
 * A Hilt base class that injects QRCodeActivity. Its constructor registers a listener that calls
 * inject once a context is available, which happens inside super.onCreate, before the subclass's
 * onCreate body runs. The component manager is created lazily, only once, under double-checked
 * locking. The saved-state holder is set up after super.onCreate and cleared in onDestroy, and the
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.friends.userqrcode;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.QRCodeActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class QRCodeBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /** Lazy component holder. */
  private volatile ActivityComponentManager componentManagerCache;

  /** Lock used for lazy component loading. */
  private final Object lock = new Object();

  /** Flag that indicates whether injection is needed. */
  private boolean injected = false;

  QRCodeBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // ComponentActivity sends this event during onCreate, so the injected fields are already
        // set when QRCodeActivity.initView reads them.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an application that is a generated component manager gets a holder. Otherwise the
    // holder stays null, and onDestroy skips the clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default creation extras before any ViewModel is made.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Override this method to use a custom {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets every thread see the finished
    // manager, and the lock makes sure only one manager is created.
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the Activity, if it hasn't already been injected.
   */
  protected void inject() {
    // The flag stops a second injection if inject is called again.
    if (!injected) {
      injected = true;
      ((QRCodeActivityInjector) generatedComponent()).injectQRCodeActivity(UnsafeCasts.<QRCodeActivity>unsafeCast(this));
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
