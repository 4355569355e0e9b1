/*
 * Supplies TransferMoneyFragment with dependency injection. On attach it wraps the host context in
 * a component-aware wrapper, builds a FragmentComponentManager when first needed, and injects the
 * fragment's fields once through TransferMoneyFragmentInjector. getContext and the layout inflater
 * both hand out wrapped contexts, so lookups and inflated views see the fragment's component.
 * ViewModel creation is routed through DefaultViewModelFactories. Both onAttach overloads build
 * the wrapper before injecting.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import transfermoney.TransferMoneyFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltInjectableFragment extends SingleFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Read once, from the unwrapped host context, when the wrapper is first built; it decides what
     * getContext returns after detach.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so at
        // most one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Built only on the first attach; later calls keep the same wrapper, and the
            // onAttach(Activity) check guards against a different host.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null; with the fix enabled this returns null
        // instead of the old wrapper, while with it disabled the earlier wrapper keeps being
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that ViewModels requested through
        // ViewModelProvider(this) can come from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // androidx's onAttach(Context) calls onAttach(Activity), so both overrides run on one
        // attach; this flag makes the second inject() do nothing.
        if (!injected) {
            injected = true;
            ((TransferMoneyFragmentInjector) generatedComponent())
                    .injectTransferMoneyFragment((TransferMoneyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the wrapper was built for one activity and the fragment is now attached to
        // another, because the injected objects belong to the first host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the inflater's own, so they
        // can reach the fragment's component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
