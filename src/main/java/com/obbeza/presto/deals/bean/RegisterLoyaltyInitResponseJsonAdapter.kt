/*
 * Decodes a JSON object with the keys customContentName, redirectUrl and redirectExternal into a
 * RegisterLoyaltyInitResponse, and encodes one back. fromJson accepts the keys in any order and
 * records which ones it saw in a bit mask. If all three were seen, it calls the plain constructor;
 * otherwise it calls the Kotlin defaults constructor, which it finds by reflection and keeps in
 * constructorRef. toJson always writes all three keys in the same order.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterLoyaltyInitResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterLoyaltyInitResponse>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customContentName",
            "redirectUrl",
            "redirectExternal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "customContentName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "redirectExternal")

    /**
     * Set on the first decode that lacks a key. Concurrent first calls may each do the lookup, and
     * the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterLoyaltyInitResponse>? = null

    override fun toString(): String {
        val sb = StringBuilder(49)
                .append("GeneratedJsonAdapter(").append("RegisterLoyaltyInitResponse")
        return sb.append(')').toString()
    }

    override fun fromJson(reader: JsonReader): RegisterLoyaltyInitResponse {
        // All 32 bits start set, and each key read clears its own bit (bit 0, 1 or 2). A bit still
        // set later tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        var customContentName: String? = null
        var redirectUrl: String? = null
        var redirectExternal: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; only a key that is absent falls back to
                    // its default.
                    customContentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customContentName", "customContentName",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl", "redirectUrl",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    redirectExternal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectExternal", "redirectExternal",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so it means all three keys were read. If only
        // redirectExternal is missing, the mask is 0xfffffffc, bit 2 stays set, and the else
        // branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present, can invoke the constructor directly.
            return RegisterLoyaltyInitResponse(customContentName as String, redirectUrl
                    as String, redirectExternal as Boolean)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructorRef = this.constructorRef
            val constructor = localConstructorRef
                    ?: RegisterLoyaltyInitResponse::class.java.getDeclaredConstructor(
            String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask tells the constructor which parameters to default, and the trailing null
            // fills its marker parameter.
            return constructor.newInstance(customContentName, redirectUrl, redirectExternal, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterLoyaltyInitResponse?) {
        // A null value is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customContentName")
        stringAdapter.toJson(writer, value_.customContentName)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("redirectExternal")
        booleanAdapter.toJson(writer, value_.redirectExternal)
        writer.endObject()
    }
}
