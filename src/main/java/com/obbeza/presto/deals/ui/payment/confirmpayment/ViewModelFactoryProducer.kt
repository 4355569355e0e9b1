/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory when the
 * owner offers one that is non-null, and otherwise the given fragment's own default factory.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner at this point.
        val factoryPromise: Any = ownerDelegate.value
        if (factoryPromise is HasDefaultViewModelProviderFactory) {
            val factory = (factoryPromise as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // This fallback also covers an owner that does not implement
        // HasDefaultViewModelProviderFactory.
        return thisViewModels.defaultViewModelProviderFactory
    }
}
