/*
 * Shipping filter options, each carrying a paramKey string, parcelable so they can travel in
 * bundles.
 */
package com.obbeza.presto.deals.search.revamp.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FilterShippingType(val paramKey: String): Parcelable {
    ALL("bundleShipping"),
    CONDITIONAL("conditionalShipping"),
    FREE("freeShipping");
}
