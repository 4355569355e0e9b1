/*
 * Declares a single method for injecting dependencies into the generic terms activity.
 */
package app.tnc;

import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;

public interface GenericTNCActivityInjector {

    void injectGenericTNCActivity(GenericTNCActivity genericTNCActivity);
}
