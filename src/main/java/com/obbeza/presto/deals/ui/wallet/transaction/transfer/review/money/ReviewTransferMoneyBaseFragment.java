/*
 * Sets up dependency injection for the transfer review screen through Dagger Hilt's fragment
 * component manager. On attach, the fragment wraps its host context once and then injects itself
 * through the component that componentManager creates lazily. The injected flag makes injection
 * run at most once per instance, and the context wrapper is shared with getContext. Layout
 * inflaters and the default ViewModel factory are also routed through the component, so views and
 * view models see the same injection scope.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.transfermoney.TransferMoneyReviewInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class ReviewTransferMoneyBaseFragment extends SingleFragment implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a manager written inside the lock in componentManager is seen by
     * threads that read it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor for creating the manager; it never holds a component.
     */
    private final Object component = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A later attach to a different activity fails here, because the wrapper made on the first
        // attach still points at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Runs only while no wrapper exists. It uses super.getContext because this class's
            // getContext returns the wrapper itself.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a second onAttach on the same instance
            // skips injection.
            injected = true;
            ((TransferMoneyReviewInjector) generatedComponent()).injectReviewTransferMoneyFragment((ReviewTransferMoneyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware context, so views inflated with it can be
        // resolved against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @Nullable
    public Context getContext() {
        // When the host context is gone and the fix is enabled, this returns null like a detached
        // fragment would. With the fix disabled, the wrapper made earlier is returned even after
        // detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // double-checked locking so the manager is created only once
        if (componentManager == null) {
            synchronized (component) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
