/*
 * Each check reports whether one field key appears in a list of rejected field names, using an
 * exact, case-sensitive string match. Callers pass the same rejected-field list to whichever
 * checks they need, and no check changes the list. Most checks take a non-null list, but the ID
 * type and mailing address checks also accept null.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

class AdditionalCddRejectionChecks {

    companion object {

        /**
         * A differently cased key such as "purposeOfTransaction" would not count as a rejection
         * here.
         */
        fun isPurposeOfTxnRejected(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("PurposeOfTransaction")
        }

        fun isEmploymentDetailsRejected(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("EmploymentDetails")
        }

        fun containsRejectionOfIssuingCountry(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("IssuingCountry")
        }

        /**
         * A null list returns false, because the safe call yields null and null == true is false.
         */
        fun containsRejectionOfIdType(rejectedFields: List<String>?): Boolean {
            return rejectedFields?.contains("IdType") == true
        }

        fun containsRejectionOfGender(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("Gender")
        }

        fun containsRejectionOfFullName(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("FullName")
        }

        fun containsRejectionOfBirthday(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("Birthday")
        }

        /**
         * As with the ID type check, a null list counts as no rejection.
         */
        fun containsRejectionOfMailingAddress(rejectedFields: List<String>?): Boolean {
            return rejectedFields?.contains("MailingAddress") == true
        }

        /**
         * True when either the employment or the purpose key is rejected, which equals
         * isEmploymentDetailsRejected or isPurposeOfTxnRejected; for example,
         * ["PurposeOfTransaction"] gives true.
         */
        fun containsRejectionOfEmployment(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("EmploymentDetails") || rejectedFields.contains("PurposeOfTransaction")
        }

        fun containsRejectionOfPassportNumber(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("PassportNumber")
        }

        fun containsRejectionOfIcNumber(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("IcNumber")
        }

        fun containsRejectionOfFrontIdPhoto(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("FrontIdPhoto")
        }

        fun containsRejectionOfBackIdPhoto(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("BackIdPhoto")
        }

        fun containsRejectionOfFaceIdPhoto(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("FaceIdPhoto")
        }

        fun containsRejectionOfResidentialAddress(rejectedFields: List<String>): Boolean {
            return rejectedFields.contains("ResidentialAddress")
        }
    }
}
