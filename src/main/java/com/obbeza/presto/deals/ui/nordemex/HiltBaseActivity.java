package com.obbeza.presto.deals.ui.nordemex;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.IntroNordeMexInjector;

/**
 * Injects fields when the context becomes available, which comes before the subclass's onCreate
 * body runs, so fields like authFlowTool are set by then.
 */
abstract class HiltBaseActivity extends FragmentActivity implements pk.c_2 {
    /**
     * Volatile with the lock gives double-checked creation: one manager per activity, fully built
     * before any thread sees it.
     */
    private volatile mk.a_2 componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private mk.i_2 savedStateHandleHolder;
    private boolean injected = false;

    HiltBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new c.c_2() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * Runs only when the application is a pk.b_2. Otherwise the holder stays null and onDestroy
     * skips clearing it.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof pk.b_2) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final mk.a_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /** Creates the component manager. {@link #generatedComponent()} */
    protected mk.a_2 createComponentManager() {
        return new mk.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lk.a_2.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Calls an unsafe cast
    protected void inject() {
        // The flag keeps injection to one run even if the listener fires again.
        if (!injected) {
            injected = true;
            ((IntroNordeMexInjector)
                    generatedComponent())
                    .injectIntroNordeMexActivity(((IntroNordeMexActivity) pk.e_2.unsafeCast(this)));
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
}
