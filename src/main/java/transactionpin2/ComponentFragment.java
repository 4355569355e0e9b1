/*
 * Hooks a fragment into Hilt injection. On attach it wraps the host context, gets the component
 * through a FragmentComponentManager that is built lazily, and injects
 * TransactionPinUpdatedFragment's fields once. getContext and onGetLayoutInflater hand out the
 * wrapped context, so lookups and inflated views reach the component. ViewModel creation is routed
 * through Hilt's fragment factory.
 */
package transactionpin2;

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

abstract class ComponentFragment extends SingleFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * This is read from the host context when the wrapper is first built. When it is true,
   * getContext keeps returning the wrapper even after super.getContext() has become null.
   */
  private boolean fragmentContextFixDisabled;

  /**
   * The field is volatile for the double-checked locking in componentManager(), so other threads
   * see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  // Set once this Fragment has been injected, so that inject() only runs once.
  private boolean injected = false;

  // Lazily creates the ContextWrapper used as this fragment's context.
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      fragmentContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager. It runs at most once, while the lock
   * is held.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns the generated component, creating it on first use.
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is accepted only with the same activity the existing wrapper was built
    // from. The wrapper and the injected fields are kept from the first attach.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, and this returns null too unless the fix flag is
    // set. With the flag set, the existing wrapper is returned.
    if (super.getContext() == null && !fragmentContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views inflated by this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload, or any re-entry, skips
      // injection.
      injected = true;
      ((TransactionPinUpdatedFragmentInjector) generatedComponent()).injectTransactionPinUpdatedFragment(UnsafeCasts.<TransactionPinUpdatedFragment>unsafeCast(this));
    }
  }
}
