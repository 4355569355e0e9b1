/*
 * Base activity that joins GenericOTPActivity to Hilt. The constructor registers a
 * context-available listener that injects the activity once. A lazily created component manager
 * backs generatedComponent and the saved-state holder. onCreate prepares that holder after
 * super.onCreate, and onDestroy clears it.
 */
package com.obbeza.presto.deals.ui.generic.otp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import verification.GenericOTPActivityInjector;

abstract class HiltBaseOtpActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerHolder;
    private final Object componentLock = new Object();
    /**
     * Ensures injection happens at most once per instance.
     */
    private boolean injected = false;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    HiltBaseOtpActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires inside super.onCreate, so subclass code that runs after
        // super.onCreate sees the injected fields.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped unless the application implements GeneratedComponentManager. In that case the holder stays null,
        // and onDestroy has nothing to clear.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder is given this activity's default creation extras before use.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory, so ViewModelProvider(this) in the subclass can build view
        // models that need injected arguments, such as OTPViewModel.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts require the component to be a GenericOTPActivityInjector and this to be a
            // GenericOTPActivity; otherwise ClassCastException is thrown.
            GenericOTPActivityInjector component = (GenericOTPActivityInjector) generatedComponent();
            component.injectGenericOTPActivity((GenericOTPActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: createComponentManager runs at most once
        // even with concurrent callers.
        if (componentManagerHolder == null) {
            synchronized (componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }
}
