/*
 * Gives VerifyAccountIntroFragment Hilt injection on attach and a component-aware Context. Both
 * onAttach overloads first build the context wrapper, then call inject, and the injected flag lets
 * only the first of them reach the generated component. componentManager builds its
 * FragmentComponentManager once, under a lock, and caches it in a volatile field.
 * generatedComponent and inject both reach the component through componentManager.
 */
package kyc.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base class that injects VerifyAccountIntroFragment
abstract class VerifyAccountIntroFragmentBase extends SingleFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper; when it is false, getContext returns null while the fragment has no
   * host context.
   */
  private boolean contextFixDisabled;
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object lock = new Object();

  /**
   * Set before the component call, so a repeat onAttach skips injection.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Guarded so the wrapper and flag are computed once per instance and then reused.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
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
    // Before attach, super.getContext() is null; with the fix enabled this returns null rather
    // than a wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels obtained through the defaults go through Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerifyAccountIntroFragmentComponent) generatedComponent()).injectVerifyAccountIntroFragment(
          UnsafeCasts.<VerifyAccountIntroFragment>unsafeCast(this));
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater resolve their context through the fragment's wrapper.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /*fragment=*/this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      // The lock is taken only while no manager exists; the second check stops two threads from
      // each creating one.
      synchronized (lock) {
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
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects reattachment to a different activity when a wrapper from an earlier attach still
    // exists.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
