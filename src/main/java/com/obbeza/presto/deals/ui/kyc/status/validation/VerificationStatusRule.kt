/*
 * Reduces a VerificationStatusBean's KYC and CDD status strings and their rejected-field lists to
 * a single VerificationStatusRule. The checks run in a fixed order and the first match wins, so
 * reordering them changes results. The two isRejected overloads treat the same four rejection
 * rules as rejected: one classifies a bean first, the other takes a rule already computed.
 * FULL_REJECTION is not among those four.
 */
package com.obbeza.presto.deals.ui.kyc.status.validation

import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddRejectionChecks

enum class VerificationStatusRule {
    KYC_UNVERIFIED,
    CDD_UNVERIFIED,
    PENDING,
    FULL_REJECTION,
    KYC_REJECTED_CDD_UNVERIFIED,
    KYC_REJECTED,
    CDD_REJECTED,
    KYC_CDD_REJECTED,
    VERIFIED;

    companion object {
        fun verificationStatusValidation(statusBean: VerificationStatusBean): VerificationStatusRule {
            val verificationStatus = statusBean.getVerificationStatus()
            val cddStatus = statusBean.getCddStatus()
            // A null, empty or "Unverified" KYC status yields KYC_UNVERIFIED whatever the CDD
            // status is.
            if (!verificationStatus.isNullOrEmpty() && verificationStatus != "Unverified") {
                // This returns before any rejection check, so CDD rejected fields are never looked
                // at while KYC is Verified and CDD is missing or Unverified.
                if (verificationStatus == "Verified" && (cddStatus.isNullOrEmpty() || cddStatus == "Unverified")) {
                    return CDD_UNVERIFIED
                }
                // This runs before the KYC and CDD rejection cases, so it takes precedence over
                // them.
                if (AdditionalCddRejectionChecks.containsRejectionOfIdType(statusBean.getRejectedFields())) {
                    return FULL_REJECTION
                }
                // A rejected status only counts when its field list is non-empty. For example, KYC
                // "Rejected" with no fields and CDD "Pending" falls through to PENDING.
                if ((verificationStatus == "PendingResubmission" || verificationStatus == "Rejected") && statusBean.getRejectedFields()
                        .isNotEmpty() && (cddStatus == "PendingResubmission" || cddStatus == "Rejected") && statusBean.getCddRejectedFields().isNotEmpty()
                ) {
                    return KYC_CDD_REJECTED
                }
                if ((verificationStatus == "PendingResubmission" || verificationStatus == "Rejected") && statusBean.getRejectedFields().isNotEmpty()) {
                    return if (cddStatus.isNullOrEmpty() || cddStatus == "Unverified") {
                        KYC_REJECTED_CDD_UNVERIFIED
                    } else {
                        KYC_REJECTED
                    }
                }
                if ((cddStatus == "PendingResubmission" || cddStatus == "Rejected") && statusBean.getCddRejectedFields().isNotEmpty()) {
                    return CDD_REJECTED
                }
                if (verificationStatus == "Pending" || cddStatus == "Pending") {
                    return PENDING
                }
                if (verificationStatus == "Verified" && cddStatus == "Verified") {
                    return VERIFIED
                }
                // Statuses matching none of the cases above end up here.
                return KYC_UNVERIFIED
            }
            return KYC_UNVERIFIED
        }

        fun isRejected(statusBean: VerificationStatusBean): Boolean {
            val statusRule = verificationStatusValidation(statusBean)
            return statusRule == KYC_CDD_REJECTED ||
                    statusRule == CDD_REJECTED ||
                    statusRule == KYC_REJECTED ||
                    statusRule == KYC_REJECTED_CDD_UNVERIFIED
        }

        fun isRejected(statusRule: VerificationStatusRule): Boolean {
            return statusRule == KYC_CDD_REJECTED || statusRule == CDD_REJECTED || statusRule == KYC_REJECTED || statusRule == KYC_REJECTED_CDD_UNVERIFIED
        }
    }
}
