/*
 * Gives the payment-methods fragment Hilt injection. Attaching first builds a context wrapper tied
 * to this fragment, then injects once through the generated component cast to
 * SelectPaymentMethodsFragmentInjector. Overriding getContext and the layout inflater means views
 * and lookups receive contexts wrapped around the fragment component. generatedComponent goes
 * through a component manager that is created lazily and only once.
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

public abstract class HiltSelectPaymentMethodsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Captured together with the wrapper. It decides whether getContext may still return the wrapper
   * after the host context becomes null.
   */
  private boolean contextFixDisabled;

  HiltSelectPaymentMethodsFragment() {
    super();
  }

  /**
   * Idempotent: the wrapper from the first attach is kept, and the Activity overload of onAttach
   * compares later attaches against it.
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
    // Mirrors plain fragment behaviour by returning null while detached, unless the fix flag is
    // disabled, in which case the earlier wrapper is still handed out.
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
    // During a normal attach the base onAttach(Context) also calls onAttach(Activity), so inject
    // runs twice and relies on the injected flag.
    inject();
  }

  protected void inject() {
    // Setting the flag first makes nested or repeated calls skip injection. Once set, it is never
    // cleared.
    if (!injected) {
      injected = true;
      SelectPaymentMethodsFragmentInjector injector =
              ((SelectPaymentMethodsFragmentInjector) generatedComponent());
      injector.injectSelectPaymentMethodsFragment(UnsafeCasts.<SelectPaymentMethodsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so layouts inflated by this fragment get the fragment-scoped context
    // wrapper.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * The unlocked read keeps the common path cheap, and the recheck under the lock stops two
   * threads from each creating a manager.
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
    // Rejects attaching to a different activity than the one the wrapper was built for, as happens
    // when a fragment is retained across activity recreation, because the wrapper and injected
    // members would still belong to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
