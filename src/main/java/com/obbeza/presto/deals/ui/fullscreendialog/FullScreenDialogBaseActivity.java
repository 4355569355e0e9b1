package com.obbeza.presto.deals.ui.fullscreendialog;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import app.inject.fullscreen.FullScreenDialogActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity for activities that are injected using {@link dagger.hilt.android.AndroidEntryPoint}.
 */
abstract class FullScreenDialogBaseActivity extends SingleActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Returns the generated component used to inject the this activity. This is unsafe to access
     * until the activity's super.onCreate() call has been made.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Volatile so that the double-checked lock in componentManager() never hands another thread a
     * partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so that members are injected at most once per instance.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    FullScreenDialogBaseActivity() {
        initHiltInternal();
    }

    /**
     * Injection waits for the context-available callback because generatedComponent() cannot be
     * used from the constructor.
     */
    private void initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is only obtained when the application is a GeneratedComponentManager. Otherwise it stays null,
        // which onDestroy checks.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a valid holder keeps
            // what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Please use {@link #generatedComponent()} unless you absolutely have to get the
     * component directly from the component manager.
     */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The unlocked read covers the common path, and the second check under the lock stops two
        // threads from creating separate managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()}, but any classes that do so should ensure that
     * {@link #generatedComponent()} uses the correct manager and also to update that override as
     * well.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Injects this activity's members through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FullScreenDialogActivityInjector) this.generatedComponent())
                    .injectFullScreenDialogActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Holder setup runs after super.onCreate, the point from which the component may be
        // accessed.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager, or when onCreate never reached the holder
        // setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
