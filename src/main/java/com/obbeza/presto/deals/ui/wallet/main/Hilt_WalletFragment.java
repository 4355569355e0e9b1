package com.obbeza.presto.deals.ui.wallet.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import mk.f_2;

public abstract class Hilt_WalletFragment extends Fragment implements pk.c_2 {
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WalletFragment() {
  }

  /**
   * Creates the wrapper only once, so later calls keep the first wrapper and the fix-disabled flag
   * read at that time.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled = ik.a_2.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment returns null here instead of a wrapper kept from
    // an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lk.a_2.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag keeps injection to one run, even though both onAttach overloads call this.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((WalletFragmentComponent) generatedComponent()
  ).injectWalletFragment((WalletFragment) pk.e_2.unsafeCast(this));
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
    return inflater.cloneInContext(f_2.createContextWrapper(inflater, /*fragment=*/ this));
  }

  /**
   * Double-checked locking on the volatile field, so concurrent first calls create only one
   * component manager.
   */
  @Override
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Attaching again to a different activity fails this check, because the wrapper keeps the
    // first activity.
    pk.d_2.checkState(wrapper == null || f_2.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
