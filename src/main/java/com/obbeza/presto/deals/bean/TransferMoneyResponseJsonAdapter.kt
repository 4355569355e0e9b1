/*
 * Converts TransferMoneyResponse to and from a JSON object with Moshi, one key per property.
 * fromJson matches each incoming key against a fixed name table and decodes the value through one
 * of five shared delegate adapters. For each key it finds, it clears that property's bit in a
 * 32-bit mask. After the object closes, the mask decides between calling the primary constructor
 * directly and calling a reflective constructor that fills absent properties with their defaults.
 * toJson writes all eighteen keys in the same order through the same adapters, and the reflective
 * constructor is looked up once and kept in a volatile field for later calls.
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
 * Generated JSON adapter for [TransferMoneyResponse]. */
public class TransferMoneyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferMoneyResponse>() {
  /**
   * The position of each name in this list is the index selectName returns, so the branches in
   * fromJson and the bit each one clears depend on this exact order; inserting a name means
   * renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestRefNum", "hashedRefNum",
      "recordStatus", "senderAccountRefNum", "senderName", "senderMobileNum",
      "senderFriendRequestStatus", "transferType", "amountSplitType", "numOfPax", "notes",
      "transferRequestUrl", "transferAmountSource", "transferRequestMessage", "createdDate",
      "totalTransferAmount", "isPasscodeProtected", "transferDetails")

  /**
   * One String adapter serves all fourteen string properties; the trailing name argument is only
   * used to label errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "requestRefNum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalTransferAmount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPasscodeProtected")

  /**
   * Built from the parameterized type List<TransferDetailsBean>, so each element is decoded by
   * whatever adapter Moshi resolves for TransferDetailsBean.
   */
  private val nullableListOfNullableTransferDetailsBeanAdapter:
      JsonAdapter<List<TransferDetailsBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransferDetailsBean::class.java),
      emptySet(), "transferDetails")

  /**
   * Volatile so a constructor looked up by one thread is seen by others; if two threads look it up
   * at once, the later write simply replaces an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TransferMoneyResponse>? = null

  /**
   * The capacity 43 is exactly the length of the result: "GeneratedJsonAdapter(" (21) plus
   * "TransferMoneyResponse" (21) plus ")" (1).
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TransferMoneyResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TransferMoneyResponse {
    var requestRefNum: String? = null
    var hashedRefNum: String? = null
    var recordStatus: String? = null
    var senderAccountRefNum: String? = null
    var senderName: String? = null
    var senderMobileNum: String? = null
    var senderFriendRequestStatus: String? = null
    var transferType: String? = null
    var amountSplitType: String? = null
    var numOfPax: String? = null
    var notes: String? = null
    var transferRequestUrl: String? = null
    var transferAmountSource: String? = null
    var transferRequestMessage: String? = null
    // These primitive starting values only satisfy initialisation; if the key is absent its mask
    // bit stays set and the defaults constructor uses the declared default instead.
    var createdDate: Long = 0
    var totalTransferAmount: Int = 0
    var isPasscodeProtected: Boolean = false
    var transferDetails: List<TransferDetailsBean>? = null

    // Starts as all ones (-1), and each recognised key clears its own bit, so a bit still set at
    // the end means that property never appeared; for example, JSON with only requestRefNum and
    // createdDate clears bits 0 and 14.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestRefNum = stringAdapter.fromJson(reader)
          // 0xfffffffe is all ones except bit 0, so this clears only requestRefNum's bit; each
          // later branch clears the bit equal to its index, and a repeated key overwrites the
          // value and clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hashedRefNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          recordStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          senderAccountRefNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          senderName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          senderMobileNum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          senderFriendRequestStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          transferType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          amountSplitType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          numOfPax = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          notes = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          transferRequestUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          transferAmountSource = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          transferRequestMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // A JSON null for a primitive property fails with an error naming the property and the
          // reader's path instead of storing 0.
          createdDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
              "createdDate", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          totalTransferAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalTransferAmount", "totalTransferAmount", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isPasscodeProtected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPasscodeProtected", "isPasscodeProtected", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // A JSON null is accepted here and still counts as present, so the bit is cleared and no
          // default replaces the null.
          transferDetails = nullableListOfNullableTransferDetailsBeanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, otherwise the next hasNext and
          // selectName calls would land on the unread value.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever called
    // fromJson.
    reader.endObject()
    // 0xfffc0000 has the low 18 bits clear, so equality holds only when all 18 properties appeared
    // and no default is needed.
    if (mask0 == 0xfffc0000.toInt()) {
      return TransferMoneyResponse(
        requestRefNum = requestRefNum,
        hashedRefNum = hashedRefNum,
        recordStatus = recordStatus,
        senderAccountRefNum = senderAccountRefNum,
        senderName = senderName,
        senderMobileNum = senderMobileNum,
        senderFriendRequestStatus = senderFriendRequestStatus,
        transferType = transferType,
        amountSplitType = amountSplitType,
        numOfPax = numOfPax,
        notes = notes,
        transferRequestUrl = transferRequestUrl,
        transferAmountSource = transferAmountSource,
        transferRequestMessage = transferRequestMessage,
        createdDate = createdDate,
        totalTransferAmount = totalTransferAmount,
        isPasscodeProtected = isPasscodeProtected,
        transferDetails = transferDetails
      )
    } else {
      // Some fields were absent: use the defaults constructor, cached after first lookup.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TransferMoneyResponse> = this.constructorRef ?:
          TransferMoneyResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.java, Int::class.java, Boolean::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the looked-up constructor so the reflective search runs once per adapter
          // instance.
          this.constructorRef = it }
      // The parameter list is the 18 property types, then an Int mask, then the marker type;
      // passing mask0 makes each parameter whose bit is still set take its declared default, and
      // the trailing null fills the marker slot, e.g. JSON holding only createdDate leaves 17 bits
      // set, so all but createdDate are defaulted.
      return localConstructor.newInstance(
          requestRefNum,
          hashedRefNum,
          recordStatus,
          senderAccountRefNum,
          senderName,
          senderMobileNum,
          senderFriendRequestStatus,
          transferType,
          amountSplitType,
          numOfPax,
          notes,
          transferRequestUrl,
          transferAmountSource,
          transferRequestMessage,
          createdDate,
          totalTransferAmount,
          isPasscodeProtected,
          transferDetails,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TransferMoneyResponse?) {
    // A null value fails before anything is written, so the writer is never left with an opened
    // object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted even for null properties; whether a null is written or its name is
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("requestRefNum")
    stringAdapter.toJson(writer, value_.requestRefNum)
    writer.name("hashedRefNum")
    stringAdapter.toJson(writer, value_.hashedRefNum)
    writer.name("recordStatus")
    stringAdapter.toJson(writer, value_.recordStatus)
    writer.name("senderAccountRefNum")
    stringAdapter.toJson(writer, value_.senderAccountRefNum)
    writer.name("senderName")
    stringAdapter.toJson(writer, value_.senderName)
    writer.name("senderMobileNum")
    stringAdapter.toJson(writer, value_.senderMobileNum)
    writer.name("senderFriendRequestStatus")
    stringAdapter.toJson(writer, value_.senderFriendRequestStatus)
    writer.name("transferType")
    stringAdapter.toJson(writer, value_.transferType)
    writer.name("amountSplitType")
    stringAdapter.toJson(writer, value_.amountSplitType)
    writer.name("numOfPax")
    stringAdapter.toJson(writer, value_.numOfPax)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("transferRequestUrl")
    stringAdapter.toJson(writer, value_.transferRequestUrl)
    writer.name("transferAmountSource")
    stringAdapter.toJson(writer, value_.transferAmountSource)
    writer.name("transferRequestMessage")
    stringAdapter.toJson(writer, value_.transferRequestMessage)
    writer.name("createdDate")
    longAdapter.toJson(writer, value_.createdDate)
    writer.name("totalTransferAmount")
    intAdapter.toJson(writer, value_.totalTransferAmount)
    writer.name("isPasscodeProtected")
    booleanAdapter.toJson(writer, value_.isPasscodeProtected)
    writer.name("transferDetails")
    nullableListOfNullableTransferDetailsBeanAdapter.toJson(writer, value_.transferDetails)
    // Keys are written in the same order as the options table, so a serialized response reads back
    // field for field.
    writer.endObject()
  }
}
