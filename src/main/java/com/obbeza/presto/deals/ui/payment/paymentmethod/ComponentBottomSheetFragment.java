/*
 * Base bottom-sheet dialog that connects the fragment to a Hilt fragment component. It lazily
 * creates one FragmentComponentManager and builds a context wrapper on the first attach.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through that component,
 * so views and ViewModels resolve the same dependencies. Each onAttach injects the
 * PaymentMethodDialogFragment subclass, but only the first one does any work, so injected fields
 * are usable once attach has finished.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import form.verifypassword.FragmentComponent;

abstract class ComponentBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and returned by getContext in place of the raw host context.
   */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext still returns the wrapper after the host context has gone away, instead
   * of returning null.
   */
  private boolean contextFixDisabled;

  private final Object lock = new Object();
  /**
   * Makes inject idempotent, because both onAttach overloads may run for one attach.
   */
  private boolean injected = false;
  /**
   * Volatile so the double-checked lock in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private void initializeComponentContext() {
    // Built once only, so a later attach keeps the first wrapper; onAttach(Activity) checks that
    // the activity still matches.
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
    // After detach, super.getContext() is null, and null is returned unless the fix flag is
    // disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so ViewModelProvider(this) in the subclass gets Hilt-aware
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a re-entrant attach cannot inject twice; the cast means
    // only PaymentMethodDialogFragment can extend this class.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent())
          .injectPaymentMethodDialogFragment(UnsafeCasts.<PaymentMethodDialogFragment>unsafeCast(this));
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
    // Clones the inflater with a component-aware wrapper, so views inflated in the sheet can reach
    // the same component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet, and the second
    // check stops two threads from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails fast if the fragment is attached again to a different activity, because the cached
    // wrapper would still point at the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
