/*
 * Factory whose create() returns one shared instance held in InstanceHolder, while get() and
 * newInstance() build a new ChangePasswordLiveData on every call.
 */
package ui.changepassword;

import dagger.internal.Factory;

public final class ChangePasswordLiveDataFactory implements Factory<ChangePasswordLiveData> {
    public static ChangePasswordLiveDataFactory create() {
        return InstanceHolder.instance();
    }

    public static ChangePasswordLiveData newInstance() {
        return new ChangePasswordLiveData();
    }

    @Override
    public ChangePasswordLiveData get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {

        /**
         * Initialized when InstanceHolder is first used, under Java class-initialization rules.
         */
        private static final ChangePasswordLiveDataFactory INSTANCE = new ChangePasswordLiveDataFactory();

        static ChangePasswordLiveDataFactory instance() {
            return INSTANCE;
        }

    }
}
