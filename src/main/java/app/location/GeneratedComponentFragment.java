/*
 * Gives LocationPermissionFragment field injection through a fragment component manager. On attach
 * it wraps the host context once and then injects the fragment a single time through the generated
 * component. getContext, the layout inflater and the default ViewModel factory all go through
 * component-aware wrappers. The component manager is created lazily with double-checked locking,
 * and subclasses can supply a different one by overriding createComponentManager.
 */
package app.location;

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

/**
 * Base fragment that sets up component injection for {@link LocationPermissionFragment}.
 */
abstract class GeneratedComponentFragment extends SingleFragment implements GeneratedComponentManagerHolder {

    /**
     * The wrapper is built from the first host context seen and kept for the fragment's life.
     * contextFixDisabled is read at the same moment and stays false until then.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), /* fragment= */ this);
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
        // When the host context is gone, null is returned unless the context fix is disabled. That
        // flag can only be true after an earlier attach, so in that case the saved wrapper is
        // returned.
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

    /**
     * Adds injection to this fragment.
     */
    protected void inject() {
        // The flag makes injection run once, even though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            LocationPermissionFragmentComponent component = (LocationPermissionFragmentComponent) generatedComponent();
            component.injectLocationPermissionFragment(UnsafeCasts.<LocationPermissionFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware context lets views inflated by this fragment
        // reach the fragment's component.
        return cachedLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(cachedLayoutInflater, /* fragment= */ this));
    }

    /**
     * Returns the {@link FragmentComponentManager} to be used by this class.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets later calls skip the lock. The second null check inside the lock
        // stops two threads from both creating a manager.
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
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is allowed only to the activity the saved wrapper came from. A different
        // activity fails this check, because the wrapper and the component would still refer to
        // the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeComponentContext();
        inject();
    }
}
