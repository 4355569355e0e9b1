/*
 * Supplies the app's dependency-injection component and injects the application subclass before
 * any other startup work. An ApplicationComponentManager holds a supplier that builds an
 * AppComponent, with an ApplicationContextModule wrapping this application. onCreate calls
 * injectOnce before the framework's onCreate. A flag stops repeated calls from injecting again.
 * generatedComponent and componentManager both go through the same manager instance.
 */
package com.obbeza.presto.deals.app;

import androidx.multidex.MultiDexApplication;

import inject.AppInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

abstract class InjectableApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {

    /**
     * The manager calls this supplier to build the component, passing this application as the
     * module's context.
     */
    private final ApplicationComponentManager managedComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new ApplicationContextModule(InjectableApplication.this)).build();
        }
    });

    /**
     * This is false until the first injectOnce call and is never reset, so injection happens at
     * most once per process.
     */
    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            // unsafeCast is an unchecked cast that hands the runtime subclass instance to the
            // injector method.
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
    public final ApplicationComponentManager componentManager() {
        return managedComponentManager;
    }
}
