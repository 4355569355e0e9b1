/*
 * Provides Hilt dependency injection for EnterMoneyFragment through a wrapped context and a lazily
 * built component. On attach it creates the context wrapper once and then injects the fragment's
 * fields a single time through EnterAmountFragmentInjector. getContext, the layout inflater and
 * the view model factory all go through the Hilt component. This lets views and view models
 * created by the subclass receive injected objects.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import enteramount.di.EnterAmountFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class EnterMoneyFragmentBase extends SingleFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and reused afterwards; getContext hands it out in place of the raw
   * host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from Hilt's flag at the same moment the wrapper is created.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * object to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so that repeated onAttach calls do not assign the fields twice.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
              dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Returns null while the fragment has no host context, unless the flag is disabled; in that
    // case it goes on to hand out the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      EnterAmountFragmentInjector injector = ((EnterAmountFragmentInjector) generatedComponent());
      EnterMoneyFragment fragment = (EnterMoneyFragment) UnsafeCasts.unsafeCast(this);
      injector.injectEnterMoneyFragment(fragment);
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
    // Clones the inflater with a wrapped context so that views inflated by the fragment see the
    // Hilt fragment component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return
        inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on lock builds the manager at most once, even with concurrent
    // callers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
