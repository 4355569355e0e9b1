/*
 * Carries wallet screen data across Android parcels. writeToParcel writes the optional
 * WalletBalance behind an int presence flag, then the verification bean, then a counted list of
 * MallWidgetBean, then the action type's enum name. CREATOR reads them back in exactly that order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.wallet.main.WalletScreenActionType

data class WalletScreenInfo(
    val walletBalance: WalletBalance?,
    val kycStatusBean: VerificationStatusBean?,
    val walletScreenMiniAppLayoutList: List<MallWidgetBean>,
    val actionType: WalletScreenActionType,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletScreenInfo> = WalletScreenInfoCreator()

    }

    class WalletScreenInfoCreator : Parcelable.Creator<WalletScreenInfo> {
        override fun createFromParcel(parcel: Parcel): WalletScreenInfo {
            return WalletScreenInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    WalletBalance.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable(WalletScreenInfo::class.java.classLoader),
                ArrayList<MallWidgetBean>().apply {
                    // The count written before the list decides how many MallWidgetBean entries
                    // are read; a count of 0 yields an empty list.
                    repeat(parcel.readInt()) {
                        add(MallWidgetBean.CREATOR.createFromParcel(parcel))
                    }
                },
                enumValueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<WalletScreenInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (walletBalance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            walletBalance.writeToParcel(dest, flags)
        }
        dest.writeParcelable(kycStatusBean, flags)
        dest.writeInt(walletScreenMiniAppLayoutList.size)
        walletScreenMiniAppLayoutList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(actionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
