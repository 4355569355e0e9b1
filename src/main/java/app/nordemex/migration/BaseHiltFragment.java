/*
 * Prepares the migration intro fragment for Hilt injection. On attach it builds a context wrapper
 * tied to the fragment component and injects the fragment once. getContext and the layout inflater
 * return that wrapper, so views and lookups see the component, and view models get Hilt's default
 * factory. The component manager is created lazily on first use and shared by generatedComponent
 * and inject.
 */
package app.nordemex.migration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link AccountMigrationIntroFragment}: wraps the fragment context and
 * injects the fragment when it is attached.
 */
abstract class BaseHiltFragment extends Fragment implements
        GeneratedComponentManagerHolder {

    /**
     * Built once, on the first attach or getContext call, and reused after that;
     * initializeComponentContext checks it for null.
     */
    private ContextWrapper contextWrapper;
    private boolean contextGetFixDisabled;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, and one attach can reach both, so this flag keeps
     * injection to a single run.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated for this fragment use
        // the component context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must come from the same activity as the first. Otherwise the stored
        // wrapper would still point at the old activity, and this check throws.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without an attached host and with the context fix enabled, there is no context yet.
        if (super.getContext() == null && !contextGetFixDisabled) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read at the same time as the wrapper, so the flag stays false until the first
            // initialization.
            contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs. The generated component must implement
            // AccountMigrationIntroFragmentInjector, or the cast below fails.
            injected = true;
            ((AccountMigrationIntroFragmentInjector) generatedComponent())
                    .injectAccountMigrationIntroFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock make concurrent first callers
        // create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
