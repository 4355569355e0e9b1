/*
 * Hilt base for ForgotTransactionPinFragment: it injects the fragment's dependencies when the
 * fragment is attached. It also makes getContext and the layout inflater return wrappers tied to
 * the fragment's Hilt component. Both onAttach overloads first build the context wrapper and then
 * call inject. inject passes the fragment, at most once, to the component from the lazily created
 * FragmentComponentManager. The wrapper and the get-context flag are built together on first use
 * and kept for the fragment's life.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.obbeza.presto.deals.baseview.SingleFragment;

public abstract class Hilt_ForgotTransactionPinFragment extends SingleFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContextWrapper;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean fragmentGetContextFixDisabled;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built only once; later calls keep the first wrapper and the flag read alongside it.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return The component manager for this Fragment, created lazily once.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager each time it is called.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the generated component used to inject this Fragment.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the fragment has no host context, null is returned unless the get-context fix is
        // disabled. In that case the existing or a newly built wrapper is returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment once, when it is attached.
     */
    protected void inject() {
        // The flag makes the second call harmless when the fragment is attached through both
        // onAttach overloads.
        if (!injected) {
            injected = true;
            ((ForgotTransactionPinFragmentComponent) generatedComponent()).injectForgotTransactionPinFragment(
                    UnsafeCasts.unsafeCast(this));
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
        // Fails when the fragment already has a wrapper from a different activity, so a fragment
        // attached to a new activity does not keep the old activity's component.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper of itself bound to this fragment, so views
        // inflated through it see the fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
