/*
 * Maps employment-details dropdown selections to coarse categories for the additional CDD
 * validation. Each check has a pure overload that takes a DropdownOption and an overload that
 * reads the current selection from EmploymentDetailsViewModel state. The state overload returns
 * NONE or false while nothing is selected, and otherwise passes the selection to the pure
 * overload.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.validation

import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.DropdownOption
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel

enum class EmploymentValidityRule {

    SELF_EMPLOYED,

    UNEMPLOYED,

    EMPLOYEE,

    NONE;

    companion object {
        /**
         * Matches the option's value code exactly. STUDENT counts as UNEMPLOYED and EMPLOYER as
         * SELF_EMPLOYED, and any unlisted or differently cased code gives NONE.
         */
        fun employmentTypeValidation(uiEmploymentType: DropdownOption): EmploymentValidityRule {
            return when (uiEmploymentType.value) {
                "STUDENT" -> UNEMPLOYED
                "UNEMPLOYED" -> UNEMPLOYED
                "SELF_EMPLOYED" -> SELF_EMPLOYED
                "PRIVATE_EMPLOYEE" -> EMPLOYEE
                "GOVERNMENT_EMPLOYEE" -> EMPLOYEE
                "EMPLOYER" -> SELF_EMPLOYED
                else -> NONE
            }
        }

        fun employmentTypeValidation(vm: EmploymentDetailsViewModel): EmploymentValidityRule {
            // The state is read at call time, so the result follows whatever the user has selected
            // at that moment.
            val value = vm.uiSelectedEmploymentTypeState.value
            return if (value == null || value.data == null) {
                NONE
            } else {
                if (value.data != null) {
                    employmentTypeValidation(value.data!!)
                } else {
                    NONE
                }
            }
        }

        fun isOtherPurposeOfTransaction(vm: EmploymentDetailsViewModel): Boolean {
            val value = vm.uiSelectedTransactionPurposeState.value
            return if (value == null || value.data == null) {
                false
            } else {
                if (value.data != null) {
                    isOtherPurposeOfTransaction(value.data!!)
                } else {
                    false
                }
            }
        }

        fun isOtherPurposeOfTransaction(uiPurposeOfTransaction: DropdownOption): Boolean {
            // Compares the option's value code, not its label, exactly against OTHER.
            return uiPurposeOfTransaction.value == "OTHER"
        }

        fun isOtherOccupation(vm: EmploymentDetailsViewModel): Boolean {
            val value = vm.uiSelectedOccupationState.value
            return if (value == null || value.data == null) {
                false
            } else {
                if (value.data != null) {
                    isOtherOccupation(value.data!!)
                } else {
                    false
                }
            }
        }

        // "45" is the occupation code of the "other" option
        fun isOtherOccupation(uiOccupation: DropdownOption): Boolean {
            return uiOccupation.value == "45"
        }
    }

}
