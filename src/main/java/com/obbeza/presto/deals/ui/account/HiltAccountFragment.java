/*
 * Connects AccountFragment to its Hilt fragment component on top of BaseFragment. The first attach
 * wraps the host context and injects the concrete AccountFragment once through
 * AccountFragmentComponent, using a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out component-aware wrappers, so lookups and inflated views see the
 * fragment's component. ViewModels come from Hilt's fragment factory layered over BaseFragment's
 * default. Both onAttach variants build the wrapper before injecting, so the component can be
 * reached through it during injection.
 */
package com.obbeza.presto.deals.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injection.AccountFragmentComponent;

abstract class HiltAccountFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once on the first attach and reused afterwards; a repeat attach compares its activity
     * against the new one.
     */
    private ContextWrapper componentContext;

    /**
     * Read together with componentContext; when true, getContext keeps returning the wrapper even
     * after super.getContext() is null.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so the unlocked read in componentManager() sees a fully built manager once another
     * thread has published it.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents a second onAttach, or both onAttach overloads, from injecting fields twice.
     */
    private boolean injected = false;


    /**
     * Idempotent: only the first call builds the wrapper and reads the flag, so a later host
     * context never replaces them.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable hook; componentManager() calls it at most once per fragment.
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
        // While detached this returns null, as a plain Fragment does, unless the flag opted out of
        // that behaviour.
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
     * The object from generatedComponent() must implement AccountFragmentComponent, otherwise the
     * cast below throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ( (AccountFragmentComponent) generatedComponent()).injectAccountFragment(UnsafeCasts.<AccountFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated for this fragment
        // resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the manager is set, the fast path skips the lock; the
        // second check stops two threads from each creating one.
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
        // The wrapper is never rebuilt, so attaching again to a different activity fails here
        // rather than keeping a stale component.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }


}
