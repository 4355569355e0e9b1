/*
 * Reads and writes the JSON form of MiniAppRedirectParam, using the keys miniAppRefNum, loadUrl
 * and isEnabled. The two string properties share one String adapter, and isEnabled uses a boxed
 * Boolean adapter. fromJson collects the values into locals and builds the object only after the
 * closing brace is read. toJson writes all three keys in declaration order.
 */
package com.obbeza.presto.deals.bean.firebaseconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrestoUrls_MiniAppRedirectParamJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PrestoUrls.MiniAppRedirectParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("miniAppRefNum", "loadUrl", "isEnabled")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "miniAppRefNum")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive type, which matches the
     * nullable Boolean? property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * 53 is the exact length of the text: 21 for the prefix, 31 for the nested class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PrestoUrls.MiniAppRedirectParam").append(')')
    }

    override fun fromJson(reader: JsonReader): PrestoUrls.MiniAppRedirectParam {
        var miniAppRefNum: String? = null
        var loadUrl: String? = null
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the object leaves its local null, so {"loadUrl":"x"} yields null
            // for both miniAppRefNum and isEnabled. For any other key, selectName returns -1 and
            // the key is skipped.
            when (reader.selectName(options)) {
                0 -> miniAppRefNum = stringAdapter.fromJson(reader)
                1 -> loadUrl = stringAdapter.fromJson(reader)
                2 -> isEnabled = booleanAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PrestoUrls.MiniAppRedirectParam(
                miniAppRefNum = miniAppRefNum,
                loadUrl = loadUrl,
                isEnabled = isEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value: PrestoUrls.MiniAppRedirectParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("miniAppRefNum")
        stringAdapter.toJson(writer, value.miniAppRefNum)
        writer.name("loadUrl")
        stringAdapter.toJson(writer, value.loadUrl)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.endObject()
    }
}
