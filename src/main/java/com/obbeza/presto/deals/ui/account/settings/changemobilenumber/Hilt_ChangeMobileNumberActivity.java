/*
 * Connects ChangeMobileNumberActivity to its Hilt activity component on top of SingleActivity. A
 * context-available listener registered in the constructor injects the concrete activity once
 * through ChangeMobileNumberActivityInjector. That component comes from a lazily built
 * ActivityComponentManager. After super.onCreate, the component's SavedStateHandleHolder receives
 * this activity's default creation extras, and onDestroy clears it. ViewModels come from Hilt's
 * activity factory layered over the SingleActivity default.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.inject.changemobile.ChangeMobileNumberActivityInjector;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ChangeMobileNumberActivity extends SingleActivity implements GeneratedComponentManagerHolder {

    /**
     * Kept only so onDestroy can clear it; it remains null when the application holds no generated
     * component.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    Hilt_ChangeMobileNumberActivity() {
        super();
        // Registered in the constructor so the listener is in place before androidx dispatches
        // context availability during onCreate.
        _initHiltInternal();
    }


    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        // Without a Hilt component on the application, the holder is never fetched and stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only into an invalid holder, leaving an already-valid holder
            // unchanged.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag keeps injection to once per activity, however many times the listener fires.
        if (!injected) {
            injected = true;
            ( (ChangeMobileNumberActivityInjector) generatedComponent()).injectChangeMobileNumberActivity(UnsafeCasts.<ChangeMobileNumberActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point the listener has injected, so componentManager() returns the manager
        // already built.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initSavedStateHandleHolder may have skipped setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: a lock-free read after publication, and a recheck under the lock
        // so only one manager is ever created.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
