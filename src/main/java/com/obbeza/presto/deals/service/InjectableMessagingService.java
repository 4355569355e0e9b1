/*
 * Firebase messaging service base that injects its PrestoFirebaseMessagingService subclass through
 * Hilt before the Firebase service starts. onCreate calls injectService, which asks
 * componentManager for the generated component. componentManager builds the
 * ServiceComponentManager on first use and returns that same instance afterwards.
 */
package com.obbeza.presto.deals.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import messaging.di.MessagingServiceInjector;

/**
 * Base messaging service that lazily creates its component manager and injects
 * {@link PrestoFirebaseMessagingService} once when the service is created.
 */
abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    /**
     * Guards injectService so that a second call does not inject the fields again.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // Firebase base class starts its work.
        injectService();
        super.onCreate();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectService() {
        if (!injected) {
            injected = true;
            // The generated component must implement MessagingServiceInjector, and the cast below
            // assumes the running object is a PrestoFirebaseMessagingService.
            MessagingServiceInjector injector = (MessagingServiceInjector) generatedComponent();
            PrestoFirebaseMessagingService service = UnsafeCasts.unsafeCast(this);
            injector.injectPrestoFirebaseMessagingService(service);
        }
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile read lets the common path skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

}
