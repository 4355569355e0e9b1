/*
 * Connects Hilt dependency injection to the activity's lifecycle. The constructor registers a
 * listener, so inject() runs once the activity has a context. inject() takes the activity
 * component from a lazily created ActivityComponentManager and hands this object, as an
 * O2OActivity, to that component's injector. The same manager supplies the SavedStateHandleHolder,
 * which is set up in onCreate and cleared in onDestroy. The default ViewModel factory is routed
 * through Hilt's activity factory, with the platform factory passed in beside it.
 */
package com.obbeza.presto.deals.ui.o2o;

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

abstract class Hilt_O2OActivity extends SingleActivity implements GeneratedComponentManagerHolder {

    /**
     * Constructs the default ViewModel factory for this Activity.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * volatile so a manager assigned under the lock is fully visible to threads that read it
     * through the unlocked first check in componentManager().
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so the fields are assigned only once, even if the context-available callback
     * fires more than once.
     */
    private boolean injected = false;

    private void _initHiltInternal() {
        // Context-available listeners run at the start of ComponentActivity.onCreate, so the
        // injected fields are set before subclass code in onCreate reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    Hilt_O2OActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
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
     * Overridable hook; componentManager() calls it at most once per activity instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The activity component must implement O2OActivity_GeneratedInjector, otherwise this
            // cast throws a ClassCastException.
            O2OActivity_GeneratedInjector injector = ((O2OActivity_GeneratedInjector) generatedComponent());
            // The cast is unchecked, so the runtime object must really be an O2OActivity subclass
            // instance.
            O2OActivity _o2OActivity = UnsafeCasts.<O2OActivity>unsafeCast(this);
            injector.injectO2OActivity((O2OActivity) _o2OActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already triggered inject() through the context
        // listener, so the component manager is usable here.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, so the
        // clear is skipped then.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private void initSavedStateHandleHolder() {
        // A holder is only taken when the application hosts the component tree; otherwise nothing
        // is set up.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras, so SavedStateHandles can be
            // built for this activity.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
