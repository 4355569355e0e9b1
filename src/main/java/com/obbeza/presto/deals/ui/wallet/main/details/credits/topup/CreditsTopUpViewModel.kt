/*
 * Drives a credits top-up screen: it loads the wallet balance and top-up options over Rx on the io
 * scheduler, checks typed amounts and picks reward text in coroutines on Dispatchers.Default, and
 * starts a payment. Every result leaves only through the live data in Events, and failures go to
 * errorEventStream. Two pieces of state are shared: topUpOptions, set when options are parsed and
 * read by the selection and reward-text methods, and minimumTopUpAmount, set from the wallet
 * balance and read by preselection and validation. Preselection compares against the minimum that
 * is stored when the options are parsed, so it uses the server's minimum only if getWalletBalance
 * finished first.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import com.obbeza.presto.deals.utils.forms.validations.credittopup.CreditTopUpRule
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.lorlelin.app.R
import io.reactivex.schedulers.Schedulers
import app.user.User
import io.reactivex.Single

class CreditsTopUpViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    val events: Events,
) : CompositeDisposableViewModel() {

    /**
     * TopUpOptions from getCreditsTopUpOptions
     */
    private val topUpOptions = AtomicReference<List<CreditsTopUpOptionUI>>(emptyList())
    /**
     * Same unscaled units as the typed amount. With the cents scale of 100 it formats as "10.00"
     * until getWalletBalance replaces it with the server minimum.
     */
    var minimumTopUpAmount = 1000

    /**
     * Returns its input unchanged so it can sit as a map step in the balance chain.
     */
    private fun storeMinimumTopUpAmount(walletBalance: WalletBalance): WalletBalance {
        minimumTopUpAmount = walletBalance.minimumCreditsTopUp
        return walletBalance
    }

    /**
     * The parse also stores the balance on the user. A null result becomes an exception, which Rx
     * routes to the error callback and so to errorEventStream.
     */
    private fun parseWalletBalance(jsonObject: JSONObject): WalletBalance {
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(jsonObject, user)
            ?: throw IllegalArgumentException("Failed to parse WalletBalance - CreditsTopUp")
    }

    private fun parseInitializeTopUpResponse(jsonObject: JSONObject): CreditsInitializeTopUpResponse {
        return JsonObjectUtils.parseObject(jsonObject, CreditsInitializeTopUpResponse::class.java)
            ?: throw IllegalArgumentException("Failed to parse CreditsInitializeTopUpResponse - CreditsTopUp")
    }

    /**
     * Marks as selected only options whose value equals the current minimum, and only when
     * preselect is true. Example: minimum 1000 with configs 500, 1000 and 2000 selects just 1000.
     * A missing "topupConfigs" array throws. The result is kept as the base list that later
     * selection changes copy.
     */
    private fun parseTopUpOptions(
        jsonObject: JSONObject,
        preselect: Boolean
    ): List<CreditsTopUpOptionUI> {
        val result =
            JsonObjectUtils.parseArray(jsonObject, "topupConfigs", CreditsTopUpOptionJSON::class.java)
                ?.map { json ->
                    when {
                        json.value == minimumTopUpAmount && preselect -> CreditsTopUpOptionUI.create(
                            json
                        ).copy(isSelected = true)
                        else -> CreditsTopUpOptionUI.create(json)
                    }
                } ?: throw IllegalArgumentException("Network : Failed to parse CreditsTopUpConfigResponse")
        topUpOptions.set(result)
        return result
    }

    /**
     * defer delays the payment call until subscription, which flatMap only makes after the init
     * response is parsed. singleOrError fails if the source emits no item or more than one.
     */
    private fun registerPaymentObservable(response: CreditsInitializeTopUpResponse):
            Single<PaymentInfo> {
        return Single
            .defer {
                payApiModelUtil.paymentRegister(
                    user.loginToken,
                    response.paymentRefNum,
                    response.amount
                ).singleOrError()
            }
            .map { parsePaymentInfo(it) }
    }

    private fun parsePaymentInfo(json: JSONObject): PaymentInfo {
        return JsonObjectUtils.parseObject(json, PaymentInfo::class.java)
            ?: throw IllegalArgumentException("Failed to parse PaymentInfo - CreditsTopUp")
    }

    /**
     * Deferred like the payment call, so no request is made until initializeTopUpRequest
     * subscribes.
     */
    private fun createInitializeTopUpObservable(request: CreditsTopUpRequest):
            Single<CreditsInitializeTopUpResponse> {
        return Single
            .defer {
                apiModelUtil
                    .initializeTopUpRequest(user.loginToken, request)
                    .singleOrError()
            }.map { parseInitializeTopUpResponse(it) }
    }

    /**
     * Walks the stored options in list order and posts the text of the last option not above the
     * amount, which assumes ascending values. Example with values 500, 1000, 2000: 1500 gives the
     * text of 1000, 2500 gives the text of 2000, and 300 gives "". An empty list posts "" and the
     * empty option.
     */
    fun findNearestRewardText(unscaledAmount: Int) {
        with(events) {
            val errorHandler = errorEventStream.errorHandler
            viewModelScope.launch(Dispatchers.Default + errorHandler) {
                var currentMatch = EMPTY_CREDIT_TOP_UP_OPTION
                var result = ""
                val topUpOptionList = topUpOptions.get()
                val topUpOptionsSize = topUpOptionList.size
                if (topUpOptionList.isNotEmpty()) {
                    for ((index, topupOption) in topUpOptionList.withIndex()) {
                        // The first option above the amount ends the walk, and its predecessor
                        // supplies the text.
                        if (unscaledAmount < topupOption.value) {
                            result = when {
                                index >= 1 -> topUpOptionList[index - 1].displayText
                                unscaledAmount >= topUpOptionList[0].value -> topUpOptionList[0].displayText
                                else -> ""
                            }
                            break
                        }
                        // Only an exact match reports a matched option. Every other case leaves
                        // the empty option.
                        if (unscaledAmount == topupOption.value) {
                            result = topupOption.displayText
                            currentMatch = topupOption
                            break
                        }
                        // Reached only when the amount exceeds every option, so the largest
                        // option's text is used.
                        if (index + 1 == topUpOptionsSize) {
                            result = topupOption.displayText
                            break
                        }
                    }
                }

                amountTextFoundSuccess.postValue(result)
                matchedTopUpOptionFoundSuccess.postValue(currentMatch)
            }
        }
    }

    /**
     * Shows the loading dialog before subscribing and hides it once the call succeeds or fails.
     * The callbacks run on an io thread, so they use postValue. The disposable is added so that
     * clearing the view model cancels the call.
     */
    fun getCreditsTopUpOptions(preselect: Boolean) {
        with(events) {
            val loadingLive = progressDialogLoadingLive
            loadingLive.notifyLoading()
            val disposable = Single
                .defer { apiModelUtil.getCreditsTopUpOptions(user.loginToken).singleOrError() }
                .map { parseTopUpOptions(it, preselect) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .subscribe(
                    { initCreditsTopUpOptionsSuccess.postValue(it) },
                    { errorEventStream.postError(it) }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The minimum is stored before walletBalanceSuccess is posted, so observers reacting to the
     * balance already see the new minimum in validation.
     */
    fun getWalletBalance() {
        with(events) {
            val loadingLive = progressDialogLoadingLive
            loadingLive.notifyLoading()
            val disposable = Single
                .defer {
                    apiModelUtil.getWalletBalance(user.loginToken).singleOrError()
                }
                .map { parseWalletBalance(it) }
                .map { storeMinimumTopUpAmount(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .subscribe(
                    { walletBalanceSuccess.postValue(it) },
                    { errorEventStream.postError(it) }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Initializes the top-up request, then registers its payment and posts the resulting
     * PaymentInfo to initializeTopUpSuccess.
     */
    fun initializeTopUpRequest(request: CreditsTopUpRequest) {
        with(events) {
            val loadingLive = progressDialogLoadingLive
            loadingLive.notifyLoading()
            // flatMap means registration runs only after init succeeds. A failure in either step
            // skips the rest and posts a single error.
            val disposable = createInitializeTopUpObservable(request)
                .flatMap { registerPaymentObservable(it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .subscribe(
                    { initializeTopUpSuccess.postValue(it) },
                    { errorEventStream.postError(it) }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Selection compares values, so every option sharing the clicked value is selected. It is
     * rebuilt from the stored list, so no earlier selection carries over. It posts to
     * creditsTopUpOptionsSuccess and leaves the initial-load stream alone.
     */
    fun markSelected(item: CreditsTopUpOptionUI) {
        with(events) {
            val errorHandler = errorEventStream.errorHandler
            viewModelScope.launch(Dispatchers.Default + errorHandler) {
                val result = topUpOptions.get().map { it.copy(isSelected = item.value == it.value) }.toList()
                creditsTopUpOptionsSuccess.postValue(result)
            }
        }
    }

    /**
     * Clears every flag on a copy of the stored options and leaves topUpOptions itself unchanged.
     */
    fun resetSelection() {
        with(events) {
            val errorHandler = errorEventStream.errorHandler
            viewModelScope.launch(Dispatchers.Default + errorHandler) {
                val result = topUpOptions.get().map { it.copy(isSelected = false) }.toList()
                events.creditsTopUpOptionsSuccess.postValue(result)
            }
        }
    }

    /**
     * A given option supplies its text directly and skips the search. Below the minimum, the
     * selection is cleared and a minimum-amount message is shown instead. findNearestRewardText
     * and resetSelection launch their own coroutines, so their posts may arrive after the ones
     * made here. The validation result is posted in either branch, so an amount of 123456 gives
     * "1,234.56".
     */
    fun validateAmount(
        context: Context,
        unscaledAmount: Int,
        topUpOption: CreditsTopUpOptionUI? = null,
    ) {
        with(events) {
            val errorHandler = errorEventStream.errorHandler

            viewModelScope.launch(Dispatchers.Default + errorHandler) {
                val rule = CreditTopUpRule.validate(unscaledAmount, minimumTopUpAmount)
                when (rule) {
                    CreditTopUpRule.MORE_OR_EQUAL_MINIMUM -> {
                        if (topUpOption == null) {
                            findNearestRewardText(unscaledAmount)
                        } else {
                            amountTextFoundSuccess.postValue(topUpOption.displayText)
                        }
                    }
                    CreditTopUpRule.LESS_THAN_MINIMUM -> {
                        resetSelection()
                        amountTextFoundSuccess.postValue(
                            context.getString(
                                R.string.credits_top_up_minimum_top_up_amount,
                                AppUtils2.getCorrectAmount(minimumTopUpAmount.toDouble())
                            )
                        )
                    }
                }

                inputValidationSuccess.postValue(
                    InputValidationResult(
                        creditTopUpRule = rule,
                        formattedAmountInput = unscaledAmount.formatUnscaledCents()
                    )
                )
            }
        }
    }

    /**
     * Groups the output channels the screen observes. The view model only posts to them and never
     * reads them.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val initCreditsTopUpOptionsSuccess: InitializedLiveData<List<CreditsTopUpOptionUI>>,
        val creditsTopUpOptionsSuccess: InitializedLiveData<List<CreditsTopUpOptionUI>>,
        val initializeTopUpSuccess: InitializedLiveData<PaymentInfo>,
        val amountTextFoundSuccess: InitializedLiveData<String>,
        val matchedTopUpOptionFoundSuccess: InitializedLiveData<CreditsTopUpOptionUI>,
        val walletBalanceSuccess: InitializedLiveData<WalletBalance>,
        val inputValidationSuccess: NonNullLiveData<InputValidationResult>,
    )

    /**
     * Pairs the rule outcome with the typed amount formatted for display.
     */
    data class InputValidationResult(
        val creditTopUpRule: CreditTopUpRule,
        val formattedAmountInput: String,
    )

    companion object {

        /**
         * The US locale gives a comma for grouping and a point for decimals on any device. The
         * pattern always shows two decimals and rounds halves up.
         */
        @JvmStatic
        val STYLIZED_DECIMAL_FORMATTER: DecimalFormat by lazy {
            val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            nf.applyPattern("#,##0.00")
            nf.roundingMode = RoundingMode.HALF_UP
            nf
        }

        /**
         * Locks the shared formatter because DecimalFormat is not thread-safe and callers format
         * on Default threads. The amount is divided as a float, so 123456 / 100f gives 1234.56,
         * which formats as "1,234.56".
         */
        @JvmStatic
        fun Int.formatUnscaledCents(): String =
            synchronized(STYLIZED_DECIMAL_FORMATTER) {
                STYLIZED_DECIMAL_FORMATTER.format(this / centsScale().toFloat())
            }

        /**
         * Posted as the matched option whenever no option equals the typed amount.
         */
        @JvmStatic
        val EMPTY_CREDIT_TOP_UP_OPTION = CreditsTopUpOptionUI(0, "", "", false)

        /**
         * The number of unscaled units per whole unit, used as the divisor when formatting.
         */
        @JvmStatic
        fun centsScale(): Int = 100
    }
}
