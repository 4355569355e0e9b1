/*
 * Gives this fragment an injection component and injects its members when it is attached. The
 * component manager is created lazily on first use. The fragment's context is wrapped once, on the
 * first attach, so that lookups through the context reach the fragment's component. Members are
 * injected only on the first attach. Layout inflaters and the default ViewModel factory are routed
 * through the same component so that views and view models can reach it.
 */
package forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base fragment that wraps its context for the component and injects itself when attached. */
abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() lets other threads see a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built from the first non-null base context and reused by every later getContext() call.
   */
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled;
  /**
   * Stops a second onAttach from injecting the members again.
   */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // Runs only while no wrapper exists, so the wrapper and the flag keep the values from the
    // first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when the fix is on, the base context is null, so null is
    // returned instead of a stale wrapper. When the fix is disabled, the saved wrapper is still
    // returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that inflated views also get a context tied to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If the fragment is reattached to a different activity, the saved wrapper still points at the
    // old one, so the check fails.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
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

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call made again while injection runs does nothing.
      injected = true;
      ((ForgotPasswordTypePromptInjector) generatedComponent()).injectForgotPasswordTypePromptFragment((ForgotPasswordFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
