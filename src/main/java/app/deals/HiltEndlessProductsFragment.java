/*
 * Adds Hilt dependency injection to a products tab fragment. A component manager is created
 * lazily, only once. The fragment's context is wrapped so that lookups go through that component,
 * and the fragment injects itself on its first attach. Both onAttach overloads set up the wrapped
 * context before injecting. Layout inflaters are cloned onto a wrapper so that inflated views
 * reach the same component.
 */
package app.deals;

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

abstract class HiltEndlessProductsFragment extends ProductsTabFragment implements GeneratedComponentManagerHolder {
    private final Object lock = new Object();
    private volatile FragmentComponentManager manager;
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    public Context getContext() {
        // Returns null while detached unless the context fix is disabled. In that case the wrapper
        // cached from an earlier attach is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        // The body runs once; later calls keep the first wrapper and the first flag value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field makes concurrent callers share one manager.
        if (this.manager == null) {
            synchronized(this.lock) {
                if (this.manager == null) {
                    this.manager = this.createComponentManager();
                }
            }
        }

        return this.manager;
    }

    protected void inject() {
        // The flag keeps injection to a single run even though onAttach may be called more than
        // once.
        if (!this.injected) {
            this.injected = true;
            ((EndlessProductsInjector)this.generatedComponent()).injectEndlessProductsFragment((EndlessProductsFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Rejects a later attach to a different activity than the one the cached wrapper was built
        // on.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapper tied to this fragment, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
