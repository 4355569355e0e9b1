/*
 * Converts LoginVerifyResponse to and from JSON for Moshi. fromJson walks the object, fills six
 * locals and clears one mask bit per field seen. When all six appeared it calls the constructor
 * directly; otherwise a cached, reflectively found default-argument constructor supplies the
 * missing values. toJson writes every field in a fixed order, using a shared Boolean adapter and a
 * shared nullable String adapter.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginVerifyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginVerifyResponse>() {
    /**
     * Positions in this list are the indices that selectName returns, so they must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isValidOtp",
        "isRequireResetPassword", "isTxnPinCreated", "sessionToken", "accountRefNum", "bioToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isValidOtp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sessionToken")

    /**
     * Looked up by the first fromJson call that needs defaults, then reused by later calls.
     */
    @Volatile private var cachedConstructor: Constructor<LoginVerifyResponse>? = null

    override fun toString(): String {
        // 41 is the exact length of GeneratedJsonAdapter(LoginVerifyResponse).
        val builder = StringBuilder(41)
        builder.append("GeneratedJsonAdapter(").append("LoginVerifyResponse").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): LoginVerifyResponse {
        var localConstructor: Constructor<LoginVerifyResponse>? = cachedConstructor

        // Flags start as false so they hold a defined value even when absent. For absent flags,
        // the mask makes the constructor ignore these values anyway.
        var isValidOtp: Boolean? = false
        var isRequireResetPassword: Boolean? = false
        var isTxnPinCreated: Boolean? = false
        var sessionToken: String? = null
        var accountRefNum: String? = null
        var bioToken: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a flag is rejected with the exception that
                    // Util.unexpectedNull builds, since the property is a non-null Boolean.
                    val isValidOtpNonNull = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValidOtp",
                        "isValidOtp", reader)

                    isValidOtp = isValidOtpNonNull
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val isRequireResetPasswordNonNull = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRequireResetPassword", "isRequireResetPassword", reader)

                    isRequireResetPassword = isRequireResetPasswordNonNull
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val isTxnPinCreatedNonNull = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTxnPinCreated",
                        "isTxnPinCreated", reader)

                    isTxnPinCreated = isTxnPinCreatedNonNull
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Token fields accept null, which still clears the bit, so an explicit null
                    // replaces the default.
                    sessionToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    accountRefNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bioToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all six fields clears bits 0 to 5 and leaves -64. If only isValidOtp and
        // sessionToken came, mask0 is -1 and not 0x9, which is -10, so defaults fill the other
        // four.
        if (mask0 == -64) {
            // All parameters with reflection-default values are present.
            return LoginVerifyResponse(
                isValidOtp!!,
                isRequireResetPassword!!,
                isTxnPinCreated!!,
                sessionToken,
                accountRefNum,
                bioToken
            )
        } else {
            // Some fields were absent; the synthetic constructor fills in their defaults.
            val localConstructorVal: Constructor<LoginVerifyResponse>
            if (localConstructor == null) {
                // The signature lists three primitive booleans, three strings, the int default
                // mask and the marker type.
                localConstructorVal = LoginVerifyResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                cachedConstructor = localConstructorVal
            } else {
                localConstructorVal = localConstructor
            }
            // Reflection unboxes the Boolean locals into the primitive parameters, and the
            // trailing null fills the marker slot.
            return localConstructorVal.newInstance(isValidOtp, isRequireResetPassword,
                isTxnPinCreated, sessionToken, accountRefNum, bioToken, mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginVerifyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValidOtp")
        // Flags are always written as true or false. Null token fields go to the writer, whose
        // serializeNulls setting decides whether they appear.
        booleanAdapter.toJson(writer, value_.isValidOtp)
        writer.name("isRequireResetPassword")
        booleanAdapter.toJson(writer, value_.isRequireResetPassword)
        writer.name("isTxnPinCreated")
        booleanAdapter.toJson(writer, value_.isTxnPinCreated)
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("accountRefNum")
        stringAdapter.toJson(writer, value_.accountRefNum)
        writer.name("bioToken")
        stringAdapter.toJson(writer, value_.bioToken)
        writer.endObject()
    }
}
