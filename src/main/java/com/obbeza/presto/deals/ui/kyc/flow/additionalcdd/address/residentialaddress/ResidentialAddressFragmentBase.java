/*
 * Gives the residential address fragment a Hilt-aware context and injects its dependencies once
 * when it first attaches. A FragmentComponentManager is created lazily under a lock and supplies
 * the generated component that inject casts to ResidentialAddressFragmentInjector. The wrapped
 * context built on attach is then returned by getContext, and the layout inflater and default
 * ViewModel factory are routed through Hilt as well. Attachment must happen before the context
 * wrapper exists.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ResidentialAddressFragmentBase extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once by initializeComponentContext and kept across detach, which is what the
   * onAttach(Activity) check compares against.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so that a manager published by one thread inside the lock is seen fully built by
   * threads reading it outside the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so the component's injection runs at most once per instance, even though both
   * onAttach overloads call it.
   */
  private boolean injected = false;

  ResidentialAddressFragmentBase() {
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // Reads super.getContext() so the wrapper wraps the raw host context, not an earlier wrapper
      // returned by the overridden getContext.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While detached, no context is reported unless the context fix flag is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Once the wrapper exists this does nothing, so after a detach with the fix disabled the
    // earlier wrapper is returned.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read avoids the lock after creation, and the second
    // read inside it stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity than the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject during injection does not inject
      // twice.
      injected = true;
      ((ResidentialAddressFragmentInjector) generatedComponent()).injectResidentialAddressFragment((ResidentialAddressFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so views inflated through it get a
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
