/*
 * Holds the lookup lists of employment types, business natures, occupations, transaction purposes
 * and countries (with nested states and cities), as a model that Moshi can read from JSON and that
 * can travel through Android Parcels. Each type writes its fields to a Parcel in a fixed order,
 * and its CREATOR reads them back in that same order. A list is framed as an int count followed by
 * that many elements, and the outer class hands each element to the nested type's own writer and
 * creator. Because of this, every change to a write sequence must be mirrored in the matching read
 * sequence. The nullable states list carries a 0/1 presence flag before its count.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
"employmentTypes": [
    {
        "text": "A",
        "value": "A"
    }
],
"businessNatures": [
    {
        "text": "A",
        "value": "628"
    },
    ...
],
"occupations": [
    {
        "text": "A",
        "value": "4"
    },
    ...
],
"transactionPurposes": [
    {
        "text": "A",
        "value": "A"
    },
    ...
],
"countries": [
    {
        "name": "Singapore",
        "states":[
            {
                "name": "Central",
                "cities": ["Phuket"]
            },
            ...
        ]
    }
]
 */
@JsonClass(generateAdapter = true)
data class CCDLookUpResponse(
    var employmentTypes: MutableList<CCDGenericData>,
    var businessNatures: MutableList<CCDGenericData>,
    var occupations: MutableList<CCDGenericData>,
    var transactionPurposes: MutableList<CCDGenericData>,
    var countries: MutableList<CCDCountryData>
) : Parcelable {
    /**
     * Each `0 until input.readInt()` range reads its count once, before the loop runs. The five
     * lists are then consumed in declaration order, each element reading its own fields. For
     * example, a count of 2 reads two CCDGenericData, which is four strings, before the next
     * list's count.
     */
    companion object CREATOR : Parcelable.Creator<CCDLookUpResponse> {
        override fun createFromParcel(input: Parcel): CCDLookUpResponse {
            return CCDLookUpResponse(
                mutableListOf<CCDGenericData>().apply {
                    for (i in 0 until input.readInt())
                        this += CCDGenericData.CREATOR.createFromParcel(input)
                },
                mutableListOf<CCDGenericData>().apply {
                    for (i in 0 until input.readInt())
                        this += CCDGenericData.CREATOR.createFromParcel(input)
                },
                mutableListOf<CCDGenericData>().apply {
                    for (i in 0 until input.readInt())
                        this += CCDGenericData.CREATOR.createFromParcel(input)
                },
                mutableListOf<CCDGenericData>().apply {
                    for (i in 0 until input.readInt())
                        this += CCDGenericData.CREATOR.createFromParcel(input)
                },
                mutableListOf<CCDCountryData>().apply {
                    for (i in 0 until input.readInt())
                        this += CCDCountryData.CREATOR.createFromParcel(input)
                }
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CCDLookUpResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors createFromParcel: size first, then each element, in the same five-list order. Two
     * employment types produce int 2 followed by four strings, and reordering either side would
     * make the reader treat strings as counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(employmentTypes.size)
            employmentTypes.forEach { gd -> gd.writeToParcel(it, flags) }
            it.writeInt(businessNatures.size)
            businessNatures.forEach { gd -> gd.writeToParcel(it, flags) }
            it.writeInt(occupations.size)
            occupations.forEach { gd -> gd.writeToParcel(it, flags) }
            it.writeInt(transactionPurposes.size)
            transactionPurposes.forEach { gd -> gd.writeToParcel(it, flags) }
            it.writeInt(countries.size)
            countries.forEach { cd -> cd.writeToParcel(it, flags) }
        }
    }

    /**
     * Holds one lookup entry as a display text plus its value; both strings are written as a pair.
     */
    @JsonClass(generateAdapter = true)
    data class CCDGenericData(
        val text: String,
        val value: String
    ) : Parcelable {
        companion object CREATOR: Parcelable.Creator<CCDGenericData>{
            override fun createFromParcel(input: Parcel): CCDGenericData {
                // The two reads must follow writeToParcel's order, text then value. The `!!`
                // throws a NullPointerException if a null string was read, though writeToParcel
                // only writes the non-null properties.
                return CCDGenericData(input.readString()!!, input.readString()!!)
            }

            override fun newArray(size: Int): Array<CCDGenericData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(text)
                it.writeString(value)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class CCDCountryData(
        val name: String,
        val states: MutableList<CCDStatesData>?
    ) : Parcelable {
        companion object CREATOR: Parcelable.Creator<CCDCountryData>{
            /**
             * Reads the name, then the presence flag, and only reads the states count and entries
             * when the flag is nonzero.
             */
            override fun createFromParcel(input: Parcel): CCDCountryData {
                return CCDCountryData(
                    input.readString()!!,
                    if (input.readInt()==0)
                        null
                    else {
                        // Reached only when the flag was nonzero, so a present but empty list
                        // comes back empty rather than null.
                        mutableListOf<CCDStatesData>().apply {
                            for (i in 0 until input.readInt())
                                this += CCDStatesData.CREATOR.createFromParcel(input)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CCDCountryData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(name)
                // Writes 0 for a null list, or 1 followed by the size and each state. An empty
                // list writes 1 then 0 and is restored as an empty list, keeping null and empty
                // distinct.
                if (states == null)
                    it.writeInt(0)
                else {
                    it.writeInt(1)
                    it.writeInt(states.size)
                    states.forEach { units -> units.writeToParcel(it, flags) }
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class CCDStatesData(
        val name: String,
        val cities: MutableList<String>?
    ) : Parcelable {
        companion object CREATOR: Parcelable.Creator<CCDStatesData>{
            override fun createFromParcel(input: Parcel): CCDStatesData {
                // Android's createStringArrayList returns null when writeStringList was given a
                // null list, so a missing city list stays null across the round trip.
                return CCDStatesData(input.readString()!!, input.createStringArrayList())
            }

            override fun newArray(size: Int): Array<CCDStatesData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.let {
                it.writeString(name)
                // Writes the name first, matching the read order in createFromParcel.
                it.writeStringList(cities)
            }
        }
    }
}
