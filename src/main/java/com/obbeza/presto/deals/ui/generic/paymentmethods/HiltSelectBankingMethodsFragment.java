/*
 * Gives the banking-methods fragment Hilt injection. On attach it builds a context wrapper bound
 * to this fragment, then injects once through the generated component cast to
 * SelectBankingMethodsInjector. getContext and the layout inflater hand out wrapped contexts, so
 * lookups and inflated views resolve through the fragment component. The component manager is
 * created lazily under a lock and backs generatedComponent.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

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

public abstract class HiltSelectBankingMethodsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Read once, when the wrapper is built. When it is true, getContext keeps returning the existing
   * wrapper after the host context is gone instead of returning null.
   */
  private boolean contextFixDisabled;

  HiltSelectBankingMethodsFragment() {
    super();
  }

  /**
   * Builds only on the first call. Later attaches keep the wrapper and flag from the first one,
   * which the Activity overload of onAttach checks against.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // With no host context the fragment normally reports null, as a detached fragment does. Only a
    // disabled fix flag lets the wrapper leak past detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // A normal attach runs both overloads, because the base onAttach(Context) calls
    // onAttach(Activity). The injected flag makes the second inject a no-op.
    inject();
  }

  protected void inject() {
    // The flag is set before the injector runs, so any call during injection, or later, skips
    // repeating it.
    if (!injected) {
      injected = true;
      SelectBankingMethodsInjector injector =
              ((SelectBankingMethodsInjector) generatedComponent());
      injector.injectSelectBankingMethodsFragment(UnsafeCasts.<BankingMethodsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes inflated views see a context wrapped around this fragment instead of the
    // plain activity context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * Double-checked locking over the volatile field ensures that at most one manager is created,
   * even when called from several threads.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeated attach must target the same activity as the existing wrapper. A fragment retained
    // across activity recreation would otherwise keep a wrapper and injected members bound to the
    // old activity, so the check fails instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
