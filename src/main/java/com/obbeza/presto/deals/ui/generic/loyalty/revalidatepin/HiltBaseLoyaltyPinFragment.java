/*
 * Base bottom sheet that joins a dialog fragment to Hilt. On attach it builds a component-aware
 * context wrapper, then injects the fragment once through LoyaltyPinComponent. A lazily created
 * component manager backs generatedComponent and inject, while getContext and onGetLayoutInflater
 * hand out contexts tied to that component. Fields that depend on injection are filled only inside
 * inject, so the fragment must be attached before they are used.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.utils.BaseBottomSheetDialogFragment;

public abstract class HiltBaseLoyaltyPinFragment
    extends BaseBottomSheetDialogFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder
{

    /**
     * Built once on first attach and reused afterwards; onAttach(Activity) checks that it still
     * belongs to the same activity.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Volatile so the double-checked lazy creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerHolder;

    private final Object componentLock = new Object();
    
    /**
     * Guards inject so that the two onAttach overloads, which both call it, inject only once per
     * instance.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read on attach disables that behaviour;
        // otherwise it returns the cached wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts require a LoyaltyPinComponent and an InputLoyaltyPinDialogFragment; any
            // other subclass of this base would throw ClassCastException here.
            LoyaltyPinComponent component = (LoyaltyPinComponent) generatedComponent();
            component.injectInputLoyaltyPinDialogFragment(
                    (InputLoyaltyPinDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper tied to this fragment, so the views it inflates see
        // the same component context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattachment to a different activity while a wrapper for the old one is still
        // cached.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
