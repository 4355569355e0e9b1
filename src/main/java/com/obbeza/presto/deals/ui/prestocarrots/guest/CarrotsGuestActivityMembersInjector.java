/*
 * Sets a CarrotsGuestActivity's entryFlowTool field from a provider of AuthEntryLauncher.
 * injectMembers fetches a value on each call and passes it to the static setter, which writes the
 * field directly, so the field must be reachable from this package.
 */
package com.obbeza.presto.deals.ui.prestocarrots.guest;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.nordemex.auth.AuthEntryLauncher;

public final class CarrotsGuestActivityMembersInjector implements MembersInjector<CarrotsGuestActivity> {
    private final Provider<AuthEntryLauncher> entryFlowToolProvider;

    public CarrotsGuestActivityMembersInjector(Provider<AuthEntryLauncher> entryFlowToolProvider) {
        this.entryFlowToolProvider = entryFlowToolProvider;
    }

    public static MembersInjector<CarrotsGuestActivity> create(
            Provider<AuthEntryLauncher> entryFlowToolProvider) {
        return new CarrotsGuestActivityMembersInjector(entryFlowToolProvider);
    }

    @Override
    public void injectMembers(CarrotsGuestActivity instance) {
        // The provider is asked again on every call, not once at construction.
        injectEntryFlowTool(instance, entryFlowToolProvider.get());
    }

    public static void injectEntryFlowTool(CarrotsGuestActivity instance,
                                           AuthEntryLauncher entryFlowTool) {
        instance.entryFlowTool = entryFlowTool;
    }
}
