/*
 * Base fragment that hooks the pay-merchant screen into Hilt's fragment component. On attach it
 * builds a component-aware context wrapper and then runs a one-time field injection through
 * PayMerchantComponent into PayMerchantFragment. The component manager is created lazily and
 * shared by generatedComponent and inject. getContext, onGetLayoutInflater and the view model
 * factory hand out wrappers, so views and view models resolve through that same component.
 */
package com.obbeza.presto.deals.ui.payment.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import deals.paymerchant.PayMerchantComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableFragment extends SingleFragment implements GeneratedComponentManagerHolder {

    /**
     * Set before the injection call, so repeated onAttach calls inject only once per instance.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Builds the wrapper only on the first call, and later attaches reuse it. onAttach(Activity)
     * checks that reused wrapper against the new activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the fast path skip the lock once it is
        // set, and the second check under the lock stops two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public Context getContext() {
        // While detached, and with the fix flag not disabled, this returns null instead of a
        // wrapper around the old context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment can be
        // built by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects the fields of the fragment, only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PayMerchantComponent injector = ((PayMerchantComponent) generatedComponent());
            // The cast assumes the runtime class is PayMerchantFragment, and any other subclass
            // would fail here.
            PayMerchantFragment fragment = (PayMerchantFragment) UnsafeCasts.unsafeCast(this);

            injector.injectPayMerchantFragment(fragment);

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

        // Check if the ContextWrapper is still pointing to a previous invocation of onAttach()
        final ContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity, or the check
        // fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component wrapper, so views inflated by this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
