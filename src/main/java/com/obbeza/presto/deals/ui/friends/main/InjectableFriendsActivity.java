/*
 * Base class for FriendsActivity on top of SingleActivity that ties it to a Hilt activity
 * component. A context-available listener registered in the constructor runs a one-time member
 * injection through FriendsActivityInjector. onCreate then takes the SavedStateHandleHolder from
 * the lazily built ActivityComponentManager, and onDestroy clears it. The default ViewModel
 * factory is wrapped so that view models come from the same component.
 */
package com.obbeza.presto.deals.ui.friends.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.obbeza.presto.deals.baseview.SingleActivity;

import app.friends.di.FriendsActivityInjector;

/**
 * Base for FriendsActivity. Its fields are injected before onCreate, and ViewModel
 * creation goes through the activity component.
 */
abstract class InjectableFriendsActivity extends SingleActivity implements GeneratedComponentManagerHolder {
	/**
	 * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
	 * checks for null.
	 */
	private SavedStateHandleHolder savedStateHandleHolder;

	/**
	 * Volatile so the first, unlocked check in componentManager sees a fully built manager.
	 */
	private volatile ActivityComponentManager activityComponentManager;

	private final Object lock = new Object();

	private boolean injected = false;


	InjectableFriendsActivity() {
		super();
		// Registering in the constructor puts the listener in place before the activity reports
		// its context, and that report is what runs inject.
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, by which point the context-available listener has already
		// injected the fields.
		initSavedStateHandleHolder();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}

	/**
	 * Returns an {@link ActivityComponentManager} which manages the component holding a reference
	 * to this activity.
	 *
	 * <p>Override {@link #createComponentManager()} if you want to provide your own {@link
	 * ActivityComponentManager} instead</p>
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		if (activityComponentManager == null) {
			synchronized (lock) {
				if (activityComponentManager == null) {
					activityComponentManager = createComponentManager();
				}
			}
		}
		return activityComponentManager;
	}

	/** @return the {@link ActivityComponentManager} for this activity. */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	// Injects the members once, when the context becomes available.
	protected void inject() {
		if (!injected) {
			// The flag is set before the call, so repeated context callbacks inject only once.
			injected = true;
			((FriendsActivityInjector) generatedComponent()).injectFriendsActivity(UnsafeCasts.<FriendsActivity>unsafeCast(this));
		}
	}

	private void initSavedStateHandleHolder() {
		// Without an application-level component there is no holder to fetch, so the field stays
		// null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			// An invalid holder is given this activity's default ViewModel creation extras; a
			// valid one is left unchanged.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the framework factory so view models requested without an explicit factory go
		// through DefaultViewModelFactories.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
