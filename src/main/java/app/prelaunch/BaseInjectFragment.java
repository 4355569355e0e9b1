/*
 * Hilt support for PreLaunchFragment. It lazily creates one FragmentComponentManager, wraps the
 * host context so that getContext and inflated views see the component, and injects the fragment
 * when it first attaches. Both onAttach overloads run initializeComponentContext and then inject,
 * and the injected flag stops the second call from injecting again.
 */
package app.prelaunch;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BaseInjectFragment extends SingleFragment implements GeneratedComponentManagerHolder {
    /**
     * Built lazily under lock by componentManager; volatile so the unlocked null check sees a
     * fully published manager.
     */
    private volatile FragmentComponentManager manager;
    private final Object lock = new Object();
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * The body runs only once, so the wrapper and the fix flag stay tied to the first context
     * seen; the check in onAttach(Activity) depends on that.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Override this if a custom FragmentComponentManager is needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null instead of the stale wrapper.
        // contextFixDisabled stays false until the first initialization, so before any attach this
        // also returns null.
        if (super.getContext() == null && !contextFixDisabled) {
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
            injected = true;
            // Both casts assume their targets: the component must implement
            // PreLaunchFragmentInjector and this instance must be a PreLaunchFragment.
            PreLaunchFragmentInjector injector = (PreLaunchFragmentInjector) generatedComponent();
            PreLaunchFragment currentFragment = UnsafeCasts.unsafeCast(this);
            injector.injectPreLaunchFragment(currentFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper came from; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component context wrapper so views inflated for this
        // fragment can reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
