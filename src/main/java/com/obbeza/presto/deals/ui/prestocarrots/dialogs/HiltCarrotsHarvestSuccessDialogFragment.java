/*
 * Base fragment that wires Hilt injection into CarrotsHarvestSuccessDialogFragment. On attach it
 * builds a component-aware context wrapper once, then injects the fragment through
 * CarrotsHarvestSuccessDialogComponent, taken from a component manager created lazily under a
 * lock. getContext and inflated layouts expose that wrapper in place of the raw host context, and
 * the view-model factory is wrapped so Hilt view models resolve. The injected flag and the null
 * check on the wrapper keep both attach paths from building or injecting twice.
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

public abstract class HiltCarrotsHarvestSuccessDialogFragment
        extends BaseFragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both.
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
        // A detached fragment returns null like a plain fragment, unless the fix is disabled, in
        // which case the code goes on to the cached wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so the other onAttach overload, which also calls inject(),
            // does nothing.
            injected = true;
            ((CarrotsHarvestSuccessDialogComponent) generatedComponent()).injectCarrotsHarvestSuccessDialogFragment(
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
        // Views inflated through the cloned inflater get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile cache: racing first calls still build only one
        // manager, and later reads skip the lock.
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
        // Fails when a wrapper already exists and its activity differs from the one now attaching;
        // a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        initializeComponentContext();
        inject();
    }
}
