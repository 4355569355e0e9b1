/*
 * Hilt_CompleteProfileRootActivity.inject casts its component to this type to inject the activity.
 */
package com.obbeza.presto.deals.ui.completeprofile;

public interface CompleteProfileRootActivityComponent {
   void injectCompleteProfileRootActivity(CompleteProfileRootActivity completeProfileRootActivity);
}
