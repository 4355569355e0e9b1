/*
 * Connects RenvoRioFragment to Hilt's fragment component. On attach, the host context is wrapped
 * once and kept in componentContext. inject() then casts the component to RenvoRioFragmentInjector
 * and fills the fragment's fields. getContext() hands out that same stored wrapper, while
 * onGetLayoutInflater builds a new wrapper around the inflater on each call. The
 * FragmentComponentManager is created lazily with double-checked locking, and the default
 * ViewModel factory is routed through the fragment component.
 */
package com.obbeza.presto.deals.ui.renvorio;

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

import renvorio.RenvoRioFragmentInjector;

/**
 * Base for RenvoRioFragment. It wraps the host context so lookups reach the fragment
 * component, and injects fields on attach.
 */
abstract class Hilt_RenvoRioFragment extends SingleFragment implements GeneratedComponentManagerHolder {
	private ContextWrapper componentContext;

	private volatile FragmentComponentManager fragmentComponentManager;

	/**
	 * Read from the host context when the wrapper is first built. When true, getContext() keeps
	 * returning the stored wrapper even after the superclass context has become null.
	 */
	private boolean disableGetContextFix;
	private final Object lock = new Object();

	private boolean injected = false;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// Rejects a reattach to a different activity than the one the existing wrapper was built
		// for, because the wrapper and the injected fields belong to the first host. A first
		// attach has no wrapper yet, so it always passes.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		// The superclass onAttach(Context) can itself call the Activity overload above. The
		// wrapper null check and the injected flag keep that double entry from building or
		// injecting twice.
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	private void initializeComponentContext() {
		// Only the first attach builds the wrapper; later calls reuse it.
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// While the fragment has no host context, this returns null as Fragment itself does,
		// unless disableGetContextFix is set.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper is built around the inflater on every call, so views inflated for this
		// fragment resolve through the fragment component rather than only the activity.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * Returns an {@link FragmentComponentManager} which manages the component holding a reference
	 * to this fragment.
	 *
	 * <p>Override {@link #createComponentManager()} if you want to provide your own {@link
	 * FragmentComponentManager} instead</p>
	 */
	@Override
	public final FragmentComponentManager componentManager() {
		// The volatile field gives a lock-free fast path once the manager is set. The inner check
		// stops two threads from both creating one.
		if (fragmentComponentManager == null) {
			synchronized (lock) {
				if (fragmentComponentManager == null) {
					fragmentComponentManager = createComponentManager();
				}
			}
		}
		return fragmentComponentManager;
	}

	/** @return the {@link FragmentComponentManager} for this fragment. */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	// Injects the members once, on the first attach.
	protected void inject() {
		// The flag is set before the component call, so when both onAttach overloads run, the
		// fields are filled only once.
		if (!injected) {
			injected = true;
			((RenvoRioFragmentInjector) generatedComponent())
					.injectRenvoRioFragment(UnsafeCasts.<RenvoRioFragment>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt ViewModels are created through the fragment component, and other ViewModels fall
		// back to the superclass factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
