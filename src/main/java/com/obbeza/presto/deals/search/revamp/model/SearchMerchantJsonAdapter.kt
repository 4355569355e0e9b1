/*
 * Reads and writes SearchMerchant as a JSON object with ten named fields, using sub-adapters taken
 * once from the given Moshi. fromJson matches each name against options, stores the decoded value
 * and clears that field's bit in a mask, skipping unknown names. With every bit cleared it calls
 * the SearchMerchant constructor directly; otherwise it passes the mask to a defaults constructor
 * found by reflection and cached. toJson writes all ten fields in options order.
 */
package com.obbeza.presto.deals.search.revamp.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<SearchMerchant>(){
	/**
	 * Each name's position is the index selectName returns and the when branches match, and index
	 * n owns mask bit 1 shl n; inserting or reordering a name means shifting both.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("merchantCode", "merchantName", "categoryFilterLevel",
			"brandFilterEnabled", "priceFilterEnabled", "shippingFilterEnabled", "shipFromFilterEnabled", "sortMethods",
			"topKeywords", "endpoints")
	/**
	 * This one string adapter serves both merchantCode and merchantName, as the boolean adapter
	 * below serves all four filter flags.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantCode")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryFilterLevel")
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "brandFilterEnabled")
	private val listOfSortMethodAdapter: JsonAdapter<List<SortMethod>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, SortMethod::class.java), emptySet(),
					"sortMethods")
	private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
			String::class.java), emptySet(), "topKeywords")
	private val searchEndpointsAdapter: JsonAdapter<SearchEndpoints?> = moshi.adapter(SearchEndpoints::class.java, emptySet(),
			"endpoints")

	@Volatile
	private var constructorRef: Constructor<SearchMerchant>? = null

	override fun fromJson(reader: JsonReader): SearchMerchant? {
		// The primitive locals start at 0 and false instead of null so newInstance gets a non-null
		// value for a primitive parameter when the field is absent; the set mask bit makes the
		// constructor use the declared default instead.
		var intValue: Int? = 0
		var brandFilterEnabled: Boolean? = false
		var priceFilterEnabled: Boolean? = false
		var shippingFilterEnabled: Boolean? = false
		var shipFromFilterEnabled: Boolean? = false
		reader.beginObject()
		// Starts with all bits set, so any bit still set after the loop marks a field the JSON
		// never supplied.
		var mask: Int = -1

        var merchantCode: String? = null
        var merchantName: String? = null
        var sortMethods: List<SortMethod>? = null
        var topKeywords: List<String>? = null
        var endpoints: SearchEndpoints? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// A name not in options, reported as -1, is dropped together with its value.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for a known field throws, so a field sent as null is never
					// treated like a missing one.
					merchantCode = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("merchantCode", "merchantCode", reader
					)
					mask = mask and 1.inv()
				}
				1 -> {
					merchantName = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("merchantName", "merchantName", reader
					)
					mask = mask and 2.inv()
				}
				2 -> {
					intValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryFilterLevel",
							"categoryFilterLevel", reader)
					mask = mask and 4.inv()
				}
				3 -> {
					brandFilterEnabled = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("brandFilterEnabled",
							"brandFilterEnabled", reader)
					mask = mask and 8.inv()
				}
				4 -> {
					priceFilterEnabled = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("priceFilterEnabled",
							"priceFilterEnabled", reader)
					mask = mask and 16.inv()
				}
				5 -> {
					shippingFilterEnabled = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("shippingFilterEnabled",
							"shippingFilterEnabled", reader)
					mask = mask and 32.inv()
				}
				6 -> {
					shipFromFilterEnabled = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("shipFromFilterEnabled",
							"shipFromFilterEnabled", reader)
					mask = mask and 64.inv()
				}
				7 -> {
					sortMethods = listOfSortMethodAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("sortMethods", "sortMethods", reader)
					mask = mask and 128.inv()
				}
				8 -> {
					topKeywords = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topKeywords",
							"topKeywords", reader)
					mask = mask and 256.inv()
				}
				9 -> {
					endpoints = searchEndpointsAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("endpoints", "endpoints", reader
							)
					mask = mask and 512.inv()
				}
			}
		}
		reader.endObject()
		// -1024 is -1 with the low ten bits cleared, meaning all ten fields arrived; if
		// topKeywords is missing, bit 256 stays set and mask is -768, so this check fails.
		if (mask == -1024) {
			// Every property was read, so the primary constructor can be used.
			return SearchMerchant(merchantCode!!, merchantName!!, intValue!!, brandFilterEnabled!!, priceFilterEnabled!!,
					shippingFilterEnabled!!, shipFromFilterEnabled!!, sortMethods!!, topKeywords!!,
					endpoints!!)
		}
		// The @Volatile cache lets a constructor found by one thread be seen by others; threads
		// racing here only repeat the lookup.
		var localConstructor = constructorRef
		if (localConstructor == null) {
			// The types must follow SearchMerchant's constructor in order, then an Int mask and
			// the marker; changing that class's properties means changing this list and the
			// newInstance arguments together.
			localConstructor = SearchMerchant::class.java.getDeclaredConstructor(String::class.java, String::class.java,
					Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
					SearchEndpoints::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			constructorRef = localConstructor
		}
		// Fields whose bit is still set take SearchMerchant's declared default and their passed
		// locals are ignored; the trailing null fills the marker parameter.
		return localConstructor.newInstance(merchantCode, merchantName, intValue, brandFilterEnabled, priceFilterEnabled,
				shippingFilterEnabled, shipFromFilterEnabled, sortMethods, topKeywords, endpoints,
				mask, null)
	}

	/**
	 * Callers that may hold null need the nullSafe wrapper named in the message.
	 */
	override fun toJson(writer: JsonWriter, merchant: SearchMerchant?) {
		if (merchant == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("merchantCode")
		stringAdapter.toJson(writer, merchant.merchantCode)
		writer.name("merchantName")
		stringAdapter.toJson(writer, merchant.merchantName)
		writer.name("categoryFilterLevel")
		intAdapter.toJson(writer, merchant.categoryFilterLevel)
		writer.name("brandFilterEnabled")
		booleanAdapter.toJson(writer, merchant.brandFilterEnabled)
		writer.name("priceFilterEnabled")
		booleanAdapter.toJson(writer, merchant.priceFilterEnabled)
		writer.name("shippingFilterEnabled")
		booleanAdapter.toJson(writer, merchant.shippingFilterEnabled)
		writer.name("shipFromFilterEnabled")
		booleanAdapter.toJson(writer, merchant.shipFromFilterEnabled)
		writer.name("sortMethods")
		listOfSortMethodAdapter.toJson(writer, merchant.sortMethods)
		writer.name("topKeywords")
		listOfStringAdapter.toJson(writer, merchant.topKeywords)
		writer.name("endpoints")
		searchEndpointsAdapter.toJson(writer, merchant.endpoints)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(SearchMerchant)"
	}
}
