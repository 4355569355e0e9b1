package com.obbeza.presto.deals.app;

public abstract class AbstractAppComponent implements hk.b_2, mk.a_2.a_3, mk.h_2, pk.a_2 {

    /**
     * Returns kk.a_2, the type ActivityComponentBuilder extends, so activity components are built
     * from here.
     */
    @Override
    public abstract kk.a_2 activityComponentBuilder();

    @Override
    public abstract gk.a_2 getActivityRetainedLifecycle();

    interface ActivityRetainedComponentBuilder extends kk.b_2 {
        @Override
        hk.b_2 build();

        @Override
        kk.b_2 savedStateHandleHolder(
                mk.i_2 savedStateHandleHolder);

    }
}
