/*
 * Hilt_CompleteProfileFragment.inject casts its component to this type to inject the fragment.
 */
package com.obbeza.presto.deals.ui.completeprofile;

public interface CompleteProfileFragment_GeneratedInjector {
   void injectCompleteProfileFragment(CompleteProfileFragment completeProfileFragment);
}
