/*
 * Base for CreditsTopUpFragment that links the fragment to the Hilt fragment component. On attach
 * it wraps the host context once in componentContext and injects the fields once. getContext() and
 * the layout inflater then hand out wrapped contexts, so lookups from the fragment and its views
 * resolve through its component. componentManager() builds the shared FragmentComponentManager
 * lazily, under a lock.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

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

public abstract class Hilt_CreditsTopUpFragment extends SingleFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  /**
   * Read from the host context when componentContext is first built. When true, getContext() keeps
   * returning the wrapper even after the fragment detaches.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    // Built only once. Later attaches reuse the first wrapper, and onAttach(Activity) checks that
    // it still points at the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Returns null while detached, as Fragment.getContext() does, unless the fix is disabled for
    // this host.
    if (super.getContext() == null && !disableGetContextFix) {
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
    // Both onAttach overloads call this; the flag stops the second call from injecting again.
    if (!injected) {
      injected = true;
      ((CreditsTopUpFragmentInjector) generatedComponent()).injectCreditsTopUpFragment(UnsafeCasts.<CreditsTopUpFragment>unsafeCast(this));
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
    // Inflated views get a context wrapper tied to this fragment instead of the bare activity
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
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
    ContextWrapper wrapper = componentContext;
    // Fails if a fragment is reattached to a different activity, because componentContext still
    // wraps the first one.
    Preconditions.checkState(
        wrapper == null ||  FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
