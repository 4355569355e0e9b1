/*
 * Converts UserProfileResponse to and from JSON objects with Moshi. Each property is handed to a
 * String, Boolean, Address or PrestoMallProfile adapter, all fetched from the Moshi instance when
 * this adapter is built. toJson writes all 26 properties in a fixed order. fromJson reads keys in
 * any order through the options table and skips keys it does not know. It throws on a JSON null
 * for any of the 24 String and Boolean properties, and records which of those 24 were present in a
 * bit mask. The mask then chooses between the primary constructor and a mask-taking constructor
 * that is looked up by reflection and cached in constructorRef for later calls.
 */
package com.obbeza.presto.deals.ui.account

import com.obbeza.presto.deals.bean.PrestoMallProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi argument is used only to look up the delegate adapters once. Apart from those adapters
 * and the cached constructor, the adapter keeps no state.
 */
class UserProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileResponse>() {
    @Volatile
    private var constructorRef: Constructor<UserProfileResponse>? = null

    /**
     * selectName returns a key's position in this list, and fromJson's when branches are keyed to
     * those positions. Reordering or inserting a name therefore means renumbering the branches and
     * their mask bits. For example, "gender" is index 1, handled by branch 1, which clears bit
     * 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthday",
            "gender",
            "mobileCountryCode",
            "avatarPath",
            "realName",
            "mobileNum",
            "fullMobileNum",
            "email",
            "consumerName",
            "consumerEmail",
            "nricPassport",
            "consumerQRCode",
            "allowMarketing",
            "notifiable",
            "allowBiometric",
            "verified",
            "allowBasicWallet",
            "txnPinCreated",
            "completeProfile", // 个人信息是否已完成信息注册
            "cddSubmitted",
            "emailVerified", // 是否已验证邮箱
            "discoverable",
            "prestoMallBound",
            "cddVerified",
            "consumerAddress",
            "prestoMallProfile")

    /**
     * One adapter serves all twelve String properties. The last argument names a property for the
     * lookup even though the result is shared.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "birthday")

    /**
     * Shared by all twelve Boolean properties. Each result is stored in a non-null Boolean local,
     * so every Boolean branch has to reject a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "allowMarketing")

    /**
     * The Address and PrestoMallProfile results are stored without a null check, so these two
     * properties accept null from their adapters.
     */
    private val addressAdapter: JsonAdapter<UserProfileResponse.Address> =
            moshi.adapter(UserProfileResponse.Address::class.java, emptySet(), "consumerAddress")

    private val prestoMallProfileAdapter: JsonAdapter<PrestoMallProfile> =
            moshi.adapter(PrestoMallProfile::class.java, emptySet(), "prestoMallProfile")

    /**
     * Emits a name and value for all 26 properties on every call, nullable ones included. A null
     * top-level value is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written as literals here rather than taken from options, so renaming a
        // JSON key means changing both places.
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("mobileCountryCode")
        stringAdapter.toJson(writer, value.mobileCountryCode)
        writer.name("avatarPath")
        stringAdapter.toJson(writer, value.avatarPath)
        writer.name("realName")
        stringAdapter.toJson(writer, value.realName)
        writer.name("mobileNum")
        stringAdapter.toJson(writer, value.mobileNum)
        writer.name("fullMobileNum")
        stringAdapter.toJson(writer, value.fullMobileNum)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("consumerName")
        stringAdapter.toJson(writer, value.consumerName)
        writer.name("consumerEmail")
        stringAdapter.toJson(writer, value.consumerEmail)
        writer.name("nricPassport")
        stringAdapter.toJson(writer, value.nricPassport)
        writer.name("consumerQRCode")
        stringAdapter.toJson(writer, value.consumerQRCode)
        writer.name("allowMarketing")
        booleanAdapter.toJson(writer, value.allowMarketing)
        writer.name("notifiable")
        booleanAdapter.toJson(writer, value.notifiable)
        writer.name("allowBiometric")
        booleanAdapter.toJson(writer, value.allowBiometric)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("allowBasicWallet")
        booleanAdapter.toJson(writer, value.allowBasicWallet)
        writer.name("txnPinCreated")
        booleanAdapter.toJson(writer, value.txnPinCreated)
        writer.name("completeProfile")
        booleanAdapter.toJson(writer, value.completeProfile)
        writer.name("cddSubmitted")
        booleanAdapter.toJson(writer, value.cddSubmitted)
        writer.name("emailVerified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.name("discoverable")
        booleanAdapter.toJson(writer, value.discoverable)
        writer.name("prestoMallBound")
        booleanAdapter.toJson(writer, value.prestoMallBound)
        writer.name("cddVerified")
        booleanAdapter.toJson(writer, value.cddVerified)
        writer.name("consumerAddress")
        // consumerAddress and prestoMallProfile may be null; what appears in the JSON for null is
        // decided by these delegate adapters.
        addressAdapter.toJson(writer, value.consumerAddress)
        writer.name("prestoMallProfile")
        prestoMallProfileAdapter.toJson(writer, value.prestoMallProfile)
        writer.endObject()
    }

    /**
     * Reads the object in one pass, keeping each recognised value in a local and clearing its bit
     * in mask. Missing Strings stay null and missing Booleans stay false. Those placeholders reach
     * the mask-taking constructor together with a set bit for each of them.
     */
    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var birthday: String? = null
        var gender: String? = null
        var mobileCountryCode: String? = null
        var avatarPath: String? = null
        var realName: String? = null
        var mobileNum: String? = null
        var fullMobileNum: String? = null
        var email: String? = null
        var consumerName: String? = null
        var consumerEmail: String? = null
        var nricPassport: String? = null
        var consumerQRCode: String? = null
        var allowMarketing: Boolean = false
        var notifiable: Boolean = false
        var allowBiometric: Boolean = false
        var verified: Boolean = false
        var allowBasicWallet: Boolean = false
        var txnPinCreated: Boolean = false
        var completeProfile: Boolean = false
        var cddSubmitted: Boolean = false
        var emailVerified: Boolean = false
        var discoverable: Boolean = false
        var prestoMallBound: Boolean = false
        var cddVerified: Boolean = false
        var consumerAddress: UserProfileResponse.Address? = null
        var prestoMallProfile: PrestoMallProfile? = null
        // Each bit that is cleared marks a defaulted property that was present in the JSON
        var mask = -1

        // beginObject fails unless the next token starts a JSON object. The loop then visits each
        // key once, in input order.
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested content
                    // included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull, naming the
                    // property and the reader's position. A repeated key overwrites the earlier
                    // value and clears the same bit again.
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                            "birthday", reader)
                    // birthday owns bit 0. Bits rise by one per String or Boolean property, so
                    // cddVerified ends at bit 23 (0x800000).
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                            "gender", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    mobileCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileCountryCode",
                            "mobileCountryCode", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    avatarPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarPath",
                            "avatarPath", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    realName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realName",
                            "realName", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    mobileNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNum",
                            "mobileNum", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    fullMobileNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullMobileNum",
                            "fullMobileNum", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    consumerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerName",
                            "consumerName", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    consumerEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerEmail",
                            "consumerEmail", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    nricPassport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nricPassport",
                            "nricPassport", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    consumerQRCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerQRCode",
                            "consumerQRCode", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    // Boolean properties start at bit 12 (0x1000), continuing after the twelve
                    // String properties.
                    allowMarketing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowMarketing",
                            "allowMarketing", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    notifiable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifiable",
                            "notifiable", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    allowBiometric = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowBiometric",
                            "allowBiometric", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
                            "verified", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    allowBasicWallet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowBasicWallet",
                            "allowBasicWallet", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    txnPinCreated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnPinCreated",
                            "txnPinCreated", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    completeProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completeProfile",
                            "completeProfile", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    cddSubmitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cddSubmitted",
                            "cddSubmitted", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    emailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerified",
                            "emailVerified", reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    discoverable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discoverable",
                            "discoverable", reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> {
                    prestoMallBound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prestoMallBound",
                            "prestoMallBound", reader)
                    mask = mask and 0x400000.inv()
                }
                23 -> {
                    cddVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cddVerified",
                            "cddVerified", reader)
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    // No null check and no mask bit. consumerAddress keeps whatever the delegate
                    // returns, and a missing key leaves it null.
                    consumerAddress = addressAdapter.fromJson(reader)
                }
                25 -> {
                    // Treated like consumerAddress: no mask bit, and null is kept.
                    prestoMallProfile = prestoMallProfileAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // All 24 defaulted properties were present: use the primary constructor directly
        if (mask == -16777216) {
            // -16777216 is 0xFF000000, so all 24 low bits are cleared and every String was read
            // non-null; the !! operators here cannot fail. If gender were missing, bit 1 would
            // stay set, mask would be -16777214, and control would fall through to the reflective
            // path.
            return UserProfileResponse(birthday = birthday!!, gender = gender!!,
                    mobileCountryCode = mobileCountryCode!!, avatarPath = avatarPath!!, realName = realName!!,
                    mobileNum = mobileNum!!, fullMobileNum = fullMobileNum!!, email = email!!, consumerName =
                    consumerName!!, consumerEmail = consumerEmail!!, nricPassport = nricPassport!!,
                    consumerQRCode = consumerQRCode!!, allowMarketing = allowMarketing,
                    notifiable = notifiable, allowBiometric = allowBiometric, verified = verified,
                    allowBasicWallet = allowBasicWallet, txnPinCreated = txnPinCreated,
                    completeProfile = completeProfile, cddSubmitted = cddSubmitted,
                    emailVerified = emailVerified, discoverable = discoverable,
                    prestoMallBound = prestoMallBound, cddVerified = cddVerified,
                    consumerAddress = consumerAddress, prestoMallProfile = prestoMallProfile)
        }

        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<UserProfileResponse> = this.constructorRef
                ?: UserProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        UserProfileResponse.Address::class.java, PrestoMallProfile::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The constructor found above takes the 26 properties, then the Int mask and a marker
        // parameter, which receives null. The parameter type list in the lookup must match the
        // property order and types exactly, or getDeclaredConstructor throws
        // NoSuchMethodException. Set bits tell Kotlin's defaults constructor which parameters take
        // the class's declared defaults in place of the placeholders passed here.
        return localConstructor.newInstance(birthday, gender, mobileCountryCode, avatarPath, realName,
                mobileNum, fullMobileNum, email, consumerName, consumerEmail, nricPassport, consumerQRCode,
                allowMarketing, notifiable, allowBiometric, verified, allowBasicWallet, txnPinCreated,
                completeProfile, cddSubmitted, emailVerified, discoverable, prestoMallBound, cddVerified,
                consumerAddress, prestoMallProfile, mask, null)
    }

    /**
     * Returns a fixed label naming the target type, which identifies this adapter when it is
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(UserProfileResponse)"
    }
}
