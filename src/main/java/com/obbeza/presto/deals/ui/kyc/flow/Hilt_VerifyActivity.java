/*
 * Gives VerifyActivity its injected fields and a ViewModel factory that goes through Hilt. A
 * context-available listener added in the constructor calls inject. inject runs once: it gets the
 * activity component from a lazily built ActivityComponentManager, casts it to
 * VerifyActivityInjector and passes the concrete VerifyActivity. onCreate then takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VerifyActivity extends SingleActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager,
     * even when another thread published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so repeated context-available callbacks or direct inject calls
     * do nothing after the first one.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_VerifyActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context-available callback, which ComponentActivity sends early
        // in onCreate, so fields are set before subclass onCreate code reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the Application has no generated component, and the holder then stays null,
        // which onDestroy checks for. Extras are supplied only when the holder reports itself
        // invalid.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns a new {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: at most one manager is created, and later calls skip the lock
        // entirely.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            VerifyActivityInjector verifyActivityInjector = ((VerifyActivityInjector) generatedComponent());
            VerifyActivity verifyActivity = UnsafeCasts.unsafeCast(this);
            verifyActivityInjector.injectVerifyActivity(verifyActivity);
        }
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
}
