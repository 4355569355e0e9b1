/*
 * Copies wallet balance data onto a User and picks which loyalty item to show. Both
 * parseAndStoreWalletBalanceToUser overloads feed applyBalanceToUser, which copies the plain
 * balances and builds a WalletBalanceInfo whose loyalty map is keyed by PaymentMethodType.
 * getWalletWidgetLoyaltyInfoItem then filters that map by type and account status and falls back
 * in a fixed order.
 */
package com.obbeza.presto.deals.utils

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.LoyaltyInfoItem
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletBalanceInfo
import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType

object WalletBalanceUtils {
    @JvmStatic
    fun getLoyaltyInfoItem(
        paymentMethodType: PaymentMethodType,
        walletBalanceInfo: WalletBalanceInfo?
    ): LoyaltyInfoItem? {
        return walletBalanceInfo?.loyaltyInfoItemMap?.get(paymentMethodType)
    }

    @JvmStatic
    fun getWalletWidgetLoyaltyInfoItem(walletBalanceInfo: WalletBalanceInfo?): LoyaltyInfoItem? {
        return walletBalanceInfo?.run {
            // Keeps items whose type is not SUB_WALLET and whose account status is one of the
            // three NORMAL_ statuses.
            val map = loyaltyInfoItemMap.filterValues {
                PaymentMethodType.resolveFromValue(it.type) != PaymentMethodType.SUB_WALLET &&
                        (it.accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL ||
                        it.accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL_PIN_REQUIRED ||
                        it.accountStatus == LoyaltyAccountStatus.NORMAL_SUPPLEMENTARY)
            }

            // Order of preference: a favourite filtered item, then the first filtered item in the
            // map's iteration order, then the BONUS_LINK entry even if the filter rejected it;
            // otherwise null.
            map.values.find { it.isFavourite }
                ?: map.values.firstOrNull()
                ?: loyaltyInfoItemMap[PaymentMethodType.BONUS_LINK]
        }
    }

    @JvmStatic
    fun parseAndStoreWalletBalanceToUser(
        walletBalanceResponse: JSONObject,
        user: User
    ): WalletBalance? {
        // When parsing yields null, the user is left unchanged and null is returned.
        val walletBalance =
            JsonObjectUtils.parseObject(walletBalanceResponse, WalletBalance::class.java)
                .also { applyBalanceToUser(user, it) }
        return walletBalance
    }

    @JvmStatic
    fun parseAndStoreWalletBalanceToUser(
        walletBalance: WalletBalance,
        user: User
    ): WalletBalance {
        return walletBalance.also {
            applyBalanceToUser(user, it)
        }
    }

    private fun applyBalanceToUser(
        user: User,
        walletBalance: WalletBalance?
    ) {
        // A null balance changes nothing, so the user keeps its earlier values.
        if (walletBalance != null) {
            user.cashbackBalance = walletBalance.standardCashBackAmount
            user.walletBalance = walletBalance.moneyBalance
            user.onHoldBalance = walletBalance.onHoldBalance
            val minimumCreditsTopUp = walletBalance.minimumCreditsTopUp
            val walletHomeIconURL = walletBalance.walletHomeIconURL
            val creditHomeIconURL = walletBalance.creditHomeIconURL
            val loyaltyInfoItemMap = walletBalance.toLoyaltyInfoItemMap()
            val loyaltyInfo = walletBalance.loyaltyInfo
            // Only the loyalty balance is stored as a formatted string; the other balances are
            // copied unchanged.
            val correctAmountWithComma =
                AppUtils2.getCorrectAmountWithComma(walletBalance.loyaltyBalance.toDouble())
            val loyaltyHomeIconURL = walletBalance.loyaltyHomeIconURL
            user.walletBalanceInfo = WalletBalanceInfo(
                minimumCreditsTopUp,
                walletHomeIconURL,
                creditHomeIconURL,
                loyaltyInfoItemMap,
                loyaltyInfo,
                correctAmountWithComma,
                loyaltyHomeIconURL
            )
        }
    }

    private fun WalletBalance.toLoyaltyInfoItemMap(): Map<PaymentMethodType, LoyaltyInfoItem> {
        val map = LinkedHashMap<PaymentMethodType, LoyaltyInfoItem>()
        // Items whose type resolves to no PaymentMethodType are dropped; a repeated type replaces
        // the earlier item while keeping its first insertion position in the LinkedHashMap.
        loyaltyInfo.forEach {
            val key = PaymentMethodType.resolveFromValue(it.type)
            if (key != null) {
                map[key] = LoyaltyInfoItem(it)
            }
        }
        return map
    }
}
