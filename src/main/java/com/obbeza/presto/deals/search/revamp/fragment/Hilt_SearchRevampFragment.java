/*
 * Connects SearchRevampFragment to Hilt. A FragmentComponentManager is built on first use under
 * double-checked locking. The first attach creates a context wrapper and injects the fragment a
 * single time. getContext and onGetLayoutInflater return wrapped contexts so that lookups and
 * inflated views see this fragment's component. The default view model factory is Hilt's, with the
 * superclass factory passed in as its delegate. Both onAttach overloads initialise the wrapper
 * before injecting, so the order holds whichever overload the framework invokes.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SearchRevampFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created at most once, from the first attach or getContext that has a host context, and kept
   * for the fragment's lifetime. Reattaching to a different activity is therefore rejected in
   * onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Captured alongside the wrapper. When true, getContext returns the wrapper even once the
   * superclass has lost its context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SearchRevampFragment() {
    super();
  }

  Hilt_SearchRevampFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking on later calls. The check repeated inside the lock prevents a
    // second creation when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Unless the fix is disabled, a fragment without a host context returns null here instead of
    // the wrapper it built earlier.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The check fails when the existing wrapper belongs to another activity, which happens if this
    // instance is attached to a new activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // inject runs its component call only the first time, however many times the fragment
    // attaches.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone is bound to a wrapper that exposes this fragment's component to the views
    // it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag is set before injecting, so a nested call made during injection returns at once.
    if (!injected) {
      injected = true;
      ((SearchRevampFragment_GeneratedInjector) generatedComponent()).injectSearchRevampFragment(UnsafeCasts.<SearchRevampFragment>unsafeCast(this));
    }
  }
}
