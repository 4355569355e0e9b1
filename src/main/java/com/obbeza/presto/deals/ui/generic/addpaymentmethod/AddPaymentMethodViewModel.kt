/*
 * Loads the wallet layouts for the logged-in user, turns them into a list of UIPaymentMethod for
 * one of two screens, and publishes the result through uiPaymentMethodsListState.
 * initPaymentMethodsList runs the request on the io scheduler and parses the JSON into
 * PaymentLayouts. buildPaymentMethods then picks the rows by screen type and retitles the
 * AAB_LOYALTY row from a string resource. Success and failure both reach the shared state as a
 * ResourceWrapper.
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
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

public class AddPaymentMethodViewModel public constructor(public val application: Application, public val user: User, public val apiModelUtil: ApiModelUtil, public val uiPaymentMethodsListState: UiPaymentMethodsListState) : CompositeDisposableViewModel() {
    /**
     * PaymentMethodType values left out of the wallet landing list
     */
    private val allowedMethodTypes: Set<String?> by lazy { buildAllowedMethodTypes() }

    /**
     * Fetch the wallet layouts and transform the data into a list
     * of UIPaymentMethod.
     */
    public fun initPaymentMethodsList(requestToExecute: Int) {
        // Reads the shared state so that no new request starts while the state reports one as
        // loading.
        val apisBaseState = uiPaymentMethodsListState.getValue()
        // Prevent doing API call when a same call is already in progress
        if (apisBaseState != null && apisBaseState.isLoading) return
        // Single.fromObservable errors if the observable completes empty or emits more than one
        // item, and such errors reach postError along with parse and build errors. With no
        // observeOn, both callbacks run on an io thread, which is why postValue is used.
        val apiDisposable = Single.fromObservable(apiModelUtil.getWalletLayouts(user.loginToken))
                .map { jsonResponse: JSONObject ->
                    JsonObjectUtils.parseObject(jsonResponse, PaymentLayouts::class.java)
                }
                .flatMap { paymentLayouts: PaymentLayouts -> toPaymentMethodsObservable(requestToExecute, paymentLayouts) }
                .subscribeOn(Schedulers.io())
                .subscribe({ paymentMethods: MutableList<UIPaymentMethod> -> postSuccess(paymentMethods) }, { throwable: Throwable -> postError(throwable) })
        compositeDisposable.add(apiDisposable)
    }

    /**
     * Get the set of PaymentMethodType values left out of the wallet landing list.
     */
    private fun buildAllowedMethodTypes(): Set<String?> {
        // Compared against PaymentLayoutItem.code in the landing filter, where CARDS is removed
        // and then re-added by the separate card step.
        return setOf(PRESTO_PAY.value, CREDITS.value, CARDS.value)
    }

    /**
     * Transform the data into Single<List<UIPaymentMethod>>
     */
    private fun toPaymentMethodsObservable(requestToExecute: Int, paymentLayouts: PaymentLayouts?): Single<MutableList<UIPaymentMethod>> {
        // fromCallable defers the build until subscription, so it runs on the io scheduler and any
        // exception it throws becomes an error of the Single.
        return Single.fromCallable { buildPaymentMethods(requestToExecute, paymentLayouts) }
    }

    /**
     * Transform the data into MutableList<UIPaymentMethod>
     */
    private fun buildPaymentMethods(requestToExecute: Int, paymentLayouts: PaymentLayouts?): MutableList<UIPaymentMethod> {
        // The Int is mapped to a screen type, and only WALLET_LANDING_SCREEN and
        // CREDITS_DETAILS_SCREEN add rows below.
        val screenType: AddPaymentMethodScreenType = AddPaymentMethodScreenType.resolveFromOrdinals(requestToExecute)
        val paymentMethods: MutableList<UIPaymentMethod> = ArrayList<UIPaymentMethod>()
        // Null layouts give an empty list, which is still posted as success.
        if (paymentLayouts == null) return paymentMethods
        // The card lookup runs at most once, when getCardMethod first reads it; it yields null
        // when no item has the CARDS code.
        val cardLayoutItem: Lazy<PaymentLayoutItem?> = lazy { findCardLayoutItem(paymentLayouts) }
        val cardMethod: Lazy<UIPaymentMethod?> = lazy { createCardPaymentMethod(cardLayoutItem) }
        when (screenType) {
            AddPaymentMethodScreenType.WALLET_LANDING_SCREEN -> {
                val supportedPaymentMethods: List<PaymentLayoutItem> = paymentLayouts.paymentMethods
                // Example: the codes CARDS, CREDITS and X leave only X here. The card row is then
                // added first, so it always leads the list.
                val layoutItems: List<PaymentLayoutItem> = supportedPaymentMethods.filterNot { allowedMethodTypes.contains(it.code) }
                val activePaymentMethodsData: List<PaymentLayoutItem> = layoutItems.filterNot { it.active }
                getCardMethod(cardMethod)?.let { paymentMethods.add(it) }
                paymentMethods.addAll(activePaymentMethodsData.map { UIPaymentMethod(it) })
            }

            // This screen shows only the card row, or nothing if the layouts have no CARDS item.
            AddPaymentMethodScreenType.CREDITS_DETAILS_SCREEN -> getCardMethod(cardMethod)?.let { paymentMethods.add(it) }
        }
        // The AAB_LOYALTY row is replaced by a copy titled from that type's string resource, and
        // all other rows pass through unchanged.
        return paymentMethods
                .map { paymentMethod: UIPaymentMethod ->
                    if (paymentMethod.type == AAB_LOYALTY) {
                        val aabLoyaltyTitle: String = application.getString(AAB_LOYALTY.displayNameId)
                        paymentMethod.copy(title = aabLoyaltyTitle)
                    } else paymentMethod
                }
                .toMutableList()
    }

    /**
     * Find the card payment layout item, if any.
     */
    private fun findCardLayoutItem(paymentLayouts: PaymentLayouts): PaymentLayoutItem? {
        // If several items share the CARDS code, the first one wins.
        return paymentLayouts.paymentMethods.firstOrNull { it.code == CARDS.value }
    }

    private fun getCardLayoutItem(cardLayoutItem: Lazy<PaymentLayoutItem?>): PaymentLayoutItem? {
        return cardLayoutItem.value
    }

    private fun createCardPaymentMethod(cardLayoutItem: Lazy<PaymentLayoutItem?>): UIPaymentMethod? {
        val layoutItems: PaymentLayoutItem? = getCardLayoutItem(cardLayoutItem)
        return layoutItems?.let { UIPaymentMethod(it) }
    }

    private fun getCardMethod(cardMethod: Lazy<UIPaymentMethod?>): UIPaymentMethod? {
        return cardMethod.value
    }

    /**
     * Post the error state when fetching the payment methods fails
     */
    private fun postError(throwable: Throwable) {
        val apisErrorState: ResourceWrapper<MutableList<UIPaymentMethod>> = ResourceWrapper.error(throwable)
        uiPaymentMethodsListState.postValue(apisErrorState)
    }

    /**
     * Post the success state with the built list of payment methods.
     */
    private fun postSuccess(data: MutableList<UIPaymentMethod>) {
        val apisSuccessState: ResourceWrapper<MutableList<UIPaymentMethod>> = ResourceWrapper.success(data)
        uiPaymentMethodsListState.postValue(apisSuccessState)
    }
}
