/*
 * Converts FinalizeRegistrationResponse to and from a JSON object. fromJson matches each key
 * against a prebuilt name table, stores the values in nullable locals, and then builds the
 * response, using false for any boolean that is missing. toJson writes all four keys in a fixed
 * order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FinalizeRegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FinalizeRegistrationResponse>() {

    /**
     * selectName returns the index of the key in this list, 0 to 3, or -1 for an unknown key. The
     * branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options
            .of("isValidOtp", "isTxnPinCreated", "sessionToken", "accountRefNum")

    /**
     * One adapter serves both boolean properties. It gives back null for a JSON null, and the
     * branches below reject that.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValidOtp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionToken")

    override fun toString() = "GeneratedJsonAdapter(${"FinalizeRegistrationResponse"})"

    override fun fromJson(reader: JsonReader): FinalizeRegistrationResponse {
        var validOtp: Boolean? = null
        var txnPinCreated: Boolean? = null
        var sessionToken: String? = null
        var accountRefNum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value throws. A key that is absent leaves the
                // local null, which becomes false later. For example, {"isValidOtp":null} fails,
                // while {} gives false.
                0 -> validOtp = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValidOtp", "isValidOtp", reader)
                1 -> txnPinCreated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTxnPinCreated", "isTxnPinCreated", reader)
                // Strings may be null in the JSON, so no check is needed here.
                2 -> sessionToken = stringAdapter.fromJson(reader)
                3 -> accountRefNum = stringAdapter.fromJson(reader)
                -1 -> {
                    // The key and its value must both be consumed so the next hasNext and
                    // selectName start at the following name. With {"isValidOtp":true,"x":1} the
                    // result is (true, false, null, null).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields fall back to the class defaults
        return FinalizeRegistrationResponse(
                validOtp ?: false,
                txnPinCreated ?: false,
                sessionToken,
                accountRefNum)
    }

    /**
     * A null response is rejected here. A null sessionToken or accountRefNum is handed to the
     * string adapter, and the writer's serializeNulls setting decides whether the key is written.
     */
    override fun toJson(writer: JsonWriter, value_: FinalizeRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isValidOtp")
        booleanAdapter.toJson(writer, value_.isValidOtp)
        writer.name("isTxnPinCreated")
        booleanAdapter.toJson(writer, value_.isTxnPinCreated)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("accountRefNum")
        stringAdapter.toJson(writer, value_.accountRefNum)
        writer.endObject()
    }
}
