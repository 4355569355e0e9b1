/*
 * Supplies LoadingStateLiveData instances. create() returns a single factory kept in a nested
 * holder class, while get() builds a new live data through newInstance() on every call, so each
 * requester gets its own.
 */
package com.obbeza.presto.deals.ui.nordemex;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.LoadingStateLiveData;

import dagger.internal.Factory;

public final class LoadingStateLiveData_Factory implements
        Factory<LoadingStateLiveData> {
    public static LoadingStateLiveData_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static LoadingStateLiveData newInstance() {
        return new LoadingStateLiveData();
    }

    @Override
    public LoadingStateLiveData get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {
        /**
         * The holder class sets INSTANCE when it is first used, which is the first create() call.
         */
        private static final LoadingStateLiveData_Factory INSTANCE = new LoadingStateLiveData_Factory();

        static LoadingStateLiveData_Factory getInstance() {
            return INSTANCE;
        }
    }
}
