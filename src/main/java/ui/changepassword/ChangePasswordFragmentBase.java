/*
 * Adds Hilt injection to the change-password fragment. At attach it wraps the host context in a
 * component context, then injects the subclass once through ChangePasswordFragmentComponent. The
 * component manager is created lazily and shared by generatedComponent, inject and
 * componentManager. The wrapped context is also what getContext and inflated layouts see.
 */
package ui.changepassword;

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

abstract class ChangePasswordFragmentBase extends SingleFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject: both onAttach overloads can run for one attach, and without this flag the
     * fields would be injected twice.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a different activity fails here, because the cached
        // wrapper still refers to the old activity. A first attach passes because the wrapper is
        // still null.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        inject();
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
        // Cloning the inflater with the component wrapper gives views inflated by this fragment
        // that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment gets null; with it disabled, the cached
        // wrapper is returned even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an injection that throws is not retried. The
            // cast requires the component to implement ChangePasswordFragmentComponent.
            injected = true;
            ((ChangePasswordFragmentComponent) generatedComponent()).injectChangePasswordFragment((ChangePasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field publishes the manager to other threads,
            // and the second null check inside the lock stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModelProvider(this) in the fragment goes through
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

}
