/*
 * Declares the entry point that injects a RenvoRioFragment's members.
 */
package renvorio;

import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment;

public interface RenvoRioFragmentInjector {
    void injectRenvoRioFragment(RenvoRioFragment fragment);
}
