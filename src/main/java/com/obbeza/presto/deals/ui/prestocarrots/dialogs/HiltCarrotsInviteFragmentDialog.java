/*
 * Base fragment that wires Hilt injection into CarrotsInviteFragmentDialog. Attaching creates a
 * context wrapper once and injects the fragment through CarrotsInviteDialogComponent, which comes
 * from a component manager made on first request under a lock. The wrapper is what getContext
 * returns and what inflated views see, and the default view-model factory is wrapped for Hilt. A
 * boolean flag and the wrapper's null check make repeated attach calls build and inject only once.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import basefragment.BaseFragment;

public abstract class HiltCarrotsInviteFragmentDialog
        extends BaseFragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper and the fix flag are captured together the first time and never rebuilt.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Returns null once the host context is gone, unless the fix is disabled; then the cached
        // wrapper is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt-aware view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag goes up before the call, so a repeated attach skips injection.
            injected = true;
            ((CarrotsInviteDialogComponent) generatedComponent()).injectCarrotsInviteFragmentDialog(
                    UnsafeCasts.unsafeCast(this)
            );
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone whose context is the component wrapper, so views created here see
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Volatile field plus a second check inside the lock gives one shared manager per
        // fragment.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper tied to a different activity means the fragment was reattached
        // elsewhere, and this check fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initializeComponentContext();
        inject();
    }
}
