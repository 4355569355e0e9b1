/*
 * Response read from JSON by Moshi and passed between Android components as a Parcelable, with
 * hand-written parceling, equality and hashing over its five strings.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenvoRioResponse(
    val redemptionStatus: String = "",
    val failureReason: String = "",
    val displayTitle: String = "",
    val displayMessage: String = "",
    val displayImagePath: String = ""
) : Parcelable {
	/**
	 * Write order must match the read order in createFromParcel, because Parcel values are read
	 * back by position.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(redemptionStatus)
			writeString(failureReason)
			writeString(displayTitle)
			writeString(displayMessage)
			writeString(displayImagePath)
		}
	}

	override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as RenvoRioResponse

		if (redemptionStatus != other.redemptionStatus) return false
		if (failureReason != other.failureReason) return false
		if (displayTitle != other.displayTitle) return false
		if (displayMessage != other.displayMessage) return false
		if (displayImagePath != other.displayImagePath) return false

		return true
	}

	/**
	 * Combines the five string hashes with the usual 31 multiplier, over the same fields as
	 * equals, so equal instances hash equally.
	 */
	override fun hashCode(): Int {
		var result = redemptionStatus.hashCode()
		result = 31 * result + failureReason.hashCode()
		result = 31 * result + displayTitle.hashCode()
		result = 31 * result + displayMessage.hashCode()
		result = 31 * result + displayImagePath.hashCode()
		return result
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RenvoRioResponse> =
			object : Parcelable.Creator<RenvoRioResponse> {
				override fun createFromParcel(parcel: Parcel): RenvoRioResponse {
					// Each !! throws if a null string is read; writeToParcel writes only non-null
					// properties, so a parcel it produced yields five non-null strings.
					return RenvoRioResponse(
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!
					)
				}

				override fun newArray(size: Int): Array<RenvoRioResponse?> {
					return arrayOfNulls(size)
				}
			}
	}
}
