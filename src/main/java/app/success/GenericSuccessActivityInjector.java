/*
 * Declares the call that injects members into a GenericSuccessActivity.
 */
package app.success;

import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;

public interface GenericSuccessActivityInjector {
    void injectGenericSuccessActivity(GenericSuccessActivity activity);
}
