/*
 * Declares the hook through which a GenericOutstandingActivity instance receives its injected
 * members.
 */
package app.di;

import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;

public interface GenericOutstandingActivityInjector {

    void injectGenericOutstandingActivity(GenericOutstandingActivity genericOutstandingActivity);
}
