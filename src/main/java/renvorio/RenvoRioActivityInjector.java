/*
 * Declares the entry point that injects a RenvoRioActivity's members.
 */
package renvorio;

import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;

public interface RenvoRioActivityInjector {
    void injectRenvoRioActivity(RenvoRioActivity mainActivity);
}
