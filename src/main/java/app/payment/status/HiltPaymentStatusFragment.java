/*
 * Base fragment that attaches a Hilt FragmentComponentManager to the payment status screen and
 * injects the fragment when it attaches. The component manager is created lazily, once. The
 * fragment's Context is replaced by a wrapper built from the host context, and layout inflaters
 * are cloned onto such a wrapper so inflated views see the same component. Both onAttach overloads
 * build the wrapper and then call inject, which casts the generated component to
 * PaymentStatusFragmentInjector and hands it this fragment; a flag limits that to once per
 * instance.
 */
package app.payment.status;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltPaymentStatusFragment extends SingleFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean fragmentGetContextFixDisabled;
  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager that another
   * thread published.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two racing callers from each creating a
      // manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    // Before attach the super context is null; unless fragmentGetContextFixDisabled is set, this
    // returns null instead of wrapping nothing.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity, so a fragment
    // reattached to a different activity fails this check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto the wrapper makes views inflated for this fragment resolve the fragment's
    // component context rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are computed together, only on the first call; every later call
    // reuses them.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Guards against a second injection when both onAttach overloads run for the same attach.
    if (!injected) {
      injected = true;
      ((PaymentStatusFragmentInjector) generatedComponent()).injectPaymentStatusFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
