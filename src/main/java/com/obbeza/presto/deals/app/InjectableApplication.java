package com.obbeza.presto.deals.app;

import androidx.multidex.MultiDexApplication;

import inject.AppInjector;

import app.component.GeneratedComponentManagerHolder;
import app.component.UnsafeCasts;

import managers.ComponentManager;
import managers.ComponentSupplier;

import modules.ApplicationContextModule;

abstract class InjectableApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {

    /**
     * Builds the component with this application as its context module.
     */
    private final ComponentManager managedComponentManager = new ComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new ApplicationContextModule(InjectableApplication.this)).build();
        }
    });

    private boolean injected = false;

    /**
     * The flag is set before injecting, so a failed injection is not retried on a later call.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            injector.injectPucApplication(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Ensure we are injected before the super.onCreate().
        injectOnce();
        super.onCreate();
    }

    @Override
    public final ComponentManager componentManager() {
        return managedComponentManager;
    }
}
