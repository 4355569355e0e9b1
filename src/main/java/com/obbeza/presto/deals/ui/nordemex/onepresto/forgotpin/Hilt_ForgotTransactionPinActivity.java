/*
 * Hilt base for ForgotTransactionPinActivity: it injects the activity's dependencies as soon as a
 * context is available and manages the Hilt component and saved-state holder. The constructor
 * registers a context-available listener, which AndroidX calls during onCreate. That listener
 * calls inject, which gets the component from the lazily created ActivityComponentManager and
 * passes the activity to it once. onCreate then links the SavedStateHandleHolder from the same
 * manager, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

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

public abstract class Hilt_ForgotTransactionPinActivity extends SingleActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built manager once another
     * thread has set it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the component injects this activity at most once, even if the listener
     * fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_ForgotTransactionPinActivity() {
        _initHiltInternal();
    }

    
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ForgotTransactionPinActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is only taken when the application itself hosts the Hilt components.
        // Otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            final SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given this activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * @return The component manager for this Activity, created lazily once.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock after the first call, and the
        // second check inside the lock stops two threads from each creating a manager.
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
     * Creates a new component manager each time it is called.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the generated component used to inject this Activity.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this activity once, when its context becomes available.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ForgotTransactionPinActivityComponent) generatedComponent()).injectForgotTransactionPinActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }


}
