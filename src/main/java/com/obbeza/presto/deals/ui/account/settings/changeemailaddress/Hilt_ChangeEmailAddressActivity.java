/*
 * Connects ChangeEmailAddressActivity to its Hilt activity component on top of SingleActivity. The
 * constructor registers a context-available listener, and that listener injects the concrete
 * activity through a lazily built ActivityComponentManager when androidx dispatches it inside
 * super.onCreate. onCreate then takes the component's SavedStateHandleHolder, seeds it with this
 * activity's default creation extras, and onDestroy clears it. ViewModels come from Hilt's
 * activity factory over the SingleActivity default.
 */
package com.obbeza.presto.deals.ui.account.settings.changeemailaddress;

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

public abstract class Hilt_ChangeEmailAddressActivity extends SingleActivity implements GeneratedComponentManagerHolder {

    /**
     * Kept so onDestroy can clear it; it stays null when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private volatile ActivityComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    Hilt_ChangeEmailAddressActivity() {
        super();
        // The listener must be registered in the constructor, before the context-available
        // dispatch in onCreate; registering later would miss it.
        _initHiltInternal();
    }


    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        // Setup is skipped when the application does not hold a Hilt component, which leaves the
        // holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are only set while the holder is invalid, so a holder that already has extras
            // keeps them.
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag keeps injection to once, even if the listener fires again.
        if (!injected) {
            injected = true;
            ( (ChangeEmailAddressActivityComponent) generatedComponent()).injectChangeEmailAddressActivity(UnsafeCasts.<ChangeEmailAddressActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the listener has already injected and built the component
        // manager.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandleHolder skipped setup, so the clear is guarded.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field; the inner check stops two threads from
        // each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
}
