/*
 * Hilt base class that injects TransferMoneyActivity's fields and manages the activity's component
 * and saved-state holder. The constructor registers a context-available listener, so inject() runs
 * when ComponentActivity reports a context inside its onCreate, before the subclass's code after
 * its super.onCreate call. componentManager() lazily builds the ActivityComponentManager that
 * generatedComponent() and the injection cast depend on. onCreate then binds the
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import activityinjectors.TransferMoneyActivityInjector;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt injection base for TransferMoneyActivity.
abstract class TransferMoneyBaseActivity extends SingleActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor ensures the listener exists before any context becomes
     * available; registering later could miss the notification.
     */
    TransferMoneyBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Register the listener with the ComponentActivity context listener machinery.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Skipped when the application is not a GeneratedComponentManager, leaving the holder null,
     * which onDestroy tolerates.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default ViewModel creation extras before
            // use.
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
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check under the lock stops two threads from each creating
        // one.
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
        // Wraps the superclass factory with Hilt's activity factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes repeated context notifications a no-op, so fields are assigned at most
        // once per instance.
        if (!injected) {
            // The generated component is cast to the injector interface and this base is cast to
            // TransferMoneyActivity, the concrete subclass it is written for.
            injected = true;
            ( (TransferMoneyActivityInjector) generatedComponent())
                .injectTransferMoneyActivity(UnsafeCasts.<TransferMoneyActivity>unsafeCast(this));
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
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

}
