/*
 * Base fragment that ties a dependency component to a CardsDetailsFragment. On attach it wraps the
 * host context, then injects the subclass once through the component held by a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through that machinery. As a result, views and view models created by the fragment see the
 * same component as the injected fields.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCardsDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager when
     * another thread created it.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object lock = new Object();
    /**
     * Set before the component call, so both onAttach overloads, or a second attach, inject at
     * most once per instance.
     */
    private boolean injected = false;

    HiltCardsDetailsFragment() {
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later attaches keep the
        // original wrapper.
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
    public Context getContext() {
        // Before any attach, contextFixDisabled is still false, so a fragment with no host context
        // returns null. Once the fix is disabled, a detached fragment keeps returning the wrapper
        // from its earlier attach.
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
            ((CardsDetailsFragmentComponent) generatedComponent()).injectCardsDetailsFragment((CardsDetailsFragment) UnsafeCasts.unsafeCast(this));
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise the
        // state check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the framework inflater around a fragment-bound wrapper, so views inflated through
        // it get that wrapper instead of the plain host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
