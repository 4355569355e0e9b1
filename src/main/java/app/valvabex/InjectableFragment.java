/*
 * Gives a fragment a lazily built Hilt component, wraps its context and layout inflater with that
 * component, and injects it as a ValvaBexFragment during attach. The component manager is created
 * on first use under a lock, and the context wrapper is created once from the host context after
 * attach. A flag keeps the two attach callbacks from injecting twice.
 */
package app.valvabex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that creates its component lazily and injects {@link ValvaBexFragment} once attached.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;
  /**
   * Set together with the wrapper, so it stays false until the first attach, and getContext relies
   * on that.
   */
  private boolean contextFixDisabled;
  private volatile FragmentComponentManager manager;
  private final Object lock = new Object();
  private boolean injected = false;


  /**
   * Package-private, so only classes in this package can extend it.
   */
  InjectableFragment() {}

  private void initializeComponentContext() {
    // Built only once per instance; later attaches reuse the same wrapper, which is why
    // onAttach(Activity) checks that it matches.
    if (contextWrapper == null) {
      contextWrapper =
              FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
              FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Before the first attach, or after detach unless the fix flag is set, the host context is
    // null and null is returned instead of a wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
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

  protected void inject() {
    // Both onAttach overloads call this; the flag is set before injecting, so any second call does
    // nothing.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).injectValvaBexFragment(UnsafeCasts.<ValvaBexFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass call must come first so super.getContext() is the host context when the
    // wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive the component-aware context instead of the plain
    // host context.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps creation to a single instance.
    if (manager == null) {
      synchronized (lock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing context wrapper must belong to the activity being attached.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }
}
