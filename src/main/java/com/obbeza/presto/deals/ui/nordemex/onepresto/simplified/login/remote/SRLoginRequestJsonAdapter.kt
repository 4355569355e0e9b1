/*
 * Converts SRLoginRequest to and from JSON with Moshi. The required loginMethod and password use a
 * non-null string adapter, and the three optional contact fields use a nullable one. fromJson
 * reads each known name into locals, clears a mask bit for each optional field it sees, and skips
 * unknown names. Once the object ends, it checks that the required fields were found before
 * building the result. If any optional field was absent, it uses a reflective constructor, cached
 * in constructorRef after first use, that fills in defaults for the bits still set.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SRLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SRLoginRequest>() {
    /**
     * Positions 0 to 4 here match both the selectName results and the mask bits. Bits 0 and 4, for
     * the required fields, are never cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loginMethod", "email", "mobileCountryCode", "mobileNum", "password"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "loginMethod")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<SRLoginRequest>? = null

    override fun fromJson(reader: JsonReader): SRLoginRequest {
        var mask0 = -1
        var loginMethod: String? = null
        var email: String? = null
        var mobileCountryCode: String? = null
        var mobileNum: String? = null
        var password: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once. A missing key leaves null
                // and fails later with missingProperty.
                0 -> loginMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loginMethod", "loginMethod", reader)
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; cases 2 and 3 clear bits 2 and 3 for the mobile fields.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mobileCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mobileNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties present: call the primary constructor; otherwise let the defaults fill in.
        if (mask0 == 0xfffffff1.toInt()) {
            // Reached when mask0 is 0xfffffff1, meaning bits 1 to 3 were all cleared and only bits
            // 0 and 4 stay set.
            return SRLoginRequest(
                loginMethod = loginMethod
                    ?: throw Util.missingProperty("loginMethod", "loginMethod", reader),
                email = email,
                mobileCountryCode = mobileCountryCode,
                mobileNum = mobileNum,
                password = password ?: throw Util.missingProperty("password", "password", reader)
            )
        } else {
            // If only email was sent, mask0 is 0xfffffffd. Bits 2 and 3 stay set, so
            // mobileCountryCode and mobileNum take their defaults.
            val localConstructor: Constructor<SRLoginRequest> = this.constructorRef
                ?: SRLoginRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required fields are checked here as well, before the mask and the null marker
            // argument are passed.
            return localConstructor.newInstance(
                loginMethod ?: throw Util.missingProperty("loginMethod", "loginMethod", reader),
                email,
                mobileCountryCode,
                mobileNum,
                password ?: throw Util.missingProperty("password", "password", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SRLoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in declaration order with password last. Null optional values are
        // passed to the writer through the nullable adapter.
        writer.name("loginMethod")
        stringAdapter.toJson(writer, value.loginMethod)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobileCountryCode")
        nullableStringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("mobileNum")
        nullableStringAdapter.toJson(writer, value.mobileNum)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SRLoginRequest)"
}
