/*
 * Converts between JSON objects and MallNewArrivalsApiResponse.MallRecommendationResponse for
 * Moshi, and hands the products array to the list adapter Moshi resolves for the product type.
 * fromJson tracks in a bitmask which of total, size and page were present. It calls the primary
 * constructor when all three were seen and a cached reflective defaults constructor otherwise.
 * products has no mask bit and is required on both paths. toJson writes the four keys in a fixed
 * order.
 */
package com.obbeza.presto.deals.bean.mallproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MallNewArrivalsApiResponse_MallRecommendationResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MallNewArrivalsApiResponse.MallRecommendationResponse>() {
	/**
	 * Indices 0 to 3 follow this order; only indices 0 to 2 have mask bits, because products is
	 * not defaulted.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("total", "size", "page", "products")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
			emptySet(), "total")

	/**
	 * Built from a parameterized List type, so Moshi supplies a list adapter that reads each
	 * element with whatever adapter it has for MallRecommendationProduct.
	 */
	private val productsAdapter: JsonAdapter<List<MallNewArrivalsApiResponse.MallRecommendationProduct>> =
			moshi.adapter<List<MallNewArrivalsApiResponse.MallRecommendationProduct>>(Types.newParameterizedType(List::class.java,
			MallNewArrivalsApiResponse.MallRecommendationProduct::class.java), emptySet(), "products")

	@Volatile
	private var constructorRef: Constructor<MallNewArrivalsApiResponse.MallRecommendationResponse>? = null

	override fun toString(): String = buildString(75) {
			append("GeneratedJsonAdapter(").append("MallNewArrivalsApiResponse.MallRecommendationResponse").append(')') }

	override fun fromJson(reader: JsonReader): MallNewArrivalsApiResponse.MallRecommendationResponse {
		var total: Int? = 0
		var size: Int? = 0
		var page: Int? = 0
		var products: List<MallNewArrivalsApiResponse.MallRecommendationProduct>? = null
		// Each cleared bit marks a defaulted property that was present in the JSON
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				// products is stored without touching the mask; a JSON null throws here, while an
				// absent key is caught later by missingProperty.
				3 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products",
						reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff8 means bits 0 to 2 are all cleared. Example: JSON with total and size but no
		// page leaves bit 2 set, giving 0xfffffffc and the defaults path.
		if (mask0 == 0xfffffff8.toInt()) {
			// All defaulted properties were present, so the primary constructor can be used
			return MallNewArrivalsApiResponse.MallRecommendationResponse(total!!, size!!, page!!,
					products ?: throw Util.missingProperty("products", "products", reader))
		} else {
			// Missing properties fall back to their defaults via the synthetic defaults constructor
			val localConstructor = constructorRef ?: MallNewArrivalsApiResponse.MallRecommendationResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					constructorRef = it }
			// The constructor receives the three ints, the list, the mask and a null marker,
			// matching the parameter types passed to getDeclaredConstructor above.
			return localConstructor.newInstance(total, size, page, products ?: throw Util.missingProperty("products",
					"products", reader), mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: MallNewArrivalsApiResponse.MallRecommendationResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("total")
		intAdapter.toJson(writer, value_.total)
		writer.name("size")
		intAdapter.toJson(writer, value_.size)
		writer.name("page")
		intAdapter.toJson(writer, value_.page)
		writer.name("products")
		productsAdapter.toJson(writer, value_.products)
		writer.endObject()
	}
}
