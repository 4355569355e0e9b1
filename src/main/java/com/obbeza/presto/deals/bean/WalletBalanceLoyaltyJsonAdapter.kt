/*
 * Converts WalletBalanceLoyalty objects to and from JSON objects with sixteen named fields using
 * Moshi. The field names live in one options table, and the reader uses their positions to choose
 * a branch. Per-type adapters, fetched from the Moshi instance when the adapter is built, read and
 * write each value. Reading collects each field into a nullable local and rejects explicit nulls
 * or missing keys for the six required fields. It then builds the object by a direct constructor
 * call, or, when otpLength is absent, by a reflectively looked-up constructor that takes a default
 * mask and is cached on the adapter.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [WalletBalanceLoyalty].
 */
class WalletBalanceLoyaltyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletBalanceLoyalty>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * depend on this exact order; for example "otpLength" sits at index 13, matching branch 13,
     * and a name not in the list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "title",
            "reference",
            "backgroundUrl",
            "iconUrl",
            "homeIconUrl",
            "bannerLogoUrl",
            "balance",
            "amountInCents",
            "favourite",
            "accountStatus",
            "accountStatusResolutionUrl",
            "accountStatusResolutionType",
            "otpLength",
            "unit",
            "expiringPoints"
        )

    /**
     * One adapter serves type, title and accountStatus, though it is looked up under the name
     * type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type"
        )

    /**
     * Serves the eight optional string fields: reference, the four URL fields, both
     * accountStatusResolution fields and unit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "reference"
        )

    /**
     * Primitive int adapter for balance and amountInCents; both are required, so fromJson turns a
     * null result into an error rather than storing it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "balance"
        )

    /**
     * Primitive boolean adapter for the required favourite field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "favourite"
        )

    /**
     * Uses the boxed Integer type so otpLength can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "otpLength"
        )

    /**
     * Built from the parameterized List<LoyaltyExpiringPoint> type so Moshi supplies an adapter
     * that handles each element; the field itself may be null.
     */
    private val expiringPointsAdapter: JsonAdapter<List<LoyaltyExpiringPoint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LoyaltyExpiringPoint::class.java
            ),
            emptySet(),
            "expiringPoints"
        )

    /**
     * Holds the default-mask constructor after its first reflective lookup in fromJson; volatile
     * so a reference stored by one thread is seen by others. Two threads racing on the first
     * lookup may each look it up and store it, which only repeats the reflection.
     */
    @Volatile
    private var constructorCache: Constructor<WalletBalanceLoyalty>? = null

    /**
     * Writes all sixteen names in the same order as the options table, each value through the
     * adapter for its type; whether null values appear in the output is left to the writer's
     * settings.
     */
    override fun toJson(writer: JsonWriter, value_: WalletBalanceLoyalty?) {
        // Refuses a null root object instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.name("backgroundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("homeIconUrl")
        nullableStringAdapter.toJson(writer, value_.homeIconUrl)
        writer.name("bannerLogoUrl")
        nullableStringAdapter.toJson(writer, value_.bannerLogoUrl)
        writer.name("balance")
        intAdapter.toJson(writer, value_.balance)
        writer.name("amountInCents")
        intAdapter.toJson(writer, value_.amountInCents)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value_.favourite)
        writer.name("accountStatus")
        stringAdapter.toJson(writer, value_.accountStatus)
        writer.name("accountStatusResolutionUrl")
        nullableStringAdapter.toJson(writer, value_.accountStatusResolutionUrl)
        writer.name("accountStatusResolutionType")
        nullableStringAdapter.toJson(writer, value_.accountStatusResolutionType)
        writer.name("otpLength")
        // otpLength goes through the boxed adapter, so a null value is handed to the writer rather
        // than failing as a primitive would.
        nullableIntAdapter.toJson(writer, value_.otpLength)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("expiringPoints")
        expiringPointsAdapter.toJson(writer, value_.expiringPoints)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the exact length of the three appended pieces (21 + 20 + 1), so
     * the builder never has to grow.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("WalletBalanceLoyalty")
            append(')')
        }

    /**
     * Reads one JSON object field by field into nullable locals, and only after the closing brace
     * validates the required fields and constructs the result; with duplicate keys the later value
     * wins, since each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): WalletBalanceLoyalty {
        reader.beginObject()
        // Bit mask for the default-argument constructor, where a set bit means use that
        // parameter's default; it starts at -1, every bit set, and only bit 13, otpLength's
        // position, is ever cleared.
        var mask = -1

        var type: String? = null
        var title: String? = null
        var reference: String? = null
        var backgroundUrl: String? = null
        var iconUrl: String? = null
        var homeIconUrl: String? = null
        var bannerLogoUrl: String? = null
        var balance: Int? = null
        var amountInCents: Int? = null
        var favourite: Boolean? = null
        var accountStatus: String? = null
        var accountStatusResolutionUrl: String? = null
        var accountStatusResolutionType: String? = null
        var otpLength: Int? = null
        var unit: String? = null
        var expiringPoints: List<LoyaltyExpiringPoint>? = null

        while (reader.hasNext()) {
            // selectName matches the next key against the prebuilt options table and returns its
            // index, which picks the branch below.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so fields this class
                    // does not model are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required field: an explicit JSON null fails here via unexpectedNull, while an
                // absent key is caught later by missingProperty.
                0 -> {
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                reader
                            )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader
                            )
                }

                // Optional strings accept null and overwrite any earlier value for the same key.
                2 -> reference = nullableStringAdapter.fromJson(reader)

                3 -> backgroundUrl = nullableStringAdapter.fromJson(reader)

                4 -> iconUrl = nullableStringAdapter.fromJson(reader)

                5 -> homeIconUrl = nullableStringAdapter.fromJson(reader)

                6 -> bannerLogoUrl = nullableStringAdapter.fromJson(reader)

                7 -> {
                    balance =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "balance",
                                "balance",
                                reader
                            )
                }

                8 -> {
                    amountInCents =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amountInCents",
                                "amountInCents",
                                reader
                            )
                }

                9 -> {
                    favourite =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "favourite",
                                "favourite",
                                reader
                            )
                }

                10 -> {
                    accountStatus =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accountStatus",
                                "accountStatus",
                                reader
                            )
                }

                11 -> accountStatusResolutionUrl = nullableStringAdapter.fromJson(reader)

                12 -> accountStatusResolutionType = nullableStringAdapter.fromJson(reader)

                // Unlike the other branches, this one also updates the mask; -0x2001 equals
                // ~0x2000, every bit except bit 13. An explicit null still counts as present, so
                // null rather than the declared default reaches the constructor.
                13 -> {
                    otpLength = nullableIntAdapter.fromJson(reader)
                    // otpLength was present, so its default bit is cleared
                    mask = -0x2001
                }

                14 -> unit = nullableStringAdapter.fromJson(reader)

                // A JSON null yields null here, otherwise a list built element by element.
                15 -> expiringPoints = expiringPointsAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; the required-field checks run only after this point.
        reader.endObject()

        // With otpLength present no default is needed, so the ordinary constructor is called
        // directly with all sixteen values. Example: a body containing "otpLength": 6 sets mask to
        // -0x2001 and takes this branch, while one without that key keeps -1 and goes to the
        // reflective path.
        if (mask == -0x2001) {
            return WalletBalanceLoyalty(
                type =
                    type
                        ?: throw Util.missingProperty(
                            "type",
                            "type",
                            reader
                        ),
                title =
                    title
                        ?: throw Util.missingProperty(
                            "title",
                            "title",
                            reader
                        ),
                reference = reference,
                backgroundUrl = backgroundUrl,
                iconUrl = iconUrl,
                homeIconUrl = homeIconUrl,
                bannerLogoUrl = bannerLogoUrl,
                balance =
                    balance
                        ?: throw Util.missingProperty(
                            "balance",
                            "balance",
                            reader
                        ),
                amountInCents =
                    amountInCents
                        ?: throw Util.missingProperty(
                            "amountInCents",
                            "amountInCents",
                            reader
                        ),
                favourite =
                    favourite
                        ?: throw Util.missingProperty(
                            "favourite",
                            "favourite",
                            reader
                        ),
                accountStatus =
                    accountStatus
                        ?: throw Util.missingProperty(
                            "accountStatus",
                            "accountStatus",
                            reader
                        ),
                accountStatusResolutionUrl = accountStatusResolutionUrl,
                accountStatusResolutionType = accountStatusResolutionType,
                otpLength = otpLength,
                unit = unit,
                expiringPoints = expiringPoints
            )
        } else {
            // Looks up the constructor that takes the sixteen values followed by an int mask and
            // the default-constructor marker type, or reuses the cached one when it is already
            // set.
            val localConstructor: Constructor<WalletBalanceLoyalty> =
                this.constructorCache
                    ?: WalletBalanceLoyalty::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Stored so later reads skip the reflective lookup.
                        this.constructorCache = it
                    }
            // Passes mask -1, so bit 13 is set and the constructor substitutes otpLength's default
            // for the null given here; the trailing null fills the marker parameter, and missing
            // required fields still throw before the call.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                reference,
                backgroundUrl,
                iconUrl,
                homeIconUrl,
                bannerLogoUrl,
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                amountInCents ?: throw Util.missingProperty("amountInCents", "amountInCents", reader),
                favourite ?: throw Util.missingProperty("favourite", "favourite", reader),
                accountStatus ?: throw Util.missingProperty("accountStatus", "accountStatus", reader),
                accountStatusResolutionUrl,
                accountStatusResolutionType,
                otpLength,
                unit,
                expiringPoints,
                mask,
                null
            )
        }
    }
}
