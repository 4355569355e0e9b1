/*
 * Event-style resource LiveData carrying a List of UIFlatPaymentMethodItem, with no members of its
 * own.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

import common.android.arch.resource.ResourceEventLiveData;

import java.util.List;

public final class PaymentMethodsResource extends ResourceEventLiveData<List<UIFlatPaymentMethodItem>> {
}
