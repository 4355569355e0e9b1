/*
 * Base activity that hooks CarrotLandingActivity into Hilt's activity component. The constructor
 * registers a context-available listener, and its callback calls inject(). inject() gets the
 * component through componentManager(), casts it to CarrotLandingActivityInjector and fills the
 * activity's fields. After the superclass onCreate, the activity fetches the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. The default ViewModel
 * factory is also routed through this activity's component.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing;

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

import com.obbeza.presto.deals.baseview.BaseActivity;

public abstract class Hilt_CarrotLandingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
	private SavedStateHandleHolder savedStateHandleHolder;

	private volatile ActivityComponentManager activityComponentManager;

	private final Object lock = new Object();

	/**
	 * The flag is set before the component call, so any later listener callback skips injection
	 * instead of overwriting fields already set.
	 */
	private boolean injected = false;


	/**
	 * The listener is registered in the constructor, so it exists before the activity's context
	 * becomes available and the injection call is not missed.
	 */
	Hilt_CarrotLandingActivity() {
		super();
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
		// Double-checked locking. The volatile field lets later calls skip the lock once a manager
		// exists, and the second check inside the lock stops two threads from each creating one.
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
		// componentManager() calls this at most once per activity, while holding the lock.
		return new ActivityComponentManager(this);
	}

	// Injects the members once, when the context becomes available.
	protected void inject() {
		if (!injected) {
			injected = true;
			((CarrotLandingActivityInjector) generatedComponent()).injectCarrotLandingActivity(UnsafeCasts.<CarrotLandingActivity>unsafeCast(this));
		}
	}

	private void initSavedStateHandleHolder() {
		// Runs only when the Application is itself a component holder. Otherwise
		// savedStateHandleHolder stays null, which is why onDestroy checks for null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder =
					componentManager().getSavedStateHandleHolder();
			// The activity's default creation extras are supplied only when the holder reports
			// itself invalid, so a holder that is already set is left as it is.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory so that Hilt ViewModels are built through this activity's
		// component, and other ViewModels fall back to the superclass factory.
		return DefaultViewModelFactories.getActivityFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
