/*
 * Gives SRRegisterFragment its Hilt setup. When the fragment attaches, it wraps the host context
 * once, checks that a repeated attach targets the same activity, and injects fields a single time.
 * The component manager behind generatedComponent is built lazily on first demand. Inflated views
 * and view-model creation both go through wrappers tied to this fragment's component.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SRRegisterFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the wrapped host context from the first attach; it is never replaced afterwards.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  // Generated Component
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject idempotent: set before injecting, so later calls skip the work.
   */
  private boolean injected = false;

  SRRegisterFragmentBase() {}

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Both values are taken from the raw host context; this method is called only after
      // super.onAttach, so that context is present.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Before any attach, contextFixDisabled is still false, so the result is null. After detaching
    // with the fix disabled, the old wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SRRegisterFragment_GeneratedInjector retVal = ((SRRegisterFragment_GeneratedInjector) generatedComponent());
      // The cast assumes the concrete instance is an SRRegisterFragment; any other subclass throws
      // a ClassCastException.
      SRRegisterFragment sRRegisterFragment = (SRRegisterFragment) UnsafeCasts.<SRRegisterFragment>unsafeCast(this);
      retVal.injectSRRegisterFragment(sRRegisterFragment);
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself rather than the host context, so views inflated for this fragment
    // resolve bindings from its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; rechecking inside the lock keeps
    // creation to one manager under concurrent calls.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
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
    ContextWrapper wrappedContext = contextWrapper;
    // A retained fragment reattached to a new activity would hold a wrapper from the old one; this
    // check throws an IllegalStateException instead.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
