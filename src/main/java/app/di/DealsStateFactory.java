/*
 * Dagger factory kept as one shared instance that builds a new DealsStateHolder on every get call.
 */
package app.di;

import dagger.internal.Factory;

public final class DealsStateFactory implements Factory {
    public static DealsStateFactory create() {
        return SingletonHolder.instance();
    }

    public static DealsStateHolder newInstance() {
        return new DealsStateHolder();
    }

    @Override
    public DealsStateHolder get() {
        return newInstance();
    }

    /**
     * The holder class creates the shared instance only when create is first called.
     */
    private static abstract class SingletonHolder {
        private static final DealsStateFactory INSTANCE = new DealsStateFactory();

        static DealsStateFactory instance() {
            return INSTANCE;
        }
    }
}
