/*
 * Dagger factory kept as one shared instance that builds a new DealsViewModel on every get call.
 */
package app.di;

import dagger.internal.Factory;

public final class DealsViewModelFactory implements Factory {
    public static DealsViewModelFactory create() {
        return SingletonHolder.instance();
    }

    public static DealsViewModel newInstance() {
        return new DealsViewModel();
    }

    @Override
    public DealsViewModel get() {
        return newInstance();
    }

    /**
     * The holder class creates the shared instance only when create is first called.
     */
    private static abstract class SingletonHolder {
        private static final DealsViewModelFactory INSTANCE = new DealsViewModelFactory();

        static DealsViewModelFactory instance() {
            return INSTANCE;
        }
    }
}
