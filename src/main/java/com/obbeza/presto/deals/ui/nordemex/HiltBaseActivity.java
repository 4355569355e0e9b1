/*
 * Wires Hilt injection into IntroNordeMexActivity. The constructor registers a listener so that
 * inject() runs once a context is available, and inject() asks the Hilt component to fill the
 * activity. The component manager is created lazily and shared by componentManager(),
 * generatedComponent() and initSavedStateHandleHolder(). onCreate sets up the saved-state holder
 * after super.onCreate, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.nordemex;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.IntroNordeMexInjector;

abstract class HiltBaseActivity extends FragmentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check in componentManager() sees a manager fully built by
     * another thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    HiltBaseActivity() {
        super();
        // The context-available listener fires during ComponentActivity.onCreate, so injected
        // fields are already set when a subclass's onCreate continues past super.onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Runs only when the application is a GeneratedComponentManager. Otherwise the holder stays null and onDestroy
     * skips clearing it.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only a holder reporting itself invalid receives the default creation extras; a valid
            // holder is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                // Second null check inside the lock: two threads that both saw null outside it
                // still create only one manager.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /** Creates the component manager. {@link #generatedComponent()} */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, so ViewModelProvider(this) in the
        // subclass goes through it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Calls an unsafe cast
    protected void inject() {
        if (!injected) {
            // The flag is set before the injection call, so a repeated context-available event
            // does not inject twice.
            injected = true;
            ((IntroNordeMexInjector)
                    generatedComponent())
                    .injectIntroNordeMexActivity(((IntroNordeMexActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point inject has already run.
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
