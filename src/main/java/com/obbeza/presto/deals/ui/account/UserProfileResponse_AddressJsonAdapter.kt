/*
 * Converts UserProfileResponse.Address, two String properties, to and from JSON with one shared
 * String adapter. fromJson accepts address and postalCode in any order, skips unknown keys, throws
 * on a JSON null for either, and records which were present in a bit mask. When both were read it
 * calls the primary constructor. Otherwise it calls a mask-taking constructor, looked up by
 * reflection once and cached in constructorRef.
 */
package com.obbeza.presto.deals.ui.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponse_AddressJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserProfileResponse.Address>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse.Address>? = null

    /**
     * Index 0 pairs with branch 0 and bit 0x1; index 1 pairs with branch 1 and bit 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "postalCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Writes both properties in order. A null Address is refused here, so a caller that may hold
     * null needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse.Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserProfileResponse.Address {
        var address: String? = null
        var postalCode: String? = null
        // Each bit that is cleared marks a defaulted property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                            "postalCode", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Both properties were present: use the primary constructor directly
        if (mask == -4) {
            // -4 is 0xFFFFFFFC, meaning bits 0 and 1 are cleared. If only postalCode arrived, mask
            // is -2 with bit 0 still set, so the reflective path below runs with address passed as
            // null.
            return UserProfileResponse.Address(address = address!!, postalCode = postalCode!!)
        }

        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<UserProfileResponse.Address> = this.constructorRef
                ?: UserProfileResponse.Address::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The lookup lists two Strings, then Int and the marker type, matching that constructor's
        // signature. The trailing null fills the marker parameter, and mask tells the constructor
        // which of the two to default.
        return localConstructor.newInstance(address, postalCode, mask, null)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserProfileResponse.Address)"
    }
}
