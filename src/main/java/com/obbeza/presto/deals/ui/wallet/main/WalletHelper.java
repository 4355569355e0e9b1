package com.obbeza.presto.deals.ui.wallet.main;

import com.obbeza.presto.deals.bean.WalletScreenInfo;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;

/**
 * Declares no members. All of its behaviour comes from ConsumableLiveData.
 */
public final class WalletHelper extends ConsumableLiveData<ResourceWrapper<WalletScreenInfo>> {
}
