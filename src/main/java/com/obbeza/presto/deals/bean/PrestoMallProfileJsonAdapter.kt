/*
 * Reads and writes PrestoMallProfile as a JSON object through Moshi. One string adapter handles
 * the five String properties, and a long adapter handles dateOfBirth. fromJson records which keys
 * it read in a six-bit mask. If all six keys are present it uses the normal constructor; if any
 * are missing it uses the reflected default-argument constructor, so absent keys take the data
 * class defaults.
 */
package com.obbeza.presto.deals.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrestoMallProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrestoMallProfile>() {
  /**
   * The position in this list is the index that selectName returns and the bit cleared in mask0:
   * fullName is bit 0 and so on up to partnerAccountReference at bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullName", "email", "dateOfBirth",
      "gender", "contactNo", "partnerAccountReference")

  /**
   * This adapter is shared by fullName, email, gender, contactNo and partnerAccountReference.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dateOfBirth")

  @Volatile
  private var cachedConstructor: Constructor<PrestoMallProfile>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PrestoMallProfile").append(')') }

  override fun fromJson(reader: JsonReader): PrestoMallProfile {
    var fullName: String? = null
    var email: String? = null
    var dateOfBirth: Long? = 0L
    var gender: String? = null
    var contactNo: String? = null
    var partnerAccountReference: String? = null
    // A set bit means that key has not been read; reading the key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null throws here instead of falling back to the
          // default, because the property is non-null.
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "fullName", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          dateOfBirth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
              "dateOfBirth", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          contactNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNo",
              "contactNo", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          partnerAccountReference = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("partnerAccountReference", "partnerAccountReference",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only fullName and email leaves mask0 = ~3, and bits 2 to 5 are still
    // set. The else branch then runs, so dateOfBirth becomes 0 and gender, contactNo and
    // partnerAccountReference become empty strings.
    return if (mask0 == 0x3f.inv()) {
      PrestoMallProfile(
        fullName = fullName!!,
        email = email!!,
        dateOfBirth = dateOfBirth!!,
        gender = gender!!,
        contactNo = contactNo!!,
        partnerAccountReference = partnerAccountReference!!
      )
    } else {
      // The parameter list follows the six properties in order, then the Int mask and the marker
      // type that the default-argument constructor takes.
      val localConstructor = cachedConstructor ?:
          PrestoMallProfile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          cachedConstructor = it }
      // For each bit set in mask0, the constructor uses the declared default for that argument
      // instead of the value passed.
      localConstructor.newInstance(
          fullName,
          email,
          dateOfBirth,
          gender,
          contactNo,
          partnerAccountReference,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all six keys in the same order as options, whatever their values are.
   */
  override fun toJson(writer: JsonWriter, value: PrestoMallProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("dateOfBirth")
    longAdapter.toJson(writer, value.dateOfBirth)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("contactNo")
    stringAdapter.toJson(writer, value.contactNo)
    writer.name("partnerAccountReference")
    stringAdapter.toJson(writer, value.partnerAccountReference)
    writer.endObject()
  }
}
