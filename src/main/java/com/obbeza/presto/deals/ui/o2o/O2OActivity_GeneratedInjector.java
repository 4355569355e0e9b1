/*
 * Lets Hilt_O2OActivity's inject() fill an O2OActivity's fields.
 */
package com.obbeza.presto.deals.ui.o2o;

public interface O2OActivity_GeneratedInjector {
    void injectO2OActivity(O2OActivity o2OActivity);
}
