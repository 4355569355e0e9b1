package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.utils.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injectable base of {@link EditLoyaltyPaymentMethodsBottomSheetFragment}; injection runs when the
 * fragment is attached.
 */
public abstract class InjectableEditLoyaltyBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** Lazily created component manager. */
  private volatile FragmentComponentManager componentManagerCache;

  /** A lock to prevent problems with Thread visibility while performing double-checked */
  private final Object componentLock = new Object();

  /** The Hilt context wrapper around the host context. */
  private ContextWrapper contextWrapper;

  /** Whether inject() has already run. */
  private boolean injected = false;

  // Whether the FragmentGetContextFix flag is disabled for the host context.
  private boolean contextFixDisabled;

  /**
   * The wrapper is created once and kept. A later attach to a different activity is rejected in
   * onAttach(Activity).
   */
  private void initializeComponentContext() {
    if (contextWrapper==null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only with the first wrapper and stays false until the first attach.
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
    // Without a host context, return null unless the context fix is disabled.
    if (super.getContext()==null&&!contextFixDisabled) {
     // If the wrapper exists and the fix is disabled, a detached fragment gets the cached wrapper
     // back instead.
     return null;
    }

    initializeComponentContext();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Reached from both onAttach overloads. The injected flag limits it to a single injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditLoyaltyFragmentInjector) generatedComponent())
          .injectEditLoyaltyPaymentMethodsBottomSheetFragment(UnsafeCasts.<EditLoyaltyPaymentMethodsBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) may already have invoked onAttach(Activity) and injected, in which
    // case this call does nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a Hilt wrapper context instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field publishes the manager, and the locked re-check
    // avoids a duplicate.
    if (componentManagerCache==null) {
      synchronized (componentLock) {
        if (componentManagerCache==null) {
          componentManagerCache=createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Attaching again to a different activity is an error.
    Preconditions.checkState((contextWrapper==null)||(FragmentComponentManager.findActivity(contextWrapper)==activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
