/*
 * Base activity that wires Hilt injection into CarrotsInviteActivity. A listener added in the
 * constructor injects through CarrotsInviteActivityComponent once the context is available, using
 * a component manager built on first request under a lock. After super.onCreate the manager's
 * SavedStateHandleHolder is bound, and onDestroy clears it if set. The default view-model factory
 * is wrapped for Hilt.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CarrotsInviteActivity
        extends BaseActivity
        implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManagerCache;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_CarrotsInviteActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Hooking the context-available event from the constructor means fields are set during
        // super.onCreate, before subclass code after it.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {inject();}
                }
        );
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Only applications that are a GeneratedComponentManager get a holder. Elsewhere it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // When the holder is invalid, it receives the default view-model creation extras
            // before any saved-state handle is made.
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
        // Hilt's wrapper delegates to the inherited factory for view models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before injecting, so a second callback is a no-op.
            injected = true;
            ((CarrotsInviteActivityComponent) generatedComponent()).injectCarrotsInviteActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, when injection has already run through the listener.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null for non-Hilt applications, and this check keeps the clear call off
        // that path.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Volatile cache with a second check under the lock: only one manager is created, and
        // later calls skip locking.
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
