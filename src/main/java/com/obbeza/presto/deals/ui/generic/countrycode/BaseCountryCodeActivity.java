/*
 * Injection base for the country code picker, built like the payment base but on
 * AppCompatActivity. A constructor-registered context listener calls inject() once, passing the
 * activity, cast to SelectCountryCodeActivity, to the generated CountryCodeInjector. The
 * ActivityComponentManager is created lazily under a lock. onCreate gives the component's
 * saved-state holder its view model creation extras, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.generic.countrycode;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import countrycode.CountryCodeInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseCountryCodeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile is what makes the double-checked locking in componentManager() publish a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() a one-time call, so a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    BaseCountryCodeActivity() {
        // Must run in the constructor so injection happens when the context is first attached,
        // before onCreate.
        _initHiltInternal();
    }

    // Injects dependencies as soon as the activity context becomes available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseCountryCodeActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Outside a GeneratedComponentManager application the holder is never fetched and stays
        // null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // Triggers creation of the component manager if it does not exist yet.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flagged first, so the method is a no-op on every later call.
            injected = true;
            ((CountryCodeInjector) generatedComponent())
                    .injectSelectCountryCodeActivity((SelectCountryCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Holder setup needs the creation extras, so it follows super.onCreate.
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

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
