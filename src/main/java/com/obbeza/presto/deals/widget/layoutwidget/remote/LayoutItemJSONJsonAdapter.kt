/*
 * Converts JSON objects to and from LayoutItemJSON with Moshi, reading fourteen named keys and
 * writing them back in the same fixed order. While reading, fromJson clears a bit in a mask for
 * each defaulted key it sees. If every such key arrived, it calls the primary constructor
 * directly. Otherwise it reflectively calls the Kotlin default-arguments constructor with that
 * mask, so absent parameters take their declared defaults. The reflected constructor is cached in
 * a volatile field and reused by later calls.
 */
package com.obbeza.presto.deals.widget.layoutwidget.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class LayoutItemJSONJsonAdapter(moshi: Moshi) :
    JsonAdapter<LayoutItemJSON>() {
  /**
   * selectName returns a key's index in this list, which must match the branch numbers in
   * fromJson, or -1 for a name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "widgetType",
      "contentUrl", "contentTypeRef", "apiUrl", "imageUrl", "widgetRefNum", "iconUrl",
      "contentType", "apiType", "customContentName", "items", "numItems", "numColumns")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The element type is LayoutItemJSON itself, so nested "items" arrays decode into the same type
   * at any depth.
   */
  private val itemsAdapter: JsonAdapter<List<LayoutItemJSON>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayoutItemJSON::class.java),
      emptySet(), "items")

  /**
   * Uses the primitive int type, so a JSON null is returned as null here and then rejected in
   * fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numItems")

  /**
   * Filled on the first decode that lacks a defaulted key. Two threads racing may each look up the
   * constructor, and each stores an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<LayoutItemJSON>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LayoutItemJSON").append(')')
  }

  override fun fromJson(reader: JsonReader): LayoutItemJSON {
    var localTitle: String? = null
    var localWidgetType: String? = null
    var localContentUrl: String? = null
    var localContentTypeRef: String? = null
    var localApiUrl: String? = null
    var localImageUrl: String? = null
    var localWidgetRefNum: String? = null
    var localIconUrl: String? = null
    var localContentType: String? = null
    var localApiType: String? = null
    var localCustomContentName: String? = null
    var localItems: List<LayoutItemJSON>? = null
    // The zero values are placeholders only: an absent key leaves its mask bit set, so the
    // constructor substitutes the real default.
    var localNumItems: Int = 0
    var localNumColumns: Int = 0
    // All bits start set. Bits 0 to 10 belong to the string keys and bits 12 and 13 to the counts;
    // each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
            localTitle = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("title", "title", reader)
            // A JSON null for any non-null field throws before this line, so a cleared bit always
            // means a real value was stored.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            localWidgetType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("widgetType", "widgetType", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            localContentUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contentUrl", "contentUrl", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            localContentTypeRef = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contentTypeRef", "contentTypeRef", reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            localApiUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("apiUrl", "apiUrl", reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            localImageUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("imageUrl", "imageUrl", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            localWidgetRefNum = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("widgetRefNum", "widgetRefNum", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            localIconUrl = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("iconUrl", "iconUrl", reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            localContentType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contentType", "contentType", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            localApiType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("apiType", "apiType", reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            localCustomContentName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("customContentName", "customContentName", reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        // This branch clears no bit and accepts null, so the mask check after the loop ignores
        // whether "items" was present.
        11 -> {
            localItems = itemsAdapter.fromJson(reader)
        }
        12 -> {
            localNumItems = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("numItems", "numItems", reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            localNumColumns = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("numColumns", "numColumns", reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its whole value, including any nested object or array, are
            // consumed so the reader stays aligned with the next key.
            reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xffffc800 is the starting mask with bits 0–10, 12 and 13 cleared. For example, if only
    // "title" is missing, bit 0 stays set, mask0 is 0xffffc801, and the reflective branch runs.
    if (mask0 == 0xffffc800.toInt()) {
        // Every defaulted field was present, so the primary constructor can be called directly
        return LayoutItemJSON(
            title = localTitle!!,
            widgetType = localWidgetType!!,
            contentUrl = localContentUrl!!,
            contentTypeRef = localContentTypeRef!!,
            apiUrl = localApiUrl!!,
            imageUrl = localImageUrl!!,
            widgetRefNum = localWidgetRefNum!!,
            iconUrl = localIconUrl!!,
            contentType = localContentType!!,
            apiType = localApiType!!,
            customContentName = localCustomContentName!!,
            items = localItems,
            numItems = localNumItems,
            numColumns = localNumColumns
        )
    } else {
        // The parameter list is the fourteen properties, one extra Int for the mask, and the
        // default-constructor marker last. It must match the class's constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<LayoutItemJSON> = this.constructorRef ?:
            LayoutItemJSON::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, Int::class.java,
            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Absent keys pass their null or zero placeholders, which the constructor replaces
        // wherever the matching mask bit is set. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            localTitle,
            localWidgetType,
            localContentUrl,
            localContentTypeRef,
            localApiUrl,
            localImageUrl,
            localWidgetRefNum,
            localIconUrl,
            localContentType,
            localApiType,
            localCustomContentName,
            localItems,
            localNumItems,
            localNumColumns,
            mask0,
            null
        )
    }
  }

  /**
   * Writes every key on each call, including defaulted values that were absent when the object was
   * read. A null value throws, so callers must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LayoutItemJSON?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("widgetType")
    stringAdapter.toJson(writer, value_.widgetType)

    writer.name("contentUrl")
    stringAdapter.toJson(writer, value_.contentUrl)

    writer.name("contentTypeRef")
    stringAdapter.toJson(writer, value_.contentTypeRef)

    writer.name("apiUrl")
    stringAdapter.toJson(writer, value_.apiUrl)

    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)

    writer.name("widgetRefNum")
    stringAdapter.toJson(writer, value_.widgetRefNum)

    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)

    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)

    writer.name("apiType")
    stringAdapter.toJson(writer, value_.apiType)

    writer.name("customContentName")
    stringAdapter.toJson(writer, value_.customContentName)

    // A null list is handed to itemsAdapter unchanged, so how it appears in the output depends on
    // that adapter.
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)

    writer.name("numItems")
    intAdapter.toJson(writer, value_.numItems)

    writer.name("numColumns")
    intAdapter.toJson(writer, value_.numColumns)

    writer.endObject()
  }
}
