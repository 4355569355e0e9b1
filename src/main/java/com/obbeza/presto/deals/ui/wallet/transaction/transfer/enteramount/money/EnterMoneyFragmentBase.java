package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import enteramount.di.EnterAmountFragmentInjector;

import mk.f_2;

import app.component.d_2;
import app.component.e_2;

/**
 * Base that prepares the fragment's wrapped context and field injection before EnterMoneyFragment
 * code runs.
 */
abstract class EnterMoneyFragmentBase extends SingleFragment implements pk.c_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile f_2 componentManager;

  private final Object lock = new Object();

  /**
   * Ensures injection happens once, although both onAttach overloads call inject.
   */
  private boolean injected = false;

  /**
   * The wrapper is built only once. Later calls keep the first one.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          f_2.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
              ik.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null while detached unless contextFixDisabled is set, in which case the wrapper is
   * returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called from onAttach, so injected fields are set before onCreate and onViewCreated use them.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      EnterAmountFragmentInjector injector = ((EnterAmountFragmentInjector) generatedComponent());
      EnterMoneyFragment fragment = (EnterMoneyFragment) e_2.unsafeCast(this);
      injector.injectEnterMoneyFragment(fragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Layout inflation uses a context wrapped for this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return
        inflater.cloneInContext(
            f_2.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking. The volatile field makes the unlocked null check safe across threads.
   */
  @Override
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  /**
   * Fails if attached again to a different activity than the one the existing wrapper belongs to.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    d_2.checkState(
        wrappedActivity == null
            || f_2.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
