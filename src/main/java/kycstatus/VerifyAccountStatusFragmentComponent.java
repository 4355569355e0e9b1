package kycstatus;

import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragment;

public interface VerifyAccountStatusFragmentComponent {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectVerifyAccountStatusFragment(VerifyAccountStatusFragment verifyAccountStatusFragment);
}
