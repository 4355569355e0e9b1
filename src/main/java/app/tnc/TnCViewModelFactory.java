/*
 * Factory that hands out one shared factory instance but builds a new TnCViewModel on every get
 * call.
 */
package app.tnc;

import dagger.internal.Factory;

/**
 * Provides an instance of {@link TnCViewModel}
 *
 */
public final class TnCViewModelFactory
        implements Factory<TnCViewModel> {

    /**
     * The holder class is loaded only on the first create call, so the shared instance is built
     * lazily without locking.
     */
    private abstract static class SingletonHolder {
        private static final TnCViewModelFactory INSTANCE = new TnCViewModelFactory();

        static TnCViewModelFactory getInstance() {
            return INSTANCE;
        }
    }
    public static TnCViewModelFactory create() {
        return SingletonHolder.getInstance();
    }

    public static TnCViewModel newInstance() {
        return new TnCViewModel();
    }

    @Override
    public TnCViewModel get() {
        return newInstance();
    }
}
