/*
 * Connects ChangeEmailAddressFragment directly to a Hilt fragment component. The first attach
 * wraps the host context and injects the concrete fragment once through
 * ChangeEmailAddressFragmentComponent, reached via a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater return component-aware wrappers, so context lookups and
 * inflated views resolve against this fragment's component. ViewModels come from Hilt's fragment
 * factory over the Fragment default. Each onAttach overload builds the wrapper before injecting,
 * and a repeat attach must target the same activity.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChangeEmailAddressFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach and never replaced, so every later getContext returns this same
     * wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext still returns the wrapper after the fragment detaches instead of
     * returning null.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so threads that skip the lock in componentManager() still see a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Stops the Context and Activity onAttach overloads from injecting twice when both run.
     */
    private boolean injected = false;


    Hilt_ChangeEmailAddressFragment() {
        super();
    }


    /**
     * Idempotent: the first non-null wrapper wins, and the flag is read from that same host
     * context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Factory hook that componentManager() calls at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached fragments return null here, as a plain Fragment does, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * generatedComponent() must return an object implementing ChangeEmailAddressFragmentComponent,
     * or the cast throws.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ( (ChangeEmailAddressFragmentComponent) generatedComponent()).injectChangeEmailAddressFragment(UnsafeCasts.<ChangeEmailAddressFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext() is available when the wrapper is created.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: a lock-free read once the manager is set, and a locked recheck
        // so only one manager is ever created.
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

        ContextWrapper wrapper = componentContext;
        // The wrapper is tied to its first activity, so re-attaching to another activity fails
        // this check instead of reusing the old component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
