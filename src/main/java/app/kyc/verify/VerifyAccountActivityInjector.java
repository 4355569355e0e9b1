/*
 * Lets a dependency graph fill the verification activity's fields through one method.
 */
package app.kyc.verify;

import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;

/**
 * Injects dependencies into {@link VerifyAccountActivity}.
 */
public interface VerifyAccountActivityInjector {

    void injectVerifyAccountActivity(VerifyAccountActivity activity);
}
