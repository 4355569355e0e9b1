/*
 * Mutable Parcelable input holder. Every field defaults to null or false, so it can be built empty
 * and filled in later, and @Parcelize generates its parcel code.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniAppTermUpdateStatusInput(
    var txnPin: String?=null,
    var bioValue: String?=null,
    var userRefNum: String?=null,
    var miniAppRefNum: String?=null,
    var isAgreeTnC: Boolean = false
) : Parcelable{

    override fun toString(): String {
        return "MiniAppTermUpdateStatusInput(txnPin=$txnPin, bioValue=$bioValue, userRefNum=$userRefNum, miniAppRefNum=$miniAppRefNum, isAgreeTnC=$isAgreeTnC)"
    }
    }
