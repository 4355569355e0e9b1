/*
 * Provider that creates a new RegisterLiveData on every get. create hands out one shared factory
 * instance.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.register;

import inject.provider.ObjectProvider;

public final class RegisterLiveDataFactory implements ObjectProvider {
    @Override
    public RegisterLiveData get() {
        return newInstance();
    }

    public static RegisterLiveDataFactory create() {
        return InstanceHolder.getInstance();
    }

    public static RegisterLiveData newInstance() {
        return new RegisterLiveData();
    }

    /**
     * The holder class is loaded only on the first getInstance call, so class initialisation
     * builds the shared factory lazily and once.
     */
    private static abstract class InstanceHolder {
        private static final RegisterLiveDataFactory INSTANCE = new RegisterLiveDataFactory();

        static RegisterLiveDataFactory getInstance() {
            return INSTANCE;
        }
    }
}
