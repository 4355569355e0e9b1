/*
 * Holds wallet settings that arrive as JSON and can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and Creator.createFromParcel
 * rebuilds the object by reading them back in exactly that order, so the two must always change
 * together. CREATOR exposes that Creator under the name Android looks for.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the defaults for missing keys, but paymentQrWebViewDomains has
 * none, so JSON without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class WalletInfo(
    val walletMaxLimit: Int = 0,
    val cardTopUpMinAmount: String = "",
    val cardTopUpRate: String = "",
    val jomPayBillerCode: String = "",
    val jomPayReference: String = "",
    val gstRate: String = "",
    val topUpMessage: String = "",
    val androidPerTransactionLimit: Int = 0,
    val androidDailyTransactionLimit: Int = 0,
    val cashBackTopUpDailyLimit: Int = 0,
    val withdrawalProcessDay: Int = 0,
    val luckyMoneyMinimumAmount: Int = 0,
    val transferMoneyMinimumAmount: Int = 0,
    val basicWalletMaxLimit: Int = 0,
    val paymentWebQrPrefix: String = "",
    val paymentQrWebViewDomains: List<String>,
    val prestoPaymentWebViewRedirectDomain: String = "") : Parcelable {

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(walletMaxLimit)
            dest.writeString(cardTopUpMinAmount)
            dest.writeString(cardTopUpRate)
            dest.writeString(jomPayBillerCode)
            dest.writeString(jomPayReference)
            dest.writeString(gstRate)
            dest.writeString(topUpMessage)
            dest.writeInt(androidPerTransactionLimit)
            dest.writeInt(androidDailyTransactionLimit)
            dest.writeInt(cashBackTopUpDailyLimit)
            dest.writeInt(withdrawalProcessDay)
            dest.writeInt(luckyMoneyMinimumAmount)
            dest.writeInt(transferMoneyMinimumAmount)
            dest.writeInt(basicWalletMaxLimit)
            dest.writeString(paymentWebQrPrefix)
            // Must stay paired with createStringArrayList on the read side.
            dest.writeStringList(paymentQrWebViewDomains)
            dest.writeString(prestoPaymentWebViewRedirectDomain)
        }

        class Creator : Parcelable.Creator<WalletInfo> {
            // Reads the fields in the same order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): WalletInfo {
                // Arguments are positional, so swapping two reads of the same type still compiles
                // but exchanges their values; each !! throws if a string reads back null.
                return WalletInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WalletInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WalletInfo> = Creator()
        }

    }
