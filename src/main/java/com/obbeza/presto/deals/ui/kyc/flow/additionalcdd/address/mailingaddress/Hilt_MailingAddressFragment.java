/*
 * Injects MailingAddressFragment when it attaches, with the same steps for both onAttach
 * overloads. First a context wrapper is built once, then inject casts the lazily created fragment
 * component to MailingAddressFragmentInjector. getContext and onGetLayoutInflater return contexts
 * wrapped with this fragment, and ViewModels come through Hilt's fragment factory. The constructor
 * is package-private, so only classes in this package can extend it.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress;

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

public abstract class Hilt_MailingAddressFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper. It decides whether getContext returns null or the old
     * wrapper when the framework context is null.
     */
    private boolean getContextFixDisabled;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_MailingAddressFragment() {
    }

    private void initializeComponentContext() {
        // Built only on first use. Later attaches keep the first wrapper, which the
        // onAttach(Activity) check relies on.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    public final FragmentComponentManager componentManager() {
        // Double-checked locking over the volatile field creates the manager at most once.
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
    public Context getContext() {
        // With the flag false, this returns null whenever super.getContext() is null, for example
        // after detach.
        if (super.getContext() == null && !getContextFixDisabled) {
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
        // The flag is set before the injector call, so the second onAttach overload does not
        // inject again.
        if (!injected) {
            injected = true;
            MailingAddressFragmentInjector mailingAddressFragmentInjector = ((MailingAddressFragmentInjector) generatedComponent());
            MailingAddressFragment mailingAddressFragment = UnsafeCasts.unsafeCast(this);
            mailingAddressFragmentInjector.injectMailingAddressFragment(mailingAddressFragment);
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
        // A fresh wrapper for each inflater gives inflated views a context that carries this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the existing wrapper belongs to a different activity, since the wrapper is
        // never rebuilt for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
