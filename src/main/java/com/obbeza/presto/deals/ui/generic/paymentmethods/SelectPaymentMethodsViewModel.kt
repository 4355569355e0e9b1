/*
 * Builds the rows of a payment-method picker and tracks which row is selected. Each public entry
 * point wraps its work in a deferred Single that runs on the io scheduler. The result is posted as
 * a list of flat items, headers and method rows, to one of two PaymentMethodsResource holders: the
 * main list goes to uiPaymentMethodsListState and the bank list to uiBankingListState. The main
 * list filters the payment combinations by allowed method, drops Loyalty, groups them by groupType
 * and emits a header before each group's rows. A later selection rewrites the rows of the list
 * already posted instead of rebuilding it. Every subscription joins the inherited
 * compositeDisposable.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.content.Context
import androidx.databinding.ObservableField
import app.user.User
import com.obbeza.presto.deals.bean.PaymentCombinationItem
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.UserCard
import com.obbeza.presto.deals.bean.UserInfo
import com.obbeza.presto.deals.utils.ListUtils
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R

class SelectPaymentMethodsViewModel(
    val user: User,
    val uiPaymentMethodsListState: PaymentMethodsResource,
    val uiBankingListState: PaymentMethodsResource
) : CompositeDisposableViewModel() {
    /**
     * Holds the current choice. It is written on the caller's thread by initPaymentMethodsList and
     * on an io thread by updateSelectedPaymentMethod.
     */
    var selectedPaymentMethod = ObservableField<UIPaymentMethod>()

    fun getBankingMethodList(
        context: Context,
        paymentInfo: PaymentInfo
    ) {
        // Starts nothing while the banking resource reports a load in progress.
        if (uiBankingListState.getValue()?.isLoading == true) return
        compositeDisposable.add(
            Single.defer {
                createOnlineBankCombinations(paymentInfo)
            }
                .flatMap { paymentCombinationItems ->
                    (createPaymentItemsSingle(context, paymentInfo, paymentCombinationItems))
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ uiBankingListState.postSuccess(it) }, { uiBankingListState.postError(it) })
        )
    }

    fun initPaymentMethodsList(
        context: Context,
        paymentInfo: PaymentInfo,
        currentSelectedUIPaymentMethod: UIPaymentMethod?,
        selectedBanking: UIPaymentMethod?
    ) {
        // The choice is stored before the loading guard, so it is kept even when the rebuild is
        // skipped.
        selectedPaymentMethod.set(currentSelectedUIPaymentMethod)
        if (uiPaymentMethodsListState.getValue()?.isLoading == true) return
        compositeDisposable.add(
            Single.defer {
                createFlatItemsSingle(context, paymentInfo, currentSelectedUIPaymentMethod)
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ uiPaymentMethodsListState.postSuccess(it) }, { uiPaymentMethodsListState.postError(it) })
        )
    }

    fun setSelectedPaymentMethodList(
        selectedPaymentMethod: UIPaymentMethod
    ) {
        compositeDisposable.add(
            Single.defer {
                // Unlike the two loaders, this method has no loading guard. It reuses whatever
                // list the main resource holds at subscription time.
                updateSelectedPaymentMethod(selectedPaymentMethod)
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ uiPaymentMethodsListState.postSuccess(it) }, { uiPaymentMethodsListState.postError(it) })
        )
    }

//region Update Selected Payment Method
    private fun updateSelectedPaymentMethod(selectedPaymentMethod: UIPaymentMethod): Single<List<UIFlatPaymentMethodItem>> {
        return Single.fromCallable {
            this.selectedPaymentMethod.set(selectedPaymentMethod)
            // The unchecked cast expects the resource to hold the list posted by
            // initPaymentMethodsList. If it holds no data, oldList is null and an empty list is
            // posted.
            val oldList = uiPaymentMethodsListState.getValue()?.data as List<UIFlatPaymentMethodItem>?
            val updatedList = mutableListOf<UIFlatPaymentMethodItem>()
            oldList?.forEach { flatPaymentMethodItem ->
                flatPaymentMethodItem.paymentMethodItem?.let { paymentMethodItem ->
                    if (selectedPaymentMethod.groupType == "OnlineBank" && paymentMethodItem.groupType == "OnlineBank") {
                        // Every OnlineBank row takes the chosen bank's name and method. For
                        // example, choosing a bank named "Bank A" turns the single Online Banking
                        // row into "Online Banking - Bank A" and marks it selected.
                        paymentMethodItem.displayName = "Online Banking - ${selectedPaymentMethod.displayName}"
                        paymentMethodItem.paymentMethod = selectedPaymentMethod.paymentMethod
                        paymentMethodItem.isSelected = true
                    } else {
                        // Each other row is selected only when it equals the chosen method, so the
                        // previous choice is cleared in the same pass.
                        paymentMethodItem.isSelected = (paymentMethodItem == selectedPaymentMethod)
                    }
                }
                // Header items have no paymentMethodItem, so they pass through unchanged and the
                // order of the list is preserved.
                updatedList.add(flatPaymentMethodItem)
            }
            updatedList
        }
    }
    //endregion

//region Create Payment Item Items
    private fun createPaymentItemsSingle(
        context: Context,
        paymentInfo: PaymentInfo,
        paymentCombinationItems: List<PaymentCombinationItem>
    ): Single<List<UIFlatPaymentMethodItem>> {
        return Single.fromCallable {
            buildPaymentItems(paymentCombinationItems, context, paymentInfo)
        }
    }

    private fun buildPaymentItems(
        paymentCombinationItems: List<PaymentCombinationItem>,
        context: Context,
        paymentInfo: PaymentInfo
    ): MutableList<UIFlatPaymentMethodItem> {
        val list = mutableListOf<UIFlatPaymentMethodItem>()
        // Passing a null selection means none of these bank rows starts out selected, and none
        // gets a header.
        paymentCombinationItems.forEach { paymentCombinationItem ->
            val uiPaymentMethod =
                createPaymentMethod(context, paymentInfo, null, paymentCombinationItem)
            list.add(UIFlatPaymentMethodItem(header = null, paymentMethodItem = uiPaymentMethod))
        }
        return list
    }
    //endregion

//region Create Flat Items
    private fun createFlatItemsSingle(
        context: Context,
        paymentInfo: PaymentInfo,
        selectedPaymentMethod: UIPaymentMethod?
    ): Single<List<UIFlatPaymentMethodItem>> {
        return Single.fromCallable {
            buildFlatItems(
                paymentInfo, context, selectedPaymentMethod
            )
        }
    }

    private fun buildFlatItems(
        paymentInfo: PaymentInfo, context: Context, selectedPaymentMethod: UIPaymentMethod?
    ): List<UIFlatPaymentMethodItem> {
        // A missing allowedMethod list is treated as empty, so every combination is filtered out
        // and the result is an empty list.
        val allowedMethods = paymentInfo.allowedMethod ?: emptyList<String>()
        val paymentCombinationItems = paymentInfo.paymentCombinationList ?: emptyList()
        //Group by groupType
        val groups = paymentCombinationItems.asSequence().filter { isInAllowedMethods(allowedMethods, it) }.filter {
            isNotLoyalty(it)
        }.groupBy { paymentCombination ->
            paymentCombination.groupType
        }

        val list = mutableListOf<UIFlatPaymentMethodItem>()
        groups.keys.forEach { groupType ->
            createHeaderItem(groupType, list)
            // However many bank combinations exist, the OnlineBank group shows one summary row;
            // the individual banks come from getBankingMethodList.
            if (groupType == "OnlineBank") {
                val uiPaymentMethod = createOnlineBankingMethod(selectedPaymentMethod)
                list.add(UIFlatPaymentMethodItem(paymentMethodItem = uiPaymentMethod))
            } else {
                groups[groupType]?.forEach { paymentCombinationItem ->
                    if ("Card" == paymentCombinationItem.paymentMethod) {
                        paymentInfo.userInfo?.let { userInfo ->
                            if (hasManyAvailableCards(userInfo).not()) {
                                val uiPaymentMethod = createAddCardMethod(context)
                                list.add(UIFlatPaymentMethodItem(paymentMethodItem = uiPaymentMethod))
                            }
                            if (hasAvailableCards(userInfo)) {
                                list.addAll(createCardItems(paymentInfo, selectedPaymentMethod))
                            }
                        }
                    } else {
                        val uiPaymentMethod =
                            createPaymentMethod(
                                context, paymentInfo, selectedPaymentMethod, paymentCombinationItem
                            )
                        list.add(UIFlatPaymentMethodItem(paymentMethodItem = uiPaymentMethod))
                    }
                }
            }
        }
        return list
    }

    private fun createPaymentMethod(
        context: Context,
        paymentInfo: PaymentInfo,
        selectedPaymentMethod: UIPaymentMethod?,
        paymentCombinationItem: PaymentCombinationItem,
    ): UIPaymentMethod {
        // Selection compares only the paymentMethod strings, so a previous choice survives the
        // rebuild whenever its method name still appears.
        val isSelected = (selectedPaymentMethod != null
                && paymentCombinationItem.paymentMethod == selectedPaymentMethod.paymentMethod)
        // Inside the PrestoPay branch, Wallet and CashBack get localized names and show the user's
        // own balances. All other methods show paymentInfo.amount as their balance.
        return if (paymentCombinationItem.isPrestoPay()) {
            when (paymentCombinationItem.paymentMethod) {
                "Wallet" -> UIPaymentMethod(
                    isSelected = isSelected,
                    imageUrl = paymentCombinationItem.imageUrl,
                    displayName = context.getString(R.string.payment_wallet_alias),
                    groupType = paymentCombinationItem.groupType,
                    paymentMethod = paymentCombinationItem.paymentMethod,
                    card = null,
                    paymentMethodBalance = user.walletBalance,
                )
                "CashBack" -> UIPaymentMethod(
                    isSelected = isSelected,
                    imageUrl = paymentCombinationItem.imageUrl,
                    displayName = context.getString(R.string.payment_cashback_alias),
                    groupType = paymentCombinationItem.groupType,
                    paymentMethod = paymentCombinationItem.paymentMethod,
                    card = null,
                    paymentMethodBalance = user.cashbackBalance,
                )
                else -> UIPaymentMethod(
                    isSelected = isSelected,
                    imageUrl = paymentCombinationItem.imageUrl,
                    displayName = paymentCombinationItem.displayName,
                    groupType = paymentCombinationItem.groupType,
                    paymentMethod = paymentCombinationItem.paymentMethod,
                    card = null,
                    paymentMethodBalance = paymentInfo.amount,
                )
            }
        } else UIPaymentMethod(
            isSelected = isSelected,
            imageUrl = paymentCombinationItem.imageUrl,
            displayName = paymentCombinationItem.displayName,
            groupType = paymentCombinationItem.groupType,
            paymentMethod = paymentCombinationItem.paymentMethod,
            card = null,
            paymentMethodBalance = paymentInfo.amount,
        )
    }

    private fun createCardItems(
        paymentInfo: PaymentInfo, selectedPaymentMethod: UIPaymentMethod?
    ): MutableList<UIFlatPaymentMethodItem> {
        val list = mutableListOf<UIFlatPaymentMethodItem>()
        // getAvailableUserCards also requires "Card" in allowedMethod. A null entry in the card
        // list still adds a row, but that row has a null paymentMethodItem.
        getAvailableUserCards(paymentInfo).takeIf { it.isNotEmpty() }?.forEach { card ->
            val uiPaymentMethod = card?.let { createCardMethod(it, paymentInfo, selectedPaymentMethod) }
            list.add(UIFlatPaymentMethodItem(header = null, paymentMethodItem = uiPaymentMethod))
        }
        return list
    }

    private fun createCardMethod(
        card: UserCard, paymentInfo: PaymentInfo, selectedPaymentMethod: UIPaymentMethod?
    ): UIPaymentMethod {
        // A card row is selected only when the current choice is a card with the same cardRefNum,
        // so two cards are never selected together.
        return UIPaymentMethod(
            isSelected = (selectedPaymentMethod != null && selectedPaymentMethod.isCard()
                    && selectedPaymentMethod.card != null
                    && selectedPaymentMethod.card?.cardRefNum == card.cardRefNum),
            imageUrl = null,
            displayName = card.displayName,
            groupType = "Card",
            paymentMethod = "Card",
            card = card,
            paymentMethodBalance = paymentInfo.amount,
        )
    }

    private fun createOnlineBankingMethod(selectedPaymentMethod: UIPaymentMethod?): UIPaymentMethod {
        val isOnlineBankingItem = (selectedPaymentMethod != null
                && selectedPaymentMethod.groupType == "OnlineBank")
        // For example, if the current choice is a bank named "Bank A", the label becomes "Online
        // Banking - Bank A". Any non-bank choice, or no choice, leaves the plain "Online Banking"
        // label.
        val displayName = if (isOnlineBankingItem) "Online Banking - ${selectedPaymentMethod?.displayName}" else "Online Banking"
        return UIPaymentMethod(
            isSelected = isOnlineBankingItem,
            imageUrl = null,
            displayName = displayName,
            groupType = "OnlineBank",
            paymentMethod = "OnlineBank",
            card = null,
            paymentMethodBalance = 0
        )
    }

    /**
     * This pseudo-method sits in the Card group with paymentMethod "Add Card". It is never marked
     * selected here and shows a zero balance.
     */
    private fun createAddCardMethod(context: Context): UIPaymentMethod {
        return UIPaymentMethod(
            isSelected = false,
            imageUrl = null,
            displayName = context.getString(R.string.payment_method_add_cards_title),
            groupType = "Card",
            paymentMethod = "Add Card",
            card = null,
            paymentMethodBalance = 0
        )
    }

    private fun createHeaderItem(
        groupType: String, list: MutableList<UIFlatPaymentMethodItem>
    ) {
        // A groupType missing from paymentItemHeadersMap yields a header item with a null header.
        val headerItem = UIFlatPaymentMethodItem(
            header = paymentItemHeadersMap[groupType],
        )
        // Without this check, the EWallets and OnlineBank groups, which both map to "Other", could
        // each add their own "Other" header.
        if (!list.contains(headerItem)) {
            list.add(headerItem)
        }
    }
//endregion

//region Create Online Banking Combinations
    private fun createOnlineBankCombinations(paymentInfo: PaymentInfo): Single<List<PaymentCombinationItem>> {
        return Single.fromCallable {
            // Keeps only OnlineBank combinations. Unlike buildFlatItems, it does not check
            // allowedMethod here.
            val bankingCombinations = paymentInfo.paymentCombinationList ?: emptyList()
            bankingCombinations.toMutableList()
                .apply { removeIf { it.groupType != "OnlineBank" } }
        }
    }
    //endregion

//region User Info
    private fun getAvailableUserCards(paymentInfo: PaymentInfo): List<UserCard?> {
        val userInfo = paymentInfo.userInfo
        val allowedMethods = paymentInfo.allowedMethod
        val containsCardType =
            (userInfo != null && ListUtils.contains(allowedMethods, "Card") && hasAvailableCards(
                userInfo
            ))
        // The condition above already requires userInfo to be non-null, so the !! only runs once
        // that has been checked.
        return if (containsCardType) userInfo!!.availableCards else mutableListOf()
    }

    private fun hasAvailableCards(userInfo: UserInfo): Boolean {
        return userInfo.availableCards.isNotEmpty()
    }

    private fun hasManyAvailableCards(userInfo: UserInfo): Boolean {
        // Three is the card count at which the Add Card row is no longer offered.
        return userInfo.availableCards.size >= 3
    }
//endregion

    companion object {
        /**
         * Section titles keyed by groupType. EWallets and OnlineBank share "Other". Loyalty has no
         * entry because buildFlatItems filters it out before any headers are made.
         */
        val paymentItemHeadersMap = hashMapOf(
            "PrestoPay" to "Wallet",
            "Card" to "Cards",
            "EWallets" to "Other",
            "OnlineBank" to "Other",
        )

        val paymentMethodGroupOrder = hashMapOf(
            "Loyalty" to 0,
            "PrestoPay" to 1,
            "Card" to 2,
            "EWallets" to 3,
            "OnlineBank" to 4,
        )

        /**
         * An exact, case-sensitive string match of the combination's paymentMethod against the
         * allowed list.
         */
        private fun isInAllowedMethods(it: List<String>, paymentCombination: PaymentCombinationItem) =
            it.contains(paymentCombination.paymentMethod)

        private fun isNotLoyalty(paymentCombination: PaymentCombinationItem): Boolean {
            return paymentCombination.groupType != "Loyalty"
        }
    }
}
