/*
 * Gives the lucky-money review fragment a component-aware context and injects its fields through
 * LuckyMoneyComponent. Either onAttach overload first builds the ContextWrapper once, then calls
 * inject, which uses the generated component from componentManager() to fill the fragment's
 * fields. getContext and onGetLayoutInflater both hand out that wrapper, so views and callers see
 * the component context. The component manager is created lazily under a lock and shared by every
 * later lookup.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.obbeza.presto.deals.baseview.SingleFragment;

import friends.LuckyMoneyComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class ReviewLuckyMoneyFragmentBase extends SingleFragment implements GeneratedComponentManagerHolder  {
  /**
   * Built on the first attach and kept afterwards; a non-null value also tells onAttach(Activity)
   * that an earlier attach already happened.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Only the first call does any work, so the context stays tied to the first attach even if later
   * calls see a different base context.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* base */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Called only from componentManager while holding lock, so it runs at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns null while detached, unless the get-context fix is disabled.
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
    // Wraps the superclass factory so view models can come from the component, with the default
    // factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }


  // Injects the fragment's members once, through the generated component.
  protected void inject() {
    // Both onAttach overloads can run for one attach, and this flag keeps the second call from
    // injecting again.
    if (!injected) {
      injected = true;
      ((LuckyMoneyComponent) generatedComponent()).injectReviewTransferLuckyMoneyFragment(
          (ReviewTransferLuckyMoneyFragment) UnsafeCasts.unsafeCast(this));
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
    // Views inflated by this fragment get the component-aware context rather than the plain
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* base */ this));
  }

  // Lazily initialize this class's FragmentComponentManager.
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later readers skip the lock once the manager
    // is published.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if this is called for a non-destroyed Fragment re-attaching to another Activity.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
