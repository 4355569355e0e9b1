/*
 * Sets up dependency injection for PaymentActivity. A context-available listener registered in the
 * constructor calls inject, which takes the component from a lazily created
 * ActivityComponentManager and injects the activity through PaymentActivityInjector. onCreate then
 * fetches a SavedStateHandleHolder from the same manager, and onDestroy clears it. The default
 * ViewModel factory is wrapped so view models are created through the same component.
 */
package com.obbeza.presto.deals.ui.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.SingleActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import payment.injection.PaymentActivityInjector;

abstract class PaymentBaseActivity extends SingleActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so injection runs at most once per instance even if the
     * context-available callback fires again.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener is registered at construction so that injection is triggered when the context
     * becomes available, during super.onCreate and ahead of initSavedStateHandleHolder.
     */
    PaymentBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PaymentBaseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a GeneratedComponentManager, the holder stays null. onDestroy checks
        // for that.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // Only an invalid holder is given the activity's default ViewModel creation extras; a
        // valid one is left as it is.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Protected so a subclass can supply its own manager; componentManager calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The instance is cast to PaymentActivity, so any other concrete subclass fails the cast here.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PaymentActivityInjector) generatedComponent()).injectPaymentActivity((PaymentActivity) UnsafeCasts.unsafeCast(this));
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
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built manager, and the lock keeps createComponentManager to a single run when
        // callers race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
