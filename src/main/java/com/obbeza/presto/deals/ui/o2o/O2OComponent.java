/*
 * Declares a method that fills an O2OActivity's dependencies.
 */
package com.obbeza.presto.deals.ui.o2o;

public interface O2OComponent {
    void inject(O2OActivity activity);
}
