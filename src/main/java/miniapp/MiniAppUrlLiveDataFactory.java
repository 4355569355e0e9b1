/*
 * Supplies MiniAppUrlLiveData objects. create returns one shared factory, which is built the first
 * time its holder class is loaded. newInstance and get build a new live data on every call.
 */
package miniapp;

import inject.provider.ObjectProvider;

public final class MiniAppUrlLiveDataFactory implements ObjectProvider {
    /**
     * @return The shared factory instance.
     */
    public static MiniAppUrlLiveDataFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Create a new instance of the live data.
     */
    public static MiniAppUrlLiveData newInstance() {
        return new MiniAppUrlLiveData();
    }

    @Override
    public MiniAppUrlLiveData get() {
        // Each call gets a fresh instance, so no two consumers share results.
        return newInstance();
    }

    private abstract static class InstanceHolder {

        private static final MiniAppUrlLiveDataFactory INSTANCE = new MiniAppUrlLiveDataFactory();

        static MiniAppUrlLiveDataFactory getInstance() {
            return INSTANCE;
        }
    }
}
