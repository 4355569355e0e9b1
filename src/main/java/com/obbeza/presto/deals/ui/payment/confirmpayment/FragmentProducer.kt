/*
 * A no-argument function object that returns the fragment it was built with on every call.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProducer(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = thisViewModels
}
