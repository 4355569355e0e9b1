/*
 * Converts CredentialStatus to and from JSON with Moshi, matching the four field names through a
 * prebuilt options table and reading every value with one boolean adapter. While reading, a
 * bitmask records which fields were present. If all four were present, the primary constructor is
 * used. Otherwise a cached defaults constructor receives the mask so that missing fields take
 * their Kotlin defaults. Writing always emits all four fields in a fixed order.
 */
package com.obbeza.presto.deals.ui.completeprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CredentialStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialStatus>() {
    /**
     * The index of each name here is the case that selectName returns in fromJson, so the order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passwordSetup",
            "emailSetup", "transactionPinSetup", "mobileSetup")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
            "passwordSetup")

    /**
     * Volatile so that a constructor looked up on one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialStatus>? = null

    override fun fromJson(reader: JsonReader): CredentialStatus? {
        var passwordSetup: Boolean? = false
        var emailSetup: Boolean? = false
        var transactionPinSetup: Boolean? = false
        var mobileSetup: Boolean? = false
        // All bits start set, and each field read clears its own bit (1, 2, 4, 8), so any bit
        // still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passwordSetup = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an error rather than treated as an
                    // absent field.
                    if (passwordSetup == null) {
                        throw Util.unexpectedNull("passwordSetup", "passwordSetup", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    emailSetup = booleanAdapter.fromJson(reader)
                    if (emailSetup == null) {
                        throw Util.unexpectedNull("emailSetup", "emailSetup", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    transactionPinSetup = booleanAdapter.fromJson(reader)
                    if (transactionPinSetup == null) {
                        throw Util.unexpectedNull("transactionPinSetup", "transactionPinSetup",
                                reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    mobileSetup = booleanAdapter.fromJson(reader)
                    if (mobileSetup == null) {
                        throw Util.unexpectedNull("mobileSetup", "mobileSetup", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all four fields present, the low four bits of -1 are cleared, giving
        // 0xfffffff0. If only emailSetup is missing, the mask is 0xfffffff2 and the else branch
        // runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            CredentialStatus(
                passwordSetup = passwordSetup!!,
                emailSetup = emailSetup!!,
                transactionPinSetup = transactionPinSetup!!,
                mobileSetup = mobileSetup!!
            )
        } else {
            // The defaults constructor takes the four values, the mask and a marker argument; it
            // is looked up once and then reused.
            val localConstructor: Constructor<CredentialStatus> = this.constructorRef ?:
                    CredentialStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing fields still hold their initial false here, but the mask tells the
            // constructor to apply the declared defaults instead.
            localConstructor.newInstance(passwordSetup, emailSetup, transactionPinSetup, mobileSetup,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CredentialStatus?) {
        // This adapter rejects null values, so writing a nullable value needs nullSafe() wrapping.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passwordSetup")
        booleanAdapter.toJson(writer, value_.passwordSetup)
        writer.name("emailSetup")
        booleanAdapter.toJson(writer, value_.emailSetup)
        writer.name("transactionPinSetup")
        booleanAdapter.toJson(writer, value_.transactionPinSetup)
        writer.name("mobileSetup")
        booleanAdapter.toJson(writer, value_.mobileSetup)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CredentialStatus").append(')')
        }
    }
}
