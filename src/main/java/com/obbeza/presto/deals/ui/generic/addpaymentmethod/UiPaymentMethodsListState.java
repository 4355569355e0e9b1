/*
 * Fixes ConsumableLiveData to a ResourceWrapper around a list of UIPaymentMethod and adds no
 * members.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;

import java.util.List;

public final class UiPaymentMethodsListState
    extends ConsumableLiveData<ResourceWrapper<List<UIPaymentMethod>>>
{

}
