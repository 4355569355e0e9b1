/*
 * Fragment base that wires Hilt injection: it lazily builds one FragmentComponentManager, wraps
 * the host context, and injects members on the first attach. Both onAttach overloads call
 * initializeComponentContext and then inject, and the injected flag stops the second call from
 * injecting again. getContext, onGetLayoutInflater and the default view model factory all hand out
 * Hilt-wrapped versions.
 */
package app.transferstatus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class InjectingFragment extends SingleFragment implements GeneratedComponentManagerHolder {
    /**
     * The FragmentComponentManager for creating the component.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * A ContextWrapper for injection.
     */
    private ContextWrapper contextWrapper;
    /**
     * The lock for thread-safe creation of componentManager.
     */
    private final Object lock = new Object();
    /**
     * Whether the fragment getContext() fix is disabled.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Set before the component call in inject, so each instance is injected at most once even
     * though both onAttach overloads invoke inject.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once and keeps it afterwards, which is why onAttach(Activity) checks
     * that a later attach uses the same activity.
     */
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    /**
     * Creates the component manager. This can be overridden in order to customize the manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Returns null while detached unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // The flag stays false until the first initialization, so before any attach a detached
        // fragment gets null. Once the flag reads as disabled, a detached fragment keeps returning
        // the earlier wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment's members once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume this base only ever serves TransferMoneyStatusFragment and its
            // generated component.
            TransferMoneyStatusFragmentComponent component = ((TransferMoneyStatusFragmentComponent) generatedComponent());
            component.injectTransferMoneyStatusFragment(UnsafeCasts.<TransferMoneyStatusFragment>unsafeCast(this));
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
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context means views inflated for this fragment see
        // the wrapper instead of the plain host context.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Returns the fragment's component manager, creating it on first use.
     *
     * @return the fragment's component manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the lock makes createComponentManager run only once.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a wrapper already exists for a different activity, since the wrapper built for
        // the first host would otherwise be reused with a new one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
