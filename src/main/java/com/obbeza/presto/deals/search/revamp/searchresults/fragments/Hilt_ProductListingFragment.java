/*
 * Base fragment that injects ProductListingFragment when it is attached. Both onAttach overloads
 * build a wrapped component context once and then call inject(), which acts only on its first
 * call. getContext returns that wrapper instead of the raw context. onGetLayoutInflater clones the
 * inflater over a fresh wrapper, so views inflated by the fragment see the fragment's component.
 * componentManager() lazily creates one FragmentComponentManager per instance with double-checked
 * locking. disableGetContextFix, read from the host context, decides whether getContext may return
 * the cached wrapper after the fragment has lost its context.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductListingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Never cleared once set, so it stays tied to the first host activity; the check in
   * onAttach(Activity) relies on this.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * When true, getContext returns the cached wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  Hilt_ProductListingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  Hilt_ProductListingFragment() {
  }

  private void initializeComponentContext() {
    // Built once; later attaches reuse the same wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching to the same activity passes; attaching to a different activity after a wrapper
    // exists fails the check with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The androidx Fragment's Context overload also calls the Activity overload, so both may run;
    // the injected flag turns the second inject() into a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on every call; componentContext is not reused
    // here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method can be overridden in subclasses to return a
   * different component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Example: with the fix enabled (flag false) and the fragment detached, super.getContext() is
    // null, so null is returned. With the fix disabled, the cached wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    // The flag is flipped first, so only the first caller reaches the injector.
    if (!injected) {
      injected = true;
      ((ProductListingFragment_GeneratedInjector) generatedComponent()).injectProductListingFragment(UnsafeCasts.<ProductListingFragment>unsafeCast(this));
    }
  }
}
