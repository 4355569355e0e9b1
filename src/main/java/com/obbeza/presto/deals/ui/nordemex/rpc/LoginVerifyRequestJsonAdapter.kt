/*
 * Converts LoginVerifyRequest to and from JSON for Moshi. fromJson reads each known name into a
 * local and clears one bitmask bit per field seen. It then calls the plain constructor if all six
 * fields appeared; otherwise it calls a reflected Kotlin default-argument constructor, which is
 * looked up once and cached. toJson writes all six names in a fixed order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoginVerifyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginVerifyRequest>() {
    /**
     * Positions in this list are the indices that selectName returns, so their order must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobileCountryCode",
        "mobileNum", "otpValue", "email", "password", "loginMethod")

    /**
     * One nullable String adapter is shared by all six fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mobileCountryCode")

    /**
     * Volatile so a constructor cached on one thread is seen by others; a race only costs a second
     * lookup of the same constructor.
     */
    @Volatile private var cachedConstructor: Constructor<LoginVerifyRequest>? = null

    override fun toString(): String {
        // A capacity of 40 is exactly the length of the finished text
        // GeneratedJsonAdapter(LoginVerifyRequest).
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("LoginVerifyRequest").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): LoginVerifyRequest {
        var localConstructor: Constructor<LoginVerifyRequest>? = cachedConstructor

        var mobileCountryCode: String? = null
        var mobileNum: String? = null
        var otpValue: String? = null
        var email: String? = null
        var password: String? = null
        var loginMethod: String? = null
        // All bits start set, and each field read clears its own bit, from bit 0 for
        // mobileCountryCode up to bit 5 for loginMethod.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobileCountryCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mobileNum = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    otpValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    password = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    loginMethod = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every field appeared. If only email
        // and password came, mask0 is -1 and not 0x18, which is -25, so the default path runs.
        if (mask0 == -64) {
            return LoginVerifyRequest(
                mobileCountryCode = mobileCountryCode,
                mobileNum = mobileNum,
                otpValue = otpValue,
                email = email,
                password = password,
                loginMethod = loginMethod
            )
        } else {
            // Some fields were absent; the synthetic constructor fills in their defaults.
            val localConstructorVal: Constructor<LoginVerifyRequest>
            if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the six values, then an int whose set bits
                // mark the parameters to default, then a marker argument.
                localConstructorVal = LoginVerifyRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                cachedConstructor = localConstructorVal
            } else {
                localConstructorVal = localConstructor
            }
            // Absent fields pass their null locals, but the set bits in mask0 make the constructor
            // use the declared defaults instead.
            return localConstructorVal.newInstance(mobileCountryCode, mobileNum,
                otpValue, email, password,
                loginMethod, mask0,
            /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginVerifyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileCountryCode")
        // Null fields are handed to the writer, which writes or drops them according to its
        // serializeNulls setting.
        stringAdapter.toJson(writer, value_.mobileCountryCode)
        writer.name("mobileNum")
        stringAdapter.toJson(writer, value_.mobileNum)
        writer.name("otpValue")
        stringAdapter.toJson(writer, value_.otpValue)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("loginMethod")
        stringAdapter.toJson(writer, value_.loginMethod)
        writer.endObject()
    }
}
