/*
 * Base for the detail activity that wires in dependency injection. The constructor registers a
 * listener that injects the activity's members once its context becomes available. The component
 * manager is built lazily under a lock, and a saved-state holder is set up in onCreate and cleared
 * in onDestroy. The default view model factory is replaced with one from the generated factories.
 */
package com.obbeza.presto.deals.ui.inbox.inboxdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import app.inbox.InboxDetailInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obbeza.presto.deals.baseview.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class InboxDetailBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder
{

    /**
     * Volatile so that a manager published by one thread is seen fully built by others under
     * double-checked locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject so that repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    InboxDetailBaseActivity()
    {
        super();
        // Registering in the constructor puts the listener in place before onCreate dispatches the
        // context-available event.
        _initHiltInternal();
    }


    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (savedStateHandleHolder != null)
        {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a GeneratedComponentManager, the holder stays null, and
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder =
                    componentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a valid holder keeps the extras it
            // already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected void inject()
    {
        if (!injected)
        {
            injected = true;

            // The generated component must implement InboxDetailInjector; otherwise this cast
            // throws ClassCastException.
            InboxDetailInjector injector = (InboxDetailInjector) generatedComponent();

            InboxDetailActivity activity = UnsafeCasts.<InboxDetailActivity>unsafeCast(this);
            injector.injectInboxDetailActivity(activity);
        }

    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the superclass factory with the generated activity factory so view models can
        // receive injected dependencies, keeping the superclass factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
