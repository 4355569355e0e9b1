/*
 * Declares the single injection entry point that fills the dependencies of an AddMobileActivity
 * instance passed to it.
 */
package app.completeprofile;

import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;

public interface AddMobileActivityInjector {
    void injectAddMobileActivity(com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity injectedInstance);
}
