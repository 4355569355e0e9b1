/*
 * Declares one call that shows a verification fragment under a tag, flagged as a first or a repeat
 * verification, along with status and CDD data.
 */
package app.kyc.verify;

import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo;

public interface VerifyFragmentDisplay {
    void showVerifyFragment(final String tag,
                            final boolean isReVerification,
                            final VerificationStatusBean bean,
                            final CDDInfo info);
}
