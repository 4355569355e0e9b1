/*
 * A RadioGroup that keeps shippingType in step with whichever of its three buttons is checked. The
 * checked-change listener turns a user's pick into a FilterShippingType. setFilterShippingType
 * sets the enum and checks the matching button, so the two stay in agreement from either side.
 */
package com.obbeza.presto.deals.search.revamp.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import com.obbeza.presto.deals.search.revamp.enums.FilterShippingType
import my.lorlelin.app.R

class ShippingRadioGroup @JvmOverloads constructor(val groupContext: Context, attr: AttributeSet? = null) : RadioGroup(groupContext, attr) {

    /**
     * Defaults to ALL and changes only through the listener or setFilterShippingType.
     */
    var shippingType: FilterShippingType = FilterShippingType.ALL


    init {
        // Ids other than the three buttons, such as -1 after clearing, keep the previous type.
        setOnCheckedChangeListener { _, id ->
            when(id) {
                R.id.rbAll -> shippingType = FilterShippingType.ALL
                R.id.rbConditionalShipping -> shippingType = FilterShippingType.CONDITIONAL
                R.id.rbFreeShipping -> shippingType = FilterShippingType.FREE
            }
        }
    }

    fun setFilterShippingType(filterShippingType: FilterShippingType) {
        // check() can re-enter the listener, which assigns this same value again.
        shippingType = filterShippingType
        when(filterShippingType) {
            FilterShippingType.ALL -> check(R.id.rbAll)
            FilterShippingType.FREE -> check(R.id.rbFreeShipping)
            FilterShippingType.CONDITIONAL -> check(R.id.rbConditionalShipping)
        }
    }
}
