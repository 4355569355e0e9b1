package com.obbeza.presto.deals.ui.friends.friendsearch;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.obbeza.presto.deals.baseview.BaseActivity;
import app.friends2.FriendSearchComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of FriendSearchActivity that wires Hilt injection. The constructor registers a listener so
 * inject runs once a context exists. inject casts the component to FriendSearchComponent and
 * injects this activity. The class also prepares the saved-state holder in onCreate, clears it in
 * onDestroy, and supplies Hilt's view-model factory around the default one.
 */
abstract class InjectableBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManagerCache;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes repeated context callbacks inject only once.
     */
    private boolean injected = false;

    InjectableBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // members are injected as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set only when the application is a component manager; otherwise it stays
        // null, and the null check in onDestroy covers that case.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
        // Wraps the default factory so view models such as FriendSearchViewModel can be built
        // through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            FriendSearchComponent injector = (FriendSearchComponent) generatedComponent();
            // The cast requires the concrete instance to be a FriendSearchActivity.
            injector.injectFriendSearchActivity((FriendSearchActivity) UnsafeCasts.unsafeCast(this));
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
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field creates one manager even when threads race,
        // and it skips the lock once the manager is built.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
}
