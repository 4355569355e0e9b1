/*
 * Supplies dependency injection and view-model wiring for the full-screen image activity through
 * Hilt's activity component manager. The manager is created lazily, once, on first use. Injection
 * is registered in the constructor, so it runs when the activity's context becomes available. In
 * onCreate, after the superclass runs, the saved-state holder is fetched from the manager and
 * given the default view-model creation extras, and onDestroy clears it. View models come from a
 * factory that wraps the superclass factory with Hilt's activity factory.
 */
package com.obbeza.presto.deals.ui.friends.fullscreenimage;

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
import fullscreen.FullScreenImageActivityInjector;

abstract class FullScreenImageHiltActivity extends SingleActivity implements GeneratedComponentManagerHolder {

    // Generated component manager.
    private volatile ActivityComponentManager componentManager;
    /**
     * Lock for the double-checked creation in componentManager(); the volatile field makes the
     * finished manager visible to other threads.
     */
    private final Object componentLock = new Object();
    /**
     * Makes inject() perform member injection at most once, even if the context-available callback
     * fires again.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    FullScreenImageHiltActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Hands the creation extras to the saved state holder while it is still invalid.
    private void initSavedStateHandleHolder() {
        // When the application does not hold a Hilt component manager, the holder stays null,
        // which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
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
                this,
                super.getDefaultViewModelProviderFactory()
        );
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

    protected void inject() {
        if (!injected) {
            injected = true;
            FullScreenImageActivityInjector injector = ((FullScreenImageActivityInjector) generatedComponent());
            // The cast assumes the runtime object is a FullScreenImageActivity, the type the
            // injector method takes.
            injector.injectFullScreenImageActivity(UnsafeCasts.<FullScreenImageActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock stops a thread that waited on the lock from
                // creating another manager after one was already made.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
