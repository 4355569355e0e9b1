/*
 * Declares the hook that injects members into a VelneTiaActivity instance.
 */
package velnetia.injection;

import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;

public interface VelneTiaActivityInjector {

    void injectVelneTiaActivity(VelneTiaActivity velneTiaActivity);
}
