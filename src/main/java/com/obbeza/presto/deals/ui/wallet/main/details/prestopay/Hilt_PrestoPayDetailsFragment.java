/*
 * Base for PrestoPayDetailsFragment, built on the plain androidx Fragment, that connects it to the
 * Hilt fragment component. Attaching creates the component-aware context wrapper once and runs
 * inject() once. getContext() returns that wrapper, and onGetLayoutInflater clones the inflater
 * onto a wrapper for this fragment, so inflated views see the same component. The
 * FragmentComponentManager behind generatedComponent() is created on first use and reused
 * afterwards.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.prestopay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrestoPayDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  /**
   * When true, getContext() keeps handing out the wrapper after the fragment has lost its host
   * context.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private constructor, so only classes in this package can extend it.
   */
  Hilt_PrestoPayDetailsFragment() {
  }

  private void initializeComponentContext() {
    // Both onAttach overloads reach this point; the null check keeps the first wrapper and flag.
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
    // Mirrors Fragment.getContext() returning null while detached, unless the fix is disabled for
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
    // Set before the component call, so the second attach callback does not inject again.
    if (!injected) {
      injected = true;
      ((PrestoPayDetailsFragmentInjector) generatedComponent()).injectPrestoPayDetailsFragment(UnsafeCasts.<PrestoPayDetailsFragment>unsafeCast(this));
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
    // Clones the inflater so views inflated by this fragment resolve through its component rather
    // than the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Volatile read outside the lock keeps later calls cheap; the inner check stops two threads
    // from both creating a manager.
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
    // A non-null wrapper means an earlier attach happened. It must resolve to this same activity,
    // or the state check throws with the retained-fragment message.
    Preconditions.checkState(
        wrapper == null ||  FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
