/*
 * Connects PopularKeywordsFragment to Hilt. A FragmentComponentManager is created lazily with
 * double-checked locking. Attaching the fragment builds a context wrapper once and triggers a
 * single injection. getContext and onGetLayoutInflater hand out wrapped contexts, so callers and
 * inflated views reach the fragment's component. The default view model factory comes from Hilt,
 * which receives the superclass factory as its delegate. Both attach overloads run the same
 * initialise-then-inject sequence, so fields are set whichever one the framework calls.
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

public abstract class Hilt_PopularKeywordsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call while a host context exists, and never
   * reset afterwards. A later attach to a different activity is therefore caught in
   * onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Read together with the wrapper. When true, getContext keeps returning the wrapper even after
   * the superclass context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a manager created inside the lock is fully visible to threads reading it
   * without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PopularKeywordsFragment() {
    super();
  }

  Hilt_PopularKeywordsFragment(int contentLayoutId) {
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
    // The second null check inside the lock keeps two threads from both creating a manager.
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
    // With the fix in effect, a detached fragment reports a null context, as a plain Fragment
    // does, rather than handing out a stale wrapper.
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
    // The check fails if an earlier attach built the wrapper around a different activity, which
    // happens when the fragment instance is reused across activities.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The injected flag makes this a no-op on every attach after the first.
    inject();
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
    // The clone carries a wrapper over the original inflater, so views inflated for this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag is set before the component call, so a second call made during injection does
    // nothing.
    if (!injected) {
      injected = true;
      ((PopularKeywordsFragment_GeneratedInjector) generatedComponent()).injectPopularKeywordsFragment(UnsafeCasts.<PopularKeywordsFragment>unsafeCast(this));
    }
  }
}
