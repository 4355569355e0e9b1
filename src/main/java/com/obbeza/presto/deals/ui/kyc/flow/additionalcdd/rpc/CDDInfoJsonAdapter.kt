/*
 * Converts CDDInfo to and from JSON. fromJson matches each incoming name against a fixed list,
 * reads the value with a shared nullable String, Boolean or Int adapter, and clears one bit of a
 * mask for every field it sees. If all eighteen fields arrived, it calls the primary constructor
 * directly. Otherwise it calls Kotlin's defaults constructor through reflection so that absent
 * fields take their declared defaults. toJson writes all eighteen fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CDDInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CDDInfo>() {
    /**
     * The position of each name is its index from selectName, its when branch and its bit in
     * mask0. For example, "occupationKey" is at index 16 and uses bit 16, so reordering this list
     * breaks all three mappings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "residentialAddressCountry", "residentialAddressZipCode", "residentialAddressState",
            "residentialAddressCity", "residentialAddress", "useResidentialAsMailingAddress",
            "mailingAddressCountry", "mailingAddressZipCode", "mailingAddressState",
            "mailingAddressCity", "mailingAddress", "employmentType", "businessNatureKey",
            "transactionPurpose", "otherTransactionPurpose", "employerName", "occupationKey",
            "otherOccupation")

    /**
     * One adapter serves all fourteen String fields. The property name given here does not affect
     * how values are read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "residentialAddressCountry")

    /**
     * javaObjectType asks for boxed Boolean, so a JSON null is accepted and yields null rather
     * than failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "useResidentialAsMailingAddress")

    /**
     * Boxed Int adapter shared by businessNatureKey and occupationKey, so JSON null is allowed for
     * both.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "businessNatureKey")

    /**
     * Caches the reflected defaults constructor after its first lookup. Volatile lets other
     * threads see the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CDDInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CDDInfo"})"

    override fun fromJson(reader: JsonReader): CDDInfo {
        var residentialAddressCountry: String? = null
        var residentialAddressZipCode: String? = null
        var residentialAddressState: String? = null
        var residentialAddressCity: String? = null
        var residentialAddress: String? = null
        var useResidentialAsMailingAddress: Boolean? = null
        var mailingAddressCountry: String? = null
        var mailingAddressZipCode: String? = null
        var mailingAddressState: String? = null
        var mailingAddressCity: String? = null
        var mailingAddress: String? = null
        var employmentType: String? = null
        var businessNatureKey: Int? = null
        var transactionPurpose: String? = null
        var otherTransactionPurpose: String? = null
        var employerName: String? = null
        var occupationKey: Int? = null
        var otherOccupation: String? = null
        // Every bit starts set. Bits 0 to 17 each stand for one field and are cleared when that
        // name appears, so any bit still set marks a field that was absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    residentialAddressCountry = nullableStringAdapter.fromJson(reader)
                    // ANDing with 0xfffffffe clears only bit 0. For example, mask0 of -1
                    // (0xffffffff) becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    residentialAddressZipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    residentialAddressState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    residentialAddressCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    residentialAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    useResidentialAsMailingAddress = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. So an explicit null
                    // yields null, while a missing key falls back to the default of false.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    mailingAddressCountry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    mailingAddressZipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mailingAddressState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    mailingAddressCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mailingAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    employmentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    businessNatureKey = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    transactionPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    otherTransactionPurpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    employerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    occupationKey = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    otherOccupation = nullableStringAdapter.fromJson(reader)
                    // Bit 17 is the last field bit, so bits 18 to 31 are never touched and stay
                    // set.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffc0000 has only bits 18 to 31 set, which means all eighteen field bits were cleared
        // and no default is needed. A single missing field leaves its bit set, the values differ,
        // and the reflective path runs instead.
        return if (mask0 == 0xfffc0000.toInt()) {
            CDDInfo(
                    residentialAddressCountry = residentialAddressCountry,
                    residentialAddressZipCode = residentialAddressZipCode,
                    residentialAddressState = residentialAddressState,
                    residentialAddressCity = residentialAddressCity,
                    residentialAddress = residentialAddress,
                    useResidentialAsMailingAddress = useResidentialAsMailingAddress,
                    mailingAddressCountry = mailingAddressCountry,
                    mailingAddressZipCode = mailingAddressZipCode,
                    mailingAddressState = mailingAddressState,
                    mailingAddressCity = mailingAddressCity,
                    mailingAddress = mailingAddress,
                    employmentType = employmentType,
                    businessNatureKey = businessNatureKey,
                    transactionPurpose = transactionPurpose,
                    otherTransactionPurpose = otherTransactionPurpose,
                    employerName = employerName,
                    occupationKey = occupationKey,
                    otherOccupation = otherOccupation
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // eighteen boxed parameters, then an int bitmask, then the marker type. Boxed types
            // must be used here to match that signature.
            val localConstructor: Constructor<CDDInfo> = this.constructorRef ?:
            CDDInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Passes mask0 as the default bitmask, and Kotlin replaces each parameter whose bit is
            // set with its declared default. For example, if only useResidentialAsMailingAddress
            // is absent, bit 5 stays set and the field becomes false instead of the null held
            // locally. The marker argument is passed as null.
            localConstructor.newInstance(residentialAddressCountry, residentialAddressZipCode,
                    residentialAddressState, residentialAddressCity, residentialAddress,
                    useResidentialAsMailingAddress, mailingAddressCountry, mailingAddressZipCode,
                    mailingAddressState, mailingAddressCity, mailingAddress, employmentType,
                    businessNatureKey, transactionPurpose, otherTransactionPurpose, employerName,
                    occupationKey, otherOccupation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CDDInfo?) {
        if (value == null) {
            // A null top-level value is rejected here. The message points callers to nullSafe(),
            // which handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, although fromJson accepts them in any
        // order. Null fields go through the nullable adapters, and whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("residentialAddressCountry")
        nullableStringAdapter.toJson(writer, value.residentialAddressCountry)
        writer.name("residentialAddressZipCode")
        nullableStringAdapter.toJson(writer, value.residentialAddressZipCode)
        writer.name("residentialAddressState")
        nullableStringAdapter.toJson(writer, value.residentialAddressState)
        writer.name("residentialAddressCity")
        nullableStringAdapter.toJson(writer, value.residentialAddressCity)
        writer.name("residentialAddress")
        nullableStringAdapter.toJson(writer, value.residentialAddress)
        writer.name("useResidentialAsMailingAddress")
        nullableBooleanAdapter.toJson(writer, value.useResidentialAsMailingAddress)
        writer.name("mailingAddressCountry")
        nullableStringAdapter.toJson(writer, value.mailingAddressCountry)
        writer.name("mailingAddressZipCode")
        nullableStringAdapter.toJson(writer, value.mailingAddressZipCode)
        writer.name("mailingAddressState")
        nullableStringAdapter.toJson(writer, value.mailingAddressState)
        writer.name("mailingAddressCity")
        nullableStringAdapter.toJson(writer, value.mailingAddressCity)
        writer.name("mailingAddress")
        nullableStringAdapter.toJson(writer, value.mailingAddress)
        writer.name("employmentType")
        nullableStringAdapter.toJson(writer, value.employmentType)
        writer.name("businessNatureKey")
        nullableIntAdapter.toJson(writer, value.businessNatureKey)
        writer.name("transactionPurpose")
        nullableStringAdapter.toJson(writer, value.transactionPurpose)
        writer.name("otherTransactionPurpose")
        nullableStringAdapter.toJson(writer, value.otherTransactionPurpose)
        writer.name("employerName")
        nullableStringAdapter.toJson(writer, value.employerName)
        writer.name("occupationKey")
        nullableIntAdapter.toJson(writer, value.occupationKey)
        writer.name("otherOccupation")
        nullableStringAdapter.toJson(writer, value.otherOccupation)
        // Closes the object opened at beginObject. This must run after the last field, or the
        // writer is left with an unfinished object.
        writer.endObject()
    }
}
