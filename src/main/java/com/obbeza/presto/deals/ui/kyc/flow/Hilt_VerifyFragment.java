/*
 * Injects VerifyFragment when it attaches. Each onAttach overload builds a context wrapper around
 * the host context, once, and then calls inject. inject casts the lazily created fragment
 * component to VerifyFragmentInjector and passes the concrete VerifyFragment. getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment, and ViewModels come from
 * Hilt's fragment factory wrapped around the default one.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerifyFragment extends SingleFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Read at the moment the wrapper is built. When false, getContext returns null once the
     * framework context is gone, instead of returning the earlier wrapper.
     */
    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // super.getContext bypasses this class's override. The null check keeps the first wrapper
        // and flag for the fragment's whole lifetime.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns a new {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this method
        // returns null; with it true, the earlier wrapper is still returned.
        if (super.getContext() == null && !getContextFixDisabled) {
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
            VerifyFragmentInjector verifyFragmentInjector = ((VerifyFragmentInjector) generatedComponent());
            VerifyFragment verifyFragment = UnsafeCasts.unsafeCast(this);
            verifyFragmentInjector.injectVerifyFragment(verifyFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the host context exists, then the wrapper is built, then
        // injection runs. The injected flag makes the second onAttach overload a no-op for
        // injection.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a fresh wrapper, so inflated views get a context that
        // carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is never rebuilt, so attaching to a different activity than the one it wraps
        // fails this check instead of reusing a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
