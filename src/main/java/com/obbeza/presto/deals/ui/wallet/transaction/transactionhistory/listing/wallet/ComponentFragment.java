package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseFragment;

import managers.ComponentManager;

import flags.FragmentContextFix;
import factories.HiltViewModelFactories;

import app.history.TxnHistoryInjector;

import app.component.GeneratedComponentManagerHolder;
import app.component.Preconditions;
import app.component.UnsafeCasts;

/**
 * Generated base that wires dependency injection into {@link TxnHistoryFragment}.
 */
abstract class ComponentFragment extends BaseFragment
        implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  private volatile ComponentManager manager;
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Runs only once per instance; later calls keep the first wrapper and the fix flag read at that
   * time.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the {@link ComponentManager} for this fragment.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Both injection and lookups go through the lazily created manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null while detached unless the context fix is disabled; in that case the wrapper from
   * the first attach keeps being returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }

    initializeComponentContext();
    return contextWrapper;
  }

  /**
   * The subclass's ViewModelProvider(this) gets this factory, which wraps the framework default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Both onAttach overloads can run on one attach, so the flag keeps member injection to once per
   * instance.
   */
  protected void inject() {
    if (!injected) {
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

  /**
   * Clones the inflater over the component context so inflated views see it instead of the plain
   * host context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ComponentManager.createContextWrapper(inflater, this));

  }

  /**
   * Lazily creates the {@link ComponentManager}, guarded by a lock.
   */
  @Override
  public final ComponentManager componentManager() {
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
    // Read before initializing: on a first attach the wrapper is still null and the check passes;
    // on a reattach it must belong to the same activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
