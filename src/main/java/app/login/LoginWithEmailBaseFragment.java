/*
 * Adds dependency-injection wiring to a fragment that injects LoginWithEmailFragment. The
 * fragment's context and inflater are wrapped around a FragmentComponentManager, which is created
 * lazily on first use. Either onAttach overload builds the wrapper, then asks the generated
 * component to set the subclass's members. The injected flag stops a second injection.
 * onAttach(Activity) first checks that an earlier wrapper belongs to the same activity.
 */
package app.login;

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

/**
 * Hilt base class that wraps the fragment context and injects
 * {@link LoginWithEmailFragment}.
 */
abstract class LoginWithEmailBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once after the base context exists; returned by getContext and used to detect
   * attachment to a different activity.
   */
  private ContextWrapper componentContext;
  /**
   * Captured with the wrapper; until then it is false, so getContext yields null when no base
   * context exists yet.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile pairs with the double-checked block in componentManager so readers never see a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * One attach can reach inject through both onAttach overloads; this flag makes the second call a
   * no-op.
   */
  private boolean injected = false;

  /**
   * Only the first call with a null wrapper does anything; it depends on super.onAttach having run
   * so the base context is available.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** @return A new {@link FragmentComponentManager} for this fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context and the flag still false, this returns null; if the flag was read as
    // disabled, the cached wrapper is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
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

  /**
   * Marks injection done before calling the component, then casts the component to the
   * email-fragment injector and this to the subclass.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginWithEmailFragmentInjector) generatedComponent())
          .injectLoginWithEmailFragment(
              UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first ensures super.getContext() is set before initializeComponentContext
    // wraps it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater with a wrapped context so inflated views see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock-free fast path once created; the repeated null check inside the lock prevents two
    // threads from building separate managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Rejects attaching the same fragment instance to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means the first attach; otherwise the activity inside the stored wrapper must
    // match, so a kept instance attached to a new activity fails here.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
