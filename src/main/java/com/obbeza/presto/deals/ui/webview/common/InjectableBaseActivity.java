package com.obbeza.presto.deals.ui.webview.common;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import payments.WebViewActivityComponent;

abstract class InjectableBaseActivity extends BaseActivity implements pk.c_2 {
  private volatile mk.a_2 componentManagerInstance;

  private mk.i_2 savedStateHandleHolder;

  private final Object lock = new Object();

  private boolean injected = false;

  InjectableBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new c.c_2() {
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
    if (getApplication() instanceof pk.b_2) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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

  protected mk.a_2 createComponentManager() {
    return new mk.a_2(this);
  }

  @Override
  public final mk.a_2 componentManager() {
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
    return lk.a_2.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebViewActivityComponent) generatedComponent()).injectWebViewActivity(pk.e_2.<WebViewActivity>unsafeCast(this));
    }
  }
}
