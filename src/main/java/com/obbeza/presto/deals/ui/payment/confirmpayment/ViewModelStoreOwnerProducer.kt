/*
 * A no-argument function object that returns, on each call, whatever the wrapped owner producer
 * returns, including null.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner?>) :
    Lambda<ViewModelStoreOwner?>(0), Function0<ViewModelStoreOwner?> {

    override fun invoke(): ViewModelStoreOwner? = ownerProducer.invoke()
}
