/*
 * Hilt base class that gives TransferLuckyMoneyFragment its dependencies and a component-aware
 * context. Both onAttach overloads build a ContextWrapper around the host context once and then
 * inject once, guarded by the injected flag. getContext and onGetLayoutInflater hand out that
 * wrapper, so code and inflated views resolve through this fragment's component.
 * componentManager() lazily creates the FragmentComponentManager that generatedComponent() uses
 * for injection.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney;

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

import fragmentinjectors.TransferLuckyMoneyFragmentInjector;

// Hilt injection base for TransferLuckyMoneyFragment.
abstract class LuckyMoneyFragmentBase extends SingleFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;

    private boolean contextFixDisabled;

    private final Object lock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper and the context-fix flag are computed once from the first attached context
        // and reused afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity base: a volatile field plus a second null
        // check under the lock, so at most one manager is created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless a previous attach found the context fix
        // disabled, in which case the cached wrapper is still returned.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper cached by an earlier attach must belong to this same activity; attaching to a
        // different one throws IllegalStateException with this message, because the wrapper and
        // component stay tied to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) can also invoke the deprecated onAttach(Activity) when there
        // is a host activity, so both overloads may run for one attach; the injected flag keeps
        // injection to one.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The cast targets TransferLuckyMoneyFragment, so this base works only as that class's
            // superclass.
            injected = true;
            ( (TransferLuckyMoneyFragmentInjector) generatedComponent()).injectTransferLuckyMoneyFragment(UnsafeCasts.<TransferLuckyMoneyFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a component wrapper makes views inflated for this fragment
        // see the Hilt-aware context instead of the plain activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
