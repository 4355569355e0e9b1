/*
 * Holds autocomplete keywords for JSON decoding and Android parceling; writeToParcel writes the
 * list as a string list and CREATOR reads it back with createStringArrayList, so both sides must
 * keep the same single-field layout.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRevampAutoComplete(
		val keywords: List<String> = emptyList()
) : Parcelable{
	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeStringList(keywords)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SearchRevampAutoComplete> {
		override fun createFromParcel(parcel: Parcel) = with(parcel) {
			SearchRevampAutoComplete(
					parcel.createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<SearchRevampAutoComplete?> {
			return arrayOfNulls(size)
		}
	}
}
