/*
 * Declares the abstract component one level above the activity component. It exposes the Hilt
 * builder for activity components and the retained lifecycle, and its nested builder accepts a
 * SavedStateHandleHolder before building.
 */
package com.obbeza.presto.deals.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractAppComponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    /**
     * Returns Hilt's ActivityComponentBuilder, the type ActivityComponentBuilder extends, so
     * activity components are built from here.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    /**
     * A concrete subclass supplies the lifecycle. The lifecycle entry-point wrapper in the
     * implements list fixes this name.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Having no access modifier, this interface is visible only within the package.
     */
    interface ActivityRetainedComponentBuilder
            extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        /**
         * The result is typed ActivityRetainedComponent, so callers must cast to reach
         * activityComponentBuilder.
         */
        @Override
        ActivityRetainedComponent build();

        /**
         * The return type is Hilt's builder rather than this interface, so a chained build
         * resolves against Hilt's declaration.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder);

    }
}
