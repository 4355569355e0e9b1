package com.obbeza.presto.deals.search.revamp.enums

/**
 * Where the products ship from; the search request sends [paramValue] as "provinceCd" for any
 * choice but ALL.
 */
enum class FilterShippingFromType(val paramValue: String) {
    ALL(""),
    MALAYSIA("MY"),
    INTERNATIONAL("OVERSEAS");
}
