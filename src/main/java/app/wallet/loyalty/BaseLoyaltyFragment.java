package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;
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
 * Base class of {@link LoyaltyDetailsFragment} that sets up its Hilt component and injects it
 * when it is attached.
 */
public abstract class BaseLoyaltyFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Whether getContext() may return the wrapped context even when the fragment is detached.
  private boolean fragmentGetContextFixDisabled;

  /**
   * Guards the one-time creation of componentManager.
   */
  private final Object lock = new Object();

  // Created lazily under lock.
  private volatile FragmentComponentManager componentManager;

  /**
   * Set on first attach or getContext and never reset; the onAttach(Activity) check compares
   * against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Keeps injection to a single run, since both onAttach overloads call inject().
   */
  private boolean injected;

  public BaseLoyaltyFragment() {
    injected = false;
  }

  /**
   * Wraps the fragment's context with the component context, once.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // The fix flag is read only here, together with the first wrapper creation.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; it relies on componentManager being volatile.
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Returns the context wrapped with the generated component, or {@code null} while the fragment
   * has no context and the get-context fix is not disabled.
   */
  @Override
  public Context getContext() {
    // While detached, returns null unless the fix is disabled, in which case the existing wrapper
    // is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call cannot inject twice. The cast holds
      // only when this is a LoyaltyDetailsFragment and the component implements
      // LoyaltyDetailsInjector.
      injected = true;
      ((LoyaltyDetailsInjector) generatedComponent()).injectLoyaltyDetailsFragment(UnsafeCasts.<LoyaltyDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Returns an inflater whose context is wrapped with the component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component context, not the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached again to a different activity.
    boolean hasValidOwningContext = (contextWrapper == null) ||
        FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(hasValidOwningContext, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
