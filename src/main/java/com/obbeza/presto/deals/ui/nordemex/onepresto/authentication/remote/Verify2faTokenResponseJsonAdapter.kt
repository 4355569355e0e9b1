/*
 * Converts Verify2faTokenResponse to and from a JSON object with Moshi. fromJson matches each
 * property name against options, keeps each value in a nullable local, and builds the data class
 * only after endObject, throwing when any of the six Boolean fields is null or absent, while the
 * three String fields may stay null. toJson writes the same nine names in the same order. Both
 * delegate adapters come from the Moshi instance passed to the constructor.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class Verify2faTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Verify2faTokenResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the branches 0 to 8 in
     * fromJson must follow this exact order; reordering one list without the other would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validOtp",
        "validToken",
        "sessionToken",
        "accountRefNum",
        "requireResetPassword",
        "txnPinCreated",
        "walletEnabled",
        "completeProfile",
        "bioToken")

    /**
     * One instance serves all six Boolean fields, and the adapter below serves all three String
     * fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "validOtp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "sessionToken")

    override fun toString(): String {
        // Initial capacity equal to the length of the result: 21 characters for the prefix and its
        // opening parenthesis, 22 for the class name and 1 for the closing parenthesis.
        val size: Int = 44
        return StringBuilder(size)
            .append("GeneratedJsonAdapter(")
            .append("Verify2faTokenResponse")
            .append(')')
            .toString()
    }
    override fun fromJson(reader: JsonReader): Verify2faTokenResponse {
        var validOtp: Boolean? = null
        var validToken: Boolean? = null
        var sessionToken: String? = null
        var accountRefNum: String? = null
        var requireResetPassword: Boolean? = null
        var txnPinCreated: Boolean? = null
        var walletEnabled: Boolean? = null
        var completeProfile: Boolean? = null
        var bioToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1; a name that appears twice keeps its later value.
            when (reader.selectName(options)) {
                0 -> {
                    // A null for a required Boolean fails here at once, naming the reader's path,
                    // instead of waiting for the missing-property check.
                    validOtp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validOtp", "validOtp",
                        reader)
                }
                1 -> {
                    validToken = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validToken", "validToken",
                        reader)
                }
                2 -> {
                    // String fields accept null or absence alike and simply stay null.
                    sessionToken = stringAdapter.fromJson(reader)
                }
                3 -> {
                    accountRefNum = stringAdapter.fromJson(reader)
                }
                4 -> {
                    requireResetPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireResetPassword", "requireResetPassword",
                        reader)
                }
                5 -> {
                    txnPinCreated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnPinCreated", "txnPinCreated",
                        reader)
                }
                6 -> {
                    walletEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletEnabled", "walletEnabled",
                        reader)
                }
                7 -> {
                    completeProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completeProfile", "completeProfile",
                        reader)
                }
                8 -> {
                    bioToken = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so {"validOtp":true} with nothing else
        // fails on validToken first.
        return Verify2faTokenResponse(
            validOtp = validOtp ?: throw Util.missingProperty("validOtp", "validOtp", reader),
            validToken =
            validToken ?: throw Util.missingProperty("validToken", "validToken", reader),
            sessionToken = sessionToken,
            accountRefNum = accountRefNum,
            requireResetPassword =
            requireResetPassword ?: throw Util.missingProperty("requireResetPassword",
                "requireResetPassword", reader),
            txnPinCreated = txnPinCreated ?: throw Util.missingProperty("txnPinCreated", "txnPinCreated", reader),
            walletEnabled = walletEnabled ?: throw Util.missingProperty("walletEnabled", "walletEnabled", reader),
            completeProfile = completeProfile ?: throw Util.missingProperty("completeProfile", "completeProfile", reader),
            bioToken = bioToken
        )
    }

    override fun toJson(writer: JsonWriter, value: Verify2faTokenResponse?) {
        // Writing a null response is refused; a caller that needs JSON null has to wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine properties are written every time, in the order of options, including null
        // tokens.
        writer.beginObject()
        writer.name("validOtp")
        booleanAdapter.toJson(writer, value.validOtp)
        writer.name("validToken")
        booleanAdapter.toJson(writer, value.validToken)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("accountRefNum")
        stringAdapter.toJson(writer, value.accountRefNum)
        writer.name("requireResetPassword")
        booleanAdapter.toJson(writer, value.requireResetPassword)
        writer.name("txnPinCreated")
        booleanAdapter.toJson(writer, value.txnPinCreated)
        writer.name("walletEnabled")
        booleanAdapter.toJson(writer, value.walletEnabled)
        writer.name("completeProfile")
        booleanAdapter.toJson(writer, value.completeProfile)
        writer.name("bioToken")
        stringAdapter.toJson(writer, value.bioToken)
        writer.endObject()
    }
}
