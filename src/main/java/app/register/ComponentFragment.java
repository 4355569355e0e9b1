/*
 * Base fragment built on Hilt. It owns a lazily built FragmentComponentManager, hands out a
 * wrapped Context, and injects members into RegisterCreateAccountFragment. Both onAttach overloads
 * first build the context wrapper and then call inject. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment, so lookups made through them reach the fragment's
 * component. getDefaultViewModelProviderFactory layers Hilt's factory over the default one.
 */
package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class ComponentFragment extends SingleFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Lazily created component manager.
   */
  private volatile FragmentComponentManager managerState;

  /**
   * Context wrapper handed out by getContext().
   */
  private ContextWrapper contextWrapper;

  /**
   * Whether the fragment getContext() fix is disabled.
   */
  private boolean contextFixDisabled;

  /**
   * Whether injection has happened.
   */
  private boolean injectState = false;

  /**
   * Monitor for the double-checked creation in componentManager. managerState is volatile, so a
   * manager published by one thread is seen fully built by other threads.
   */
  private final Object componentLock = new Object();

  ComponentFragment() {
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are built once, on first need. The null check keeps both fixed for
    // the rest of the instance's life.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the base context is null and null is returned. The exception is when the
    // flag read in initializeComponentContext disables this check; then the earlier wrapper is
    // still handed out.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injectState) {
      // Set before injecting, so a second onAttach call does not inject again.
      injectState = true;
      ((RegisterCreateAccountFragmentInjector) generatedComponent())
              .injectRegisterCreateAccountFragment((RegisterCreateAccountFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Clones the inflater onto a wrapper around it, so views inflated for this fragment see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (managerState == null) {
      synchronized (componentLock) {
        if (managerState == null) {
          managerState = createComponentManager();
        }
      }
    }
    return managerState;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier attach wrapped a different activity, because the wrapper and the
    // injected members belong to that first activity.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
