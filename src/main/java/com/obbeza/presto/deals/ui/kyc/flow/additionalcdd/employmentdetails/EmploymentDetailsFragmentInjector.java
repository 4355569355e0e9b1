/*
 * Contract that the base class's inject casts the component to.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails;

public interface EmploymentDetailsFragmentInjector {
  void injectEmploymentDetailsFragment(EmploymentDetailsFragment employmentDetailsFragment);
}
