/*
 * Wires Hilt injection into a SingleFragment subclass, injecting RegisterFragment through
 * RegisterFragmentInjector when the fragment attaches. The first attach creates a context wrapper
 * bound to this fragment; getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater with a fragment-bound wrapper. A lazily created FragmentComponentManager backs
 * generatedComponent, and the injected flag limits injection to one run however many onAttach
 * calls arrive.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.register.RegisterFragmentInjector;

abstract class RegisterFragmentBase extends SingleFragment
    implements GeneratedComponentManagerHolder {

	/**
	 * Created on first attach and kept for the fragment's lifetime; onAttach(Activity) compares
	 * its activity against any later host.
	 */
	private ContextWrapper componentContext;
	private volatile FragmentComponentManager cachedComponentManager;
	private final Object componentManagerLock = new Object();
	/**
	 * When true, getContext returns the cached wrapper even while the fragment has no host
	 * context.
	 */
	private boolean contextFixDisabled;
	private boolean injected = false;

	/**
	 * Only the first call builds the wrapper, from the host context at that moment; later calls
	 * leave it untouched.
	 */
	private void initializeComponentContext() {
    if (componentContext == null) {
		componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@CallSuper
	@Override
	public void onAttach( Activity activity) {
		super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
		// A second attach to another activity fails this state check, because the cached wrapper
		// still points at the first one.
		Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@CallSuper
	@Override
	public void onAttach(@NonNull final Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// Safe to reach after the other overload already ran, since both the wrapper setup and
		// inject are guarded.
		inject();
	}

	@NonNull
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater see a context tied to this fragment instead of the
		// plain host context.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
	}

	@Nullable
	@Override
	public Context getContext() {
		// While detached, and with the fix enabled, this returns null rather than a wrapper for a
		// host that is gone.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	protected void inject() {
		if (!injected) {
			// Set first, so later onAttach calls skip injection.
			injected = true;
      final RegisterFragmentInjector injector = (RegisterFragmentInjector) generatedComponent();
      // Treats this as RegisterFragment without a runtime check, as the injector method requires
      // that type.
      final RegisterFragment registerFragmentUnsafe =
          UnsafeCasts.<RegisterFragment>unsafeCast(this);
			injector.injectRegisterFragment(registerFragmentUnsafe);
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking over the volatile field: the lock is taken only while no manager
		// exists yet.
		if (cachedComponentManager == null) {
			synchronized (componentManagerLock) {
				if (cachedComponentManager == null) {
					cachedComponentManager = createComponentManager();
				}
			}
		}
		return cachedComponentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the fragment's default factory so Hilt view models can be created, with the
		// default factory as the fallback.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}
}
