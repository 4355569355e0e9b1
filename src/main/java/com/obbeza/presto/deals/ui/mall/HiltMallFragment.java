/*
 * Base fragment that connects MallFragment to Hilt. On attach it wraps the host context in a Hilt
 * context wrapper, then injects the fragment once through the MallFragmentInjector component.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so inflated views and context
 * lookups reach the fragment's component. The component manager is created lazily under a lock and
 * reused after that. View models use Hilt's default fragment factory, which wraps BaseFragment's
 * own.
 */
package com.obbeza.presto.deals.ui.mall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import form.verifypassword.MallFragmentInjector;

abstract class HiltMallFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Created the first time initializeComponentContext runs and never reset; onAttach(Activity)
   * compares its activity with the new one.
   */
  private ContextWrapper contextWrapper;
  /**
   * When this flag is false, getContext returns null while the fragment has no base context,
   * instead of handing out the stored wrapper.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Lets inject run only once, although both onAttach overloads call it.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.cachedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.cachedComponentManager == null) {
          this.cachedComponentManager = this.createComponentManager();
        }
      }
    }

    return this.cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and the fix active, the fragment is treated as detached and the stale
    // wrapper is not returned.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // A second attach skips re-injection, so the fields keep the values from the first attach.
    if (!this.injected) {
      this.injected = true;
      ((MallFragmentInjector)this.generatedComponent()).injectMallFragment((MallFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so views inflated for this fragment resolve
    // dependencies through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails when the fragment is attached again to a different activity, because the stored
    // wrapper still points at the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }
}
