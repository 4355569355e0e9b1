/*
 * Attaches the fragment to a Hilt fragment component and injects it on attach. Both onAttach
 * overloads build a context wrapper around the host context and then call inject, which is guarded
 * to run once. getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so
 * lookups through them reach its component. The component manager is built lazily and shared by
 * all these paths.
 */
package com.obbeza.presto.deals.ui.kyc.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kycstatus.VerifyAccountStatusFragmentComponent;

abstract class HiltBaseFragment extends SingleFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  /**
   * Read from a library flag when the wrapper is first made; when true, getContext keeps returning
   * the existing wrapper even after the host context is gone.
   */
  private boolean contextFixDisabled;
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();

  /**
   * Whether the fragment is injected.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      // Built only once; later attaches reuse the first wrapper, which onAttach(Activity) checks
      // still points at the same activity.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // With the fix enabled, a detached fragment reports no context instead of an old wrapper.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads may run for one attach, so the flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true;
      ((VerifyAccountStatusFragmentComponent) generatedComponent()).injectVerifyAccountStatusFragment(UnsafeCasts.<VerifyAccountStatusFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper for this fragment rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper componentContext = this.componentContext;
    // A fragment reattached to a different activity fails here, since its wrapper and injected
    // objects belong to the first one.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }
}
