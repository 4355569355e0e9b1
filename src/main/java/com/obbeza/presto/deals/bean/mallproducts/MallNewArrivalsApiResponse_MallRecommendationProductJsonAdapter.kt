/*
 * Converts between JSON objects and MallNewArrivalsApiResponse.MallRecommendationProduct for
 * Moshi. Reading walks the object key by key and decodes each known value with the shared int,
 * string or long adapter. A bitmask records which of the twelve properties appeared. When all
 * twelve appear, the primary constructor is called directly; otherwise a reflectively found
 * constructor that takes the mask is used, so absent properties take their declared defaults.
 * Writing emits every property in a fixed order and needs a non-null value.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallNewArrivalsApiResponse_MallRecommendationProductJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MallNewArrivalsApiResponse.MallRecommendationProduct>() {
	/**
	 * Key order here fixes the indices that selectName returns, so index i in fromJson and bit i
	 * of the mask both belong to the i-th name; adding or reordering a name means shifting both.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("discountRate",
			"bannerImage", "originalPrice", "dealPrice", "productNumber", "productUrl",
			"productName", "ratingStar", "reviewCount", "brandName", "lctgrNm", "sellerName")

	/**
	 * One int adapter serves discountRate, ratingStar and reviewCount, and the string adapter
	 * below serves all eight string properties.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
			emptySet(), "discountRate")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "bannerImage")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
			emptySet(), "productNumber")

	@Volatile
	private var constructorRef: Constructor<MallNewArrivalsApiResponse.MallRecommendationProduct>? =
			null

	override fun toString(): String = buildString(74) {
			append("GeneratedJsonAdapter(").append("MallNewArrivalsApiResponse.MallRecommendationProduct").append(')') }

	override fun fromJson(reader: JsonReader): MallNewArrivalsApiResponse.MallRecommendationProduct {
		// The zero and null starting values are only placeholders: for a property whose mask bit
		// stays set, the defaults constructor uses the declared default instead of the passed
		// value.
		var discountRate: Int? = 0
		var bannerImage: String? = null
		var originalPrice: String? = null
		var dealPrice: String? = null
		var productNumber: Long? = 0L
		var productUrl: String? = null
		var productName: String? = null
		var ratingStar: Int? = 0
		var reviewCount: Int? = 0
		var brandName: String? = null
		var lctgrNm: String? = null
		var sellerName: String? = null
		// Each cleared bit marks a property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys give -1 and are skipped together with their values; a key repeated in
			// the JSON overwrites the earlier value and clears the same bit again, so the mask is
			// unaffected.
			when (reader.selectName(options)) {
				0 -> {
					discountRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRate",
							"discountRate", reader)
					// Each case clears only its own bit, bit i for index i; 0xfffffffe clears bit
					// 0.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					bannerImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImage",
							"bannerImage", reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					originalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice",
							"originalPrice", reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					dealPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dealPrice",
							"dealPrice", reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					productNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNumber",
							"productNumber", reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl",
							"productUrl", reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
							"productName", reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					ratingStar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingStar", "ratingStar", reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					reviewCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewCount",
							"reviewCount", reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					brandName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandName", "brandName",
							reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				10 -> {
					lctgrNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lctgrNm", "lctgrNm", reader)
					mask0 = mask0 and 0xfffffbff.toInt()
				}
				11 -> {
					sellerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellerName", "sellerName",
							reader)
					mask0 = mask0 and 0xfffff7ff.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffff000 has the low twelve bits cleared, one per property. Example: if discountRate
		// and productName are absent, bits 0 and 6 stay set, mask0 is 0xfffff041, and the defaults
		// path below is taken.
		if (mask0 == 0xfffff000.toInt()) {
			// All properties were present, so the primary constructor can be used
			return MallNewArrivalsApiResponse.MallRecommendationProduct(discountRate!!,
					bannerImage!!, originalPrice!!, dealPrice!!, productNumber!!, productUrl!!, productName!!,
					ratingStar!!, reviewCount!!, brandName!!, lctgrNm!!, sellerName!!)
		} else {
			// Missing properties fall back to their defaults via the synthetic defaults constructor
			val localConstructor = constructorRef ?: MallNewArrivalsApiResponse.MallRecommendationProduct::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					constructorRef = it }
			// Arguments follow the declared property order, then the mask telling the constructor
			// which parameters to default, then null for the marker parameter.
			return localConstructor.newInstance(discountRate, bannerImage, originalPrice, dealPrice, productNumber, productUrl, productName, ratingStar, reviewCount, brandName, lctgrNm, sellerName, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MallNewArrivalsApiResponse.MallRecommendationProduct?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Values pass through the same adapters used for reading, so the written keys match the
		// names in options and the output can be read back by fromJson.
		writer.beginObject()
		writer.name("discountRate")
		intAdapter.toJson(writer, value_.discountRate)
		writer.name("bannerImage")
		stringAdapter.toJson(writer, value_.bannerImage)
		writer.name("originalPrice")
		stringAdapter.toJson(writer, value_.originalPrice)
		writer.name("dealPrice")
		stringAdapter.toJson(writer, value_.dealPrice)
		writer.name("productNumber")
		longAdapter.toJson(writer, value_.productNumber)
		writer.name("productUrl")
		stringAdapter.toJson(writer, value_.productUrl)
		writer.name("productName")
		stringAdapter.toJson(writer, value_.productName)
		writer.name("ratingStar")
		intAdapter.toJson(writer, value_.ratingStar)
		writer.name("reviewCount")
		intAdapter.toJson(writer, value_.reviewCount)
		writer.name("brandName")
		stringAdapter.toJson(writer, value_.brandName)
		writer.name("lctgrNm")
		stringAdapter.toJson(writer, value_.lctgrNm)
		writer.name("sellerName")
		stringAdapter.toJson(writer, value_.sellerName)
		writer.endObject()
	}
}
