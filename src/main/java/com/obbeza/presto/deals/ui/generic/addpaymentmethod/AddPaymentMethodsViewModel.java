package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

import common.android.arch.ConsumableLiveData;

/**
 * Declares no members. All behaviour comes from ConsumableLiveData.
 */
public final class AddPaymentMethodsViewModel
    extends ConsumableLiveData
{

}
