/*
 * Base fragment that connects a fragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once. getContext and the layout inflater
 * return wrapped contexts. The component manager is created lazily with double-checked locking.
 * inject casts the generated component to FullScreenImageFragmentInjector, so it works only where
 * that component implements that interface.
 */
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class InjectableFragment extends SingleFragment
        implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and reused on later attaches.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile makes the double-checked lazy creation in componentManager publish the manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean disableGetContextFix;
    private final Object lock = new Object();
    /**
     * Guards inject so a second attach does not inject again.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment retained into a new activity still has the old wrapper, so this check throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Views inflated by this fragment receive the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Once detached, returns null unless the fix is disabled, in which case the earlier
        // wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists; the second check stops
        // two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FullScreenImageFragmentInjector) generatedComponent())
                    .injectFullScreenImageFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
