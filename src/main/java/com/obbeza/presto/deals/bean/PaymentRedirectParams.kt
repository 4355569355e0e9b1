/*
 * Holds the fields of a payment redirect, which Moshi reads from JSON and Android passes between
 * components as a Parcelable. Two computed properties turn separate subsets of the fields into
 * URL-encoded query strings: fifteen fields for one string, and MD, PaReq and TermUrl for the
 * other. isMallPaymentRedirect checks that RefNo, Amount and PaymentId are filled. Parceling
 * writes and reads the fields in one fixed order, with a presence flag before the nullable
 * integer.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

@JsonClass(generateAdapter = true)
data class PaymentRedirectParams(
    val MD: String?,
    val PaReq: String?,
    val TermUrl: String?,
    val UserName: String?,
    val RefNo: String?,
    val ResponseURL: String?,
    val Amount: String?,
    val ProdDesc: String?,
    val PaymentId: Int?,
    val Lang: String?,
    val UserEmail: String?,
    val MerchantCode: String?,
    val Currency: String?,
    val UserContact: String?,
    val Signature: String?,
    val BackendURL: String?,
    val MasterMerchantRefNum: String?,
    val MerchantCategoryCode: String?
) : Parcelable {

    /**
     * Builds a query of fifteen fields in a fixed order joined by &, leaving out MD, PaReq and
     * TermUrl. Each value is form-encoded, so a ProdDesc of "Gift card & more" appears as
     * Gift+card+%26+more.
     */
    val encodedMallRedirectParams: String
        get() {
            return "UserName=${urlEncode(UserName)}&RefNo=${urlEncode(RefNo)}&ResponseURL=${
            urlEncode(
                ResponseURL
            )
            }&Amount=${urlEncode(Amount)}&ProdDesc=${urlEncode(ProdDesc)}&PaymentId=${
            urlEncode(
                PaymentId.toString()
            )
            }&Lang=${urlEncode(Lang)}&UserEmail=${urlEncode(UserEmail)}&MerchantCode=${
            urlEncode(
                MerchantCode
            )
            }&Currency=${urlEncode(Currency)}&UserContact=${urlEncode(UserContact)}&Signature=${
            urlEncode(
                Signature
            )
            }&BackendURL=${urlEncode(BackendURL)}&MasterMerchantRefNum=${
            urlEncode(
                MasterMerchantRefNum
            )
            }&MerchantCategoryCode=${urlEncode(MerchantCategoryCode)}"
        }

    val encodedPrestoCardRedirectParams: String
        get() {
            return "PaReq=${urlEncode(PaReq)}&MD=${urlEncode(MD)}&TermUrl=${urlEncode(TermUrl)}"
        }

    fun isMallPaymentRedirect(): Boolean {
        // Blank text counts as missing, and a PaymentId of 0 counts the same as null. For example,
        // RefNo "R1", Amount "10.00" and PaymentId 0 return false.
        if (RefNo.isNullOrBlank() || Amount.isNullOrBlank() || (PaymentId == null || PaymentId == 0)) {
            return false
        }

        return true
    }

    /**
     * Form-encodes the text as UTF-8 through URLEncoder. Null passes through as null, and if the
     * charset is rejected the raw input comes back unchanged.
     */
    private fun urlEncode(string: String?): String? {
        if (string == null) {
            return null
        }
        val encodedString: String?
        try {
            encodedString = URLEncoder.encode(string, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            return string
        }

        return encodedString
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel exactly, because the
     * Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(MD)
        dest.writeString(PaReq)
        dest.writeString(TermUrl)
        dest.writeString(UserName)
        dest.writeString(RefNo)
        dest.writeString(ResponseURL)
        dest.writeString(Amount)
        dest.writeString(ProdDesc)

        // A PaymentId of 7 is written as 1 followed by 7, while null is written as a single 0
        // flag.
        if (PaymentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(PaymentId)
        }
        dest.writeString(Lang)
        dest.writeString(UserEmail)
        dest.writeString(MerchantCode)
        dest.writeString(Currency)
        dest.writeString(UserContact)
        dest.writeString(Signature)
        dest.writeString(BackendURL)
        dest.writeString(MasterMerchantRefNum)
        dest.writeString(MerchantCategoryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRedirectParams> = object : Parcelable.Creator<PaymentRedirectParams> {
            // Kotlin evaluates the arguments left to right, so each read lines up with its write.
            // The ninth argument reads the flag and reads a value only when the flag is nonzero.
            override fun createFromParcel(source: Parcel) = PaymentRedirectParams(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<PaymentRedirectParams?> = arrayOfNulls(size)
        }
    }
}
