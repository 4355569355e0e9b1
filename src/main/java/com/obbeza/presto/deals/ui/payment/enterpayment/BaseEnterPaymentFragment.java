/*
 * Base fragment that connects the payment-entry screen to Hilt dependency injection. When the
 * fragment attaches, it wraps the host context so the component can be reached, then injects
 * EnterPaymentFragment's fields once. getContext returns that wrapper, and inflated views get a
 * wrapped inflater too. One FragmentComponentManager is created lazily and shared across threads
 * through the lock and volatile field. Because onAttach must run before injection, injected fields
 * are ready by the time views are created.
 */
package com.obbeza.presto.deals.ui.payment.enterpayment;

import app.payment.enter.EnterPaymentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class BaseEnterPaymentFragment extends SingleFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    // The wrapper is built only once; later calls keep the first one. The same call records
    // whether the library's getContext fix is disabled for this context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, the base context is null, and while the fix is enabled this returns null
    // instead of a stale wrapper. The flag starts false, so before attach this also returns null.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
        return null;
      }
      initializeComponentContext();
      return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hilt's factory wraps the default one so view models requested from this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single pass.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Reattaching to a different activity fails here, because the existing wrapper is tied to the
    // first activity.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((EnterPaymentInjector) generatedComponent()).injectEnterPaymentFragment(UnsafeCasts.<EnterPaymentFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater also get a context wrapping the component, so they can
    // reach injection.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under the lock makes createComponentManager run once even when threads race.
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
