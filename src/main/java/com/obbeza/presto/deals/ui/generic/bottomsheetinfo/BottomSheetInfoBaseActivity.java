package com.obbeza.presto.deals.ui.generic.bottomsheetinfo;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import bottomsheet.info.BottomSheetInfoActivityComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base activity for activities that are injected using {@link dagger.hilt.android.AndroidEntryPoint}.
 */
abstract class BottomSheetInfoBaseActivity extends SingleActivity implements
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
     * Volatile is what lets the double-checked lock in componentManager() publish a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() a no-op after its first run, even if context callbacks repeat.
     */
    private boolean injected = false;

    private SavedStateHandleHolder savedStateHandleHolder;

    BottomSheetInfoBaseActivity() {
        initHiltInternal();
    }

    /**
     * The listener defers injection until a context exists, since the constructor cannot use
     * generatedComponent().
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
        // Without a GeneratedComponentManager application the holder stays null, and onDestroy then skips clearing
        // it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default creation extras.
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
        // The second null check under the lock prevents two threads from each creating a manager.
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
            // Set before the injector call, so a failing injection is not retried.
            injected = true;
            ((BottomSheetInfoActivityComponent) this.generatedComponent())
                    .injectBottomSheetInfoActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Holder setup follows super.onCreate, the earliest point at which the component may be
        // used.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after the superclass has finished destroying.
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
