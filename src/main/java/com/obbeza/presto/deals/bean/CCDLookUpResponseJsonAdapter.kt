/*
 * Converts CCDLookUpResponse to and from JSON with Moshi. It matches object keys against a
 * prebuilt names table and hands list contents to two list adapters obtained from the Moshi
 * instance. fromJson gathers each of the five fields into a nullable local while scanning the
 * object. It then fails if any field was missing or explicitly null. toJson writes all five fields
 * in a fixed order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ktlint-disable filename
class CCDLookUpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CCDLookUpResponse>() {
    /**
     * The position of each name here is the index selectName returns, and that index picks a
     * branch in fromJson. Reordering this list without reordering those branches would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employmentTypes",
        "businessNatures", "occupations", "transactionPurposes", "countries")

    /**
     * A single adapter serves all four text/value lists. The trailing name is only passed to Moshi
     * as a label for error reporting.
     */
    private val genericListAdapter: JsonAdapter<MutableList<CCDLookUpResponse.CCDGenericData>> = moshi
        .adapter(Types.newParameterizedType(MutableList::class.java,
            CCDLookUpResponse.CCDGenericData::class.java),
            emptySet(), "employmentTypes")

    private val countryListAdapter: JsonAdapter<MutableList<CCDLookUpResponse.CCDCountryData>> = moshi
        .adapter(Types.newParameterizedType(MutableList::class.java,
            CCDLookUpResponse.CCDCountryData::class.java),
            emptySet(), "countries")

    /**
     * The initial capacity 39 equals the length of the appended text: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CCDLookUpResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CCDLookUpResponse {
        // The locals start as null so that, after the scan, a field that never appeared can be
        // told apart from one that did.
        var employmentTypes: MutableList<CCDLookUpResponse.CCDGenericData>? = null
        var businessNatures: MutableList<CCDLookUpResponse.CCDGenericData>? = null
        var occupations: MutableList<CCDLookUpResponse.CCDGenericData>? = null
        var transactionPurposes: MutableList<CCDLookUpResponse.CCDGenericData>? = null
        var countries: MutableList<CCDLookUpResponse.CCDCountryData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. A key that appears twice keeps its last
                // value, since each match overwrites the local.
                0 -> employmentTypes = genericListAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("employmentTypes", "employmentTypes", reader)
                1 -> businessNatures = genericListAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("businessNatures", "businessNatures",
                        reader)
                2 -> occupations = genericListAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("occupations", "occupations", reader)
                3 -> transactionPurposes = genericListAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("transactionPurposes", "transactionPurposes",
                        reader)
                4 -> countries = countryListAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("countries", "countries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value are skipped, so unknown keys, including
                    // nested objects, are ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here was absent from the object, and missingProperty reports it by
        // name.
        return CCDLookUpResponse(
            employmentTypes = employmentTypes ?: throw Util.missingProperty("employmentTypes",
                    "employmentTypes", reader),
            businessNatures = businessNatures ?: throw Util.missingProperty("businessNatures",
                    "businessNatures", reader),
            occupations = occupations ?: throw Util.missingProperty("occupations",
                    "occupations", reader),
            transactionPurposes = transactionPurposes ?: throw Util.missingProperty("transactionPurposes",
                    "transactionPurposes", reader),
            countries = countries ?: throw Util.missingProperty("countries",
                    "countries", reader))
    }

    override fun toJson(writer: JsonWriter, response: CCDLookUpResponse?) {
        // A null response is rejected, so nullable values have to go through nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, and each list delegates to the adapter matching
        // its element type.
        writer.run {
            beginObject()
            name("employmentTypes")
            genericListAdapter.toJson(writer, response.employmentTypes)
            name("businessNatures")
            genericListAdapter.toJson(writer, response.businessNatures)
            name("occupations")
            genericListAdapter.toJson(writer, response.occupations)
            name("transactionPurposes")
            genericListAdapter.toJson(writer, response.transactionPurposes)
            name("countries")
            countryListAdapter.toJson(writer, response.countries)
            endObject()
        }
    }
}
