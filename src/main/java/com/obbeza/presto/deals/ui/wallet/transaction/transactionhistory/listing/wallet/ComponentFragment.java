/*
 * Makes the fragment's context and layout inflater carry its dependency-injection component, and
 * fills the fragment's fields once it attaches. Both onAttach overloads build the context wrapper
 * from the base context and then call inject. inject casts the lazily built component to
 * TxnHistoryInjector and hands it this fragment, and the injected flag limits that to one run.
 * getContext and onGetLayoutInflater return wrapped contexts, so views and lookups reach the same
 * component.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.history.TxnHistoryInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base that wires dependency injection into {@link TxnHistoryFragment}.
 */
abstract class ComponentFragment extends BaseFragment
        implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  /**
   * Volatile so that the unlocked first check in componentManager sees a fully built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager manager;
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Does work only while no wrapper exists, so the wrapper and the flag are fixed by the first
   * context the fragment sees.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag off, a detached fragment reports no context instead of handing out the old
    // wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so that any later call, such as from the other onAttach overload,
      // does nothing.
      injected = true;
      ((TxnHistoryInjector) generatedComponent()).injectTxnHistoryFragment(
          UnsafeCasts.unsafeCast(this));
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
    // Clones the inflater so that inflated views get a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  /**
   * Lazily creates the {@link FragmentComponentManager}, guarded by a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (manager == null) {
      synchronized (lock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity than the one its wrapper was
    // built from.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
