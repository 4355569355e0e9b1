/*
 * Connects ChangeMobileNumberFragment to a Hilt fragment component through a base class. The host
 * Context is wrapped so lookups through it reach the fragment component, and getContext, both
 * onAttach overloads and onGetLayoutInflater all hand out such a wrapper. The component manager is
 * created lazily on first request and shared by generatedComponent and inject. Injection runs from
 * whichever onAttach overload the framework calls, but only the first call injects. View models
 * come from Hilt's fragment factory, which wraps the inherited default factory.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.inject.changemobile.ChangeMobileNumberFragmentInjector;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltChangeMobileNumberFragment extends SingleFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the host context on the first call to initializeComponentContext and reused for the
   * rest of this instance's life.
   */
  private ContextWrapper componentContext;
  /**
   * Read once with the wrapper; while false, getContext returns null whenever the fragment has no
   * host context.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot guard so repeated attach callbacks don't inject members twice.
   */
  private boolean injected = false;

  /**
   * Only the first call builds anything, so getContext and both onAttach overloads can call this
   * freely.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* Fragment=*/this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context, as a plain Fragment would, instead of wrapping a
    // null host context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before injecting, so a second onAttach call on the same instance skips the component
    // lookup entirely.
    if (!injected) {
      injected = true;
      ((ChangeMobileNumberFragmentInjector) generatedComponent())
          .injectChangeMobileNumberFragment(UnsafeCasts.<ChangeMobileNumberFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is made before inject so that the fragment's context already points at the
    // component when injected members are first used.
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views inflated from this fragment's layouts
    // resolve against the fragment component, not only the activity's.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field plus the lock yield a single manager even if
    // several threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to the same activity; a fragment re-attached to
    // a new activity would otherwise keep a component bound to the old one.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
