/*
 * Contract for a screen that exposes its activity listener in two variants and can finish itself.
 */
package com.obbeza.presto.deals.baseview;

public interface ScreenHost {

    SingleActivityListener getActivityListenerUnsafe();

    SingleActivityListener getActivityListenerSafely();

    void finish();
}
