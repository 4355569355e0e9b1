package com.obbeza.presto.deals.ui.wallet.main;

import common.android.arch.ConsumableLiveData;

/**
 * Declares no members. All of its behaviour comes from ConsumableLiveData.
 */
public final class WalletViewModel2 extends ConsumableLiveData {
}
