/*
 * Routes PermissionQrPaymentFragment's context, layout inflater and default ViewModel factory
 * through Hilt's FragmentComponentManager. This lets views and view models resolve dependencies
 * from the fragment's component. Both onAttach overloads go through initializeComponentContext and
 * then inject. inject casts generatedComponent to PermissionQrPaymentFragmentInjector to fill the
 * subclass's fields.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for PermissionQrPaymentFragment. It builds its FragmentComponentManager lazily, wraps the context,
 * and injects fields once on attach.
 */
abstract class InjectableFragment extends SingleFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the base context and reused afterwards. onAttach(Activity) checks it against
     * each new activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context when the wrapper is built. When true, getContext skips its early
     * null return.
     */
    private boolean contextFixDisabled;

    /**
     * volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Lets repeated attach calls, including both overloads, inject only once.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context the fragment is not attached, so null is returned unless the
        // context fix is disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper. The flag is read from the same base context at
        // that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // The flag is set before injecting, so a re-entrant call cannot inject a second time.
        if (!injected) {
            injected = true;
            ((PermissionQrPaymentFragmentInjector) generatedComponent()).injectPermissionQrPaymentFragment((PermissionQrPaymentFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    /**
     * Overridable factory that componentManager calls at most once per fragment.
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
        // The unlocked read avoids taking the lock after creation. The second check inside the
        // lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context, if already created, must belong to the same activity.
        ContextWrapper wrappedContext = contextWrapper;
        // Example: a retained fragment that is reattached after its activity is recreated still
        // has a wrapper pointing at the old activity, so this check throws IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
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
        // Inflated views get a context wrapped by FragmentComponentManager for this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's DefaultViewModelFactories, which returns the
        // factory that ViewModelProvider uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
