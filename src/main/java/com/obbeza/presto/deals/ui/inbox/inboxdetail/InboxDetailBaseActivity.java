package com.obbeza.presto.deals.ui.inbox.inboxdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.component.GeneratedComponent;
import app.component.GeneratedComponentManagerHolder;
import app.component.UnsafeCasts;
import app.inbox.InboxDetailInjector;

import contextaware.OnContextAvailableListener;

import com.obbeza.presto.deals.baseview.BaseActivity;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;
import managers.SavedStateHandleHolder;

abstract class InboxDetailBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder
{

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    InboxDetailBaseActivity()
    {
        super();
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
        if (getApplication() instanceof GeneratedComponent) {
            savedStateHandleHolder =
                    componentManager().getSavedStateHandleHolder();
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
        return HiltViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
