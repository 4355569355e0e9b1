/*
 * Package-private base class for ForgotPasswordActivity. It runs Hilt field injection and handles
 * the saved-state holder on top of AppCompatActivity. The constructor adds a context-available
 * listener that calls inject, which fetches the generated component through a lazily built
 * ActivityComponentManager and calls injectForgotPasswordActivity at most once. onCreate passes
 * the default view-model creation extras to the saved-state holder when the application is a
 * GeneratedComponentManager, and onDestroy clears the holder if one was obtained.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword;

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

import form.verifypassword.ForgotPasswordComponent;

abstract class HiltForgotPasswordActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Left null when the application is not a GeneratedComponentManager; onDestroy skips clearing in
   * that case.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  // Created lazily in componentManager()
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection if the context-available listener is called again.
   */
  private boolean injected = false;

  HiltForgotPasswordActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity calls context-available listeners from its onCreate, so
    // ForgotPasswordActivity's fields are injected before its own onCreate code runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the extras; a holder that is already valid keeps its own.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Overridable factory; componentManager invokes it no more than once per activity.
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
    // Lets Hilt's activity factory create view models, with the parent's default factory passed in
    // alongside.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read avoids locking once the manager exists. The repeated check under the lock
    // stops two threads that both saw null from each building a manager.
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a nested call made during injection exits immediately.
      injected = true;
      ((ForgotPasswordComponent) generatedComponent()).injectForgotPasswordActivity(
          UnsafeCasts.<ForgotPasswordActivity>unsafeCast(this));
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
