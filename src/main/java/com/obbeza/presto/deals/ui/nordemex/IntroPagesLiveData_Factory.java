/*
 * Supplies IntroPagesLiveData instances. create() hands out one shared factory held in a nested
 * holder class, while get() and newInstance() build a new live data on every call, so no two
 * requests share one.
 */
package com.obbeza.presto.deals.ui.nordemex;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.IntroPagesLiveData;

import dagger.internal.Factory;

public final class IntroPagesLiveData_Factory implements
        Factory<IntroPagesLiveData> {
    public static IntroPagesLiveData_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static IntroPagesLiveData newInstance() {
        return new IntroPagesLiveData();
    }

    @Override
    public IntroPagesLiveData get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {
        private static final IntroPagesLiveData_Factory INSTANCE = new IntroPagesLiveData_Factory();

        static IntroPagesLiveData_Factory getInstance() {
            return INSTANCE;
        }
    }
}
