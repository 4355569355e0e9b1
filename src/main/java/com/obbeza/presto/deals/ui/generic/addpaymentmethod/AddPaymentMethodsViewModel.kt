/*
 * Fetches wallet layouts for the logged-in user, parses them into PaymentLayouts and turns them
 * into a list of UIPaymentMethod entries shaped by the requested screen type.
 * initPaymentMethodsList chains these steps on the io scheduler and posts success or error into
 * the shared uiPaymentMethodsListState. A new load is skipped while that state reports loading or
 * while the last subscription, kept in pendingLoad, is still live. Each subscription also goes
 * into compositeDisposable, so it is released with the view model.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentLayoutItem
import com.obbeza.presto.deals.bean.PaymentLayouts
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType.AAB_LOYALTY
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType.CARDS
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType.CREDITS
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType.PRESTO_PAY
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.user.User

class AddPaymentMethodsViewModel(
    val application: Application,
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiPaymentMethodsListState: UiPaymentMethodsListState
) : CompositeDisposableViewModel() {
    /**
     * Latest load subscription. A new load starts only when this is null or reports disposed.
     */
    private var pendingLoad: Disposable? = null

    /**
     * CARDS is excluded here because the landing screen adds the card entry separately at the head
     * of the list.
     */
    private val addPaymentMethodExclusionSet by lazy {
        setOf(PRESTO_PAY.value, CREDITS.value, CARDS.value)
    }

    private fun parsePaymentLayouts(jsonResponse: JSONObject): PaymentLayouts? =
        MoshiJsonLibUtil.parseObject(
            jsonResponse,
            PaymentLayouts::class.java
        )

    /**
     * Runs on subscription via fromCallable. Null layouts, or a screen type neither branch
     * matches, give an empty list.
     */
    private fun buildPaymentMethodList(
        screenType: Int, paymentLayouts: PaymentLayouts?
    ): Single<List<UIPaymentMethod>> =
        Single.fromCallable {
            val screenTypeEnum = AddPaymentMethodScreenType.resolveFromOrdinals(screenType)

            val paymentMethodsToDisplay = mutableListOf<UIPaymentMethod>()

            if (paymentLayouts != null) {

                // First layout item whose code equals CARDS, or null. It is scanned once on first
                // access and reused.
                val cardPaymentMethod = lazy {
                    for (paymentMethod in paymentLayouts.paymentMethods) {
                        if (paymentMethod.code == CARDS.value) {
                            return@lazy paymentMethod
                        }
                    }
                    return@lazy null
                }

                val uiCardPaymentMethod =
                    lazy {
                        val cardPaymentMethodValue = cardPaymentMethod.value
                        if (cardPaymentMethodValue != null) UIPaymentMethod(cardPaymentMethodValue)
                        else null
                    }

                when (screenTypeEnum) {
                    // Shows only the card entry. The list is empty if the layouts have no CARDS
                    // item.
                    AddPaymentMethodScreenType.CREDITS_DETAILS_SCREEN -> {
                        val uiCardPaymentMethodValue = uiCardPaymentMethod.value
                        if (uiCardPaymentMethodValue != null) paymentMethodsToDisplay.add(
                            uiCardPaymentMethodValue
                        )
                    }

                    // Example: items PRESTO_PAY, CARDS (active), AAB_LOYALTY (inactive) and X
                    // (active) give [card, AAB_LOYALTY]. The exclusion set drops PRESTO_PAY and
                    // CARDS, the active filter drops X, and the card is then re-added first
                    // whatever its active flag.
                    AddPaymentMethodScreenType.WALLET_LANDING_SCREEN -> {
                        val filteredPaymentMethods =
                            paymentLayouts.paymentMethods
                                .filter { paymentMethodItem: PaymentLayoutItem ->
                                    !addPaymentMethodExclusionSet.contains(paymentMethodItem.code)
                                }

                        // Only the methods that are not active yet can be added
                        val first =
                            filteredPaymentMethods
                                .filter { !it.active }

                        val uiCardPaymentMethodValue = uiCardPaymentMethod.value
                        if (uiCardPaymentMethodValue != null) paymentMethodsToDisplay.add(
                            uiCardPaymentMethodValue
                        )
                        paymentMethodsToDisplay.addAll(
                            first.map {
                                UIPaymentMethod(
                                    it
                                )
                            })
                    }
                }
            }

            // AAB_LOYALTY entries are copied with the string resource for their display name
            // passed as the first argument.
            paymentMethodsToDisplay
                .map {
                    if (it.type == AAB_LOYALTY)
                        it.copy(application.getString(AAB_LOYALTY.displayNameId))
                    else it
                }
                .toMutableList()
        }

    private fun postError(throwable: Throwable) {
        uiPaymentMethodsListState.postValue(ResourceWrapper.error(throwable))
    }

    private fun postSuccess(list: List<UIPaymentMethod>) {
        uiPaymentMethodsListState.postValue(ResourceWrapper.success(list))
    }

    fun initPaymentMethodsList(argScreenTypeOrdinal: Int) {
        val postErrorResource = uiPaymentMethodsListState.value
        // Skip while a load is already in progress
        if ((postErrorResource == null || !postErrorResource.isLoading) && pendingLoad?.isDisposed != false) {
            // Single.fromObservable errors if the observable completes without emitting or emits
            // more than one item.
            val disposable = Single.fromObservable(apiModelUtil.getWalletLayouts(user.loginToken))
                .map { jsonResponse -> parsePaymentLayouts(jsonResponse) }
                .flatMap { paymentLayouts ->
                    buildPaymentMethodList(
                        argScreenTypeOrdinal,
                        paymentLayouts
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ postSuccess(it) }, { postError(it) })
            // Kept so the next call can tell whether this load is still running.
            pendingLoad = disposable
            compositeDisposable.add(disposable)
        }
    }
}
