/*
 * Adds Hilt injection to a fragment. It creates the component manager once on demand, and it wraps
 * the host context so that getContext and inflated views see the component. When the fragment
 * attaches, it injects CytaTraFragment members from the generated component. Both onAttach
 * overloads set up the context wrapper before calling inject, and inject runs at most once per
 * instance.
 */
package cytatra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

/**
 * Base fragment that builds its component manager lazily and injects CytaTraFragment members
 * on the first attach.
 */
abstract class BaseInjectFragment extends SingleFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /** Accessed through {@link #componentManager()}. */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance;

    /** Lock for creating the component manager once. */
    private final Object componentLock = new Object();

    // Guards against injecting the same fragment more than once when it is attached again.
    private boolean injected = false;

    /**
     * Created on the first attach by initializeComponentContext and kept for the fragment's life;
     * getContext returns it instead of the raw host context.
     */
    private ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the host context has gone.
     */
    private boolean contextFixDisabled;

    /** Creates the component manager used by this fragment. */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so the manager is created on this call if it does not
        // exist yet.
        return componentManager().generatedComponent();
    }

    private void initializeComponentContext() {
        // The null check makes repeat calls do nothing: the wrapper and the flag are computed only
        // from the context present at the first call.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public Context getContext() {
        // Before attach the flag is still false, so an unattached fragment reports null. After
        // attach with the fix disabled, a detached fragment still gets the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same sequence as the Activity overload, but without the check against a different
        // activity.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped for this fragment, so views inflated through it get
        // that context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory, built from this fragment and the superclass's default
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws it is not retried on a later
            // attach. Both casts fail at run time unless the component implements CytaTraComponent
            // and this object is a CytaTraFragment.
            injected = true;
            ((CytaTraComponent) generatedComponent()).injectCytaTraFragment((CytaTraFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
