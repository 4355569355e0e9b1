/*
 * Holds a person's address, source-of-fund and employment answers as nullable, mutable fields that
 * Moshi maps to and from JSON and that Android can pass in a Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order. Each nullable Boolean or Int field is
 * stored as a presence int followed by its value, while strings are written directly.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Tells Moshi codegen to generate CDDInfoJsonAdapter, which uses the default values declared below
 * for any field that is missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class CDDInfo(
    // Residential Address
    var residentialAddressCountry: String? = null,
    var residentialAddressZipCode: String? = null,
    var residentialAddressState: String? = null,
    var residentialAddressCity: String? = null,
    var residentialAddress: String? = null,
    var useResidentialAsMailingAddress: Boolean? = false,
    // Mailing Address
    var mailingAddressCountry: String? = null,
    var mailingAddressZipCode: String? = null,
    var mailingAddressState: String? = null,
    var mailingAddressCity: String? = null,
    var mailingAddress: String? = null,
    // Source of Fund
    var employmentType: String? = null,
    var businessNatureKey: Int? = null,
    var transactionPurpose: String? = null,
    var otherTransactionPurpose: String? = null,
    // Employment Information
    var employerName: String? = null,
    var occupationKey: Int? = null,
    var otherOccupation: String? = null
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field in only one of the two shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A presence flag of 0 means the field was null when written, so no value int follows
            // it.
            null
        } else {
            // The second int holds the value, where 1 reads as true and 0 reads as false.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString()
    )

    /**
     * Write order must mirror the Parcel constructor, and the class field order is kept for
     * readability.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(residentialAddressCountry)
        parcel.writeString(residentialAddressZipCode)
        parcel.writeString(residentialAddressState)
        parcel.writeString(residentialAddressCity)
        parcel.writeString(residentialAddress)
        // Null is written as a single 0. A non-null value is written as 1 and then the value, so
        // false becomes 1, 0 and true becomes 1, 1.
        if (useResidentialAsMailingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (useResidentialAsMailingAddress!!) 1 else 0)
        }
        parcel.writeString(mailingAddressCountry)
        parcel.writeString(mailingAddressZipCode)
        parcel.writeString(mailingAddressState)
        parcel.writeString(mailingAddressCity)
        parcel.writeString(mailingAddress)
        parcel.writeString(employmentType)
        // Same presence-flag scheme as above. For example, a businessNatureKey of 7 is written as
        // 1, 7.
        if (businessNatureKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessNatureKey!!)
        }
        parcel.writeString(transactionPurpose)
        parcel.writeString(otherTransactionPurpose)
        parcel.writeString(employerName)
        if (occupationKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupationKey!!)
        }
        parcel.writeString(otherOccupation)
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CDDInfo> {
            override fun createFromParcel(parcel: Parcel): CDDInfo {
                return CDDInfo(parcel)
            }

            // Returns an array of the requested size filled with nulls, for callers that unparcel
            // arrays of CDDInfo.
            override fun newArray(size: Int): Array<CDDInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
