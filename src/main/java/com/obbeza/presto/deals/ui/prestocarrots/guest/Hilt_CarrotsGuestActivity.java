/*
 * Base activity that wires Hilt injection into CarrotsGuestActivity. The constructor registers a
 * context-available listener that injects through CarrotsGuestActivityComponent, taken from a
 * component manager created lazily under a lock. After super.onCreate it binds the manager's
 * SavedStateHandleHolder, and onDestroy clears it. The view-model factory is wrapped so Hilt can
 * supply view models.
 */
package com.obbeza.presto.deals.ui.prestocarrots.guest;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CarrotsGuestActivity
        extends BaseActivity
        implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CarrotsGuestActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection happens when the context becomes available
        // during super.onCreate, ahead of subclass code after that call.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {inject();}
                }
        );
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The holder is set only when the application is a GeneratedComponentManager. Otherwise it stays
     * null, and onDestroy skips clearing it.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras, so saved-state
            // handles can be built from them.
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
        // Wraps the inherited factory so view models handled by Hilt get their dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Guarded so a repeated context-available callback does not inject again.
        if (!injected) {
            injected = true;
            ((CarrotsGuestActivityComponent) generatedComponent()).injectCarrotsGuestActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the listener has already injected.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile cache builds one manager even under concurrent
        // first calls.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
