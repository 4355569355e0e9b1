/*
 * A RadioGroup that keeps shippingFromType in step with whichever of its three buttons is checked,
 * so callers can read or set the filter as an enum instead of working with view ids. The
 * checked-change listener maps a user's choice to the enum. setFilterShippingFromType goes the
 * other way and checks the matching button.
 */
package com.obbeza.presto.deals.search.revamp.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import com.obbeza.presto.deals.search.revamp.enums.FilterShippingFromType
import my.lorlelin.app.R

class ShippingFromRadioGroup @JvmOverloads constructor(val groupContext: Context, attr: AttributeSet? = null) : RadioGroup(groupContext, attr) {

    /**
     * Starts as ALL whatever button the layout checks, and changes only through the listener or
     * the setter below.
     */
    var shippingFromType: FilterShippingFromType = FilterShippingFromType.ALL

    init {
        // Any id outside the three listed, including the -1 that RadioGroup sends when the check
        // is cleared, leaves the current value unchanged.
        setOnCheckedChangeListener { _, id ->
            when(id) {
                R.id.rbAllShippingFrom -> shippingFromType = FilterShippingFromType.ALL
                R.id.rbInternationalShippingFrom -> shippingFromType = FilterShippingFromType.INTERNATIONAL
                R.id.rbMalaysiaShippingFrom -> shippingFromType = FilterShippingFromType.MALAYSIA
            }
        }
    }

    fun setFilterShippingFromType(filterShippingFromType: FilterShippingFromType) {
        // check() may fire the listener, which writes the same value again, so assigning first is
        // harmless.
        shippingFromType = filterShippingFromType
        when(filterShippingFromType) {
            FilterShippingFromType.ALL -> check(R.id.rbAllShippingFrom)
            FilterShippingFromType.MALAYSIA -> check(R.id.rbMalaysiaShippingFrom)
            FilterShippingFromType.INTERNATIONAL -> check(R.id.rbInternationalShippingFrom)
        }
    }
}
