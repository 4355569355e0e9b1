/*
 * Runs the voucher-club network requests on the IO scheduler and reports each outcome through the
 * LiveData fields bundled in events. Each public request method turns an apiModelUtil Observable
 * into a Single with singleOrError, then maps the JSON either to an ApiResponse coded "OK" or to a
 * parsed bean. It posts a success to that operation's own LiveData and any failure to
 * errorEventStream. The disposables are kept in compositeDisposable. user supplies the login
 * token, contact details and balances. Payment and transfer-limit calls also start and stop
 * loadingLive, and a payment chains init, optional finalise and query calls.
 */
package com.obbeza.presto.deals.ui.miniprogram.voucherclub

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.ApiResponse
import com.obbeza.presto.deals.bean.JsTransactionPaymentDetail
import com.obbeza.presto.deals.bean.VcTransaction
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletSummary
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import app.user.User
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The requests read user.loginToken inside Single.defer or fromCallable, so the token is read when
 * the chain is subscribed on the IO thread, not when the public method is called.
 */
class VoucherClubVModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: VoucherClubEvents
): CompositeDisposableViewModel() {

    /**
     * Output channels for the ViewModel. Every value here is set with postValue or postError from
     * a background thread, so observers receive it later on their own thread.
     */
    class VoucherClubEvents(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val consumerInfoSuccess: InitializedLiveData<ApiResponse>,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
        val kycStatusFailed: ErrorLiveData,
        val vpProductClassificationSuccess: InitializedLiveData<ApiResponse>,
        val doPaymentSuccess: InitializedLiveData<ApiResponse>,
        val transferLimitSuccess: InitializedLiveData<JSONObject>,
        val queryVcTransactionSuccess: InitializedLiveData<ApiResponse>,
        val vcTransactionHistorySuccess: InitializedLiveData<ApiResponse>,
        val vcTransactionDetailsSuccess: InitializedLiveData<ApiResponse>
    )

    /**
     * Fetches the detail record for one transaction reference and posts the raw JSON, wrapped with
     * code "OK", to vcTransactionDetailsSuccess.
     */
    fun getVCTransactionDetails(transactionRefNum: String) {
        /**
         * The disposable is stored with the others in compositeDisposable so it can be disposed
         * together with them.
         */
        compositeDisposable.add(
            Single.defer { fetchVcTransactionDetails(transactionRefNum) }
                .map(::wrapTransactionDetails)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeTransactionDetailsResult({ events.vcTransactionDetailsSuccess.postValue(it) }, it) },
                    { consumeTransactionDetailsError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun fetchVcTransactionDetails(transactionRefNum: String): Single<JSONObject> {
        // singleOrError fails with NoSuchElementException if the Observable completes empty, and
        // with IllegalArgumentException if it emits more than once. Either failure ends up in
        // errorEventStream.
        return apiModelUtil.vcTransactionHistoryDetail(user.loginToken, transactionRefNum).singleOrError()
    }

    private fun wrapTransactionDetails(jsonData: JSONObject): ApiResponse {
        return wrapAsSuccess(jsonData)
    }

    /**
     * Calls the handler with the value and does nothing else. The other consume helpers below
     * follow the same pattern.
     */
    private fun consumeTransactionDetailsResult(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumeTransactionDetailsError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Passes listOptions unchanged to the listing endpoint and posts the wrapped result to
     * vcTransactionHistorySuccess.
     */
    fun getVCTransactionHistory(listOptions: JSONObject) {
        compositeDisposable.add(
            Single.defer { fetchVcTransactionHistory(listOptions) }
                .map(::wrapTransactionHistory)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeTransactionHistoryResult({ events.vcTransactionHistorySuccess.postValue(it) }, it) },
                    { consumeTransactionHistoryError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun fetchVcTransactionHistory(listOptions: JSONObject): Single<JSONObject> {
        return apiModelUtil.vcTransactionHistoryListing(user.loginToken, listOptions).singleOrError()
    }

    private fun wrapTransactionHistory(jsonData: JSONObject): ApiResponse {
        return wrapAsSuccess(jsonData)
    }

    private fun consumeTransactionHistoryResult(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumeTransactionHistoryError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Unlike the other requests, this call sends no login token, only the classification string.
     */
    fun getVpProductClassification(classification: String) {
        compositeDisposable.add(
            Single.defer { fetchProductClassification(classification) }
                .map(::wrapProductClassification)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeProductClassificationResult({ events.vpProductClassificationSuccess.postValue(it) }, it) },
                    { consumeProductClassificationError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun fetchProductClassification(classification: String): Single<JSONObject> {
        return apiModelUtil.vcProductClassification(classification).singleOrError()
    }

    private fun wrapProductClassification(jsonData: JSONObject): ApiResponse {
        return wrapAsSuccess(jsonData)
    }

    private fun consumeProductClassificationResult(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumeProductClassificationError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Uses the same query endpoint that the payment flow ends with, so the screen can re-check a
     * transaction's state by its reference.
     */
    fun queryVCTransaction(transactionRefNum: String) {
        compositeDisposable.add(
            Single.defer { queryVcTransactionSingle(transactionRefNum) }
                .map(::wrapQueryTransaction)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeQueryTransactionResult({ events.queryVcTransactionSuccess.postValue(it) }, it) },
                    { consumeQueryTransactionError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun queryVcTransactionSingle(transactionRefNum: String): Single<JSONObject> {
        return apiModelUtil.vcTransactionQuery(user.loginToken, transactionRefNum).singleOrError()
    }

    private fun wrapQueryTransaction(jsonData: JSONObject): ApiResponse {
        return wrapAsSuccess(jsonData)
    }

    private fun consumeQueryTransactionResult(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumeQueryTransactionError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Parses the response into VerificationStatusBean. A parse failure is sent to errorEventStream
     * just like a network error.
     */
    fun accountKycStatus() {
        compositeDisposable.add(
            Single.defer { fetchAccountKycStatus() }
                .map(::parseVerificationStatus)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeKycStatusResult({ events.kycStatusSuccess.postValue(it) }, it) },
                    { consumeKycStatusError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun fetchAccountKycStatus(): Single<JSONObject> {
        return apiModelUtil.accountKycStatus(user.loginToken).singleOrError()
    }

    /**
     * If the parse returns null, requireNotNull throws IllegalArgumentException with this message,
     * and the Single routes it to onError.
     */
    private fun parseVerificationStatus(response: JSONObject): VerificationStatusBean {
        return requireNotNull(JsonObjectUtils.parseObject(response, VerificationStatusBean::class.java)) {
            "Failed to parse VerificationStatusBean - VoucherClub"
        }
    }

    private fun consumeKycStatusResult(handler: (VerificationStatusBean) -> Unit, response: VerificationStatusBean): Unit = handler(response)

    private fun consumeKycStatusError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Always uses code "OK" and never inspects jsonData. An ApiResponse built here only means the
     * call emitted exactly one item.
     */
    private fun wrapAsSuccess(jsonData: JSONObject): ApiResponse {
        return ApiResponse.ApiResponseBuilder()
            .code("OK")
            .data(jsonData)
            .build()
    }

    /**
     * Builds a VcTransaction, submits it, and posts the final queried transaction JSON to
     * doPaymentSuccess.
     */
    fun doPayment(
            paymentType: String,
            itemRefNum: String,
            txnAmount: Int,
            accountNum: String,
            mobileNum: String,
            bioValue: String
    ) {
        // The loading signal is raised on the caller's thread before subscription.
        // doAfterTerminate lowers it after either success or error.
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.fromCallable { buildVcTransaction(paymentType, txnAmount, itemRefNum, accountNum, mobileNum, bioValue) }
                .flatMap { vcTransaction -> initVcTransactionSingle(vcTransaction) }
                .map(::wrapPayment)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(events.loadingLive::stopLoading)
                .subscribe(
                    { consumePaymentSuccess({ events.doPaymentSuccess.postValue(it) }, it) },
                    { consumePaymentError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    /**
     * Reads the token once, so the init, finalise and query calls in one payment all share the
     * same token.
     */
    private fun initVcTransactionSingle(vcTransaction: VcTransaction): Single<JSONObject> {
        val loginToken = user.loginToken
        return initVcTransaction(loginToken, vcTransaction).singleOrError()
    }

    private fun wrapPayment(jsonData: JSONObject): ApiResponse {
        return wrapAsSuccess(jsonData)
    }

    private fun consumePaymentSuccess(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumePaymentError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Puts the amount both at the top level and in a single payment detail. For example, "Wallet"
     * with 500 gives txnAmount 500 and one detail of Wallet/500. The payer name and number come
     * from user, the OTP is null, and bioValue is passed through.
     */
    private fun buildVcTransaction(
            paymentType: String,
            txnAmount: Int,
            itemRefNum: String,
            accountNum: String,
            mobileNum: String,
            bioValue: String
    ): VcTransaction {
        val paymentDetail = JsTransactionPaymentDetail.PaymentDetailBuilder()
            .paymentType(paymentType)
            .amount(txnAmount)
            .build()

        return VcTransaction.VcTransactionBuilder()
            .itemRefNum(itemRefNum)
            .txnAmount(txnAmount)
            .accountNum(accountNum)
            .mobileNum(mobileNum)
            .payerContactNum(user.mobileNum)
            .payerContactName(user.consumerName)
            .paymentDetail(listOf(paymentDetail))
            .otpValue(null)
            .bioValue(bioValue)
            .build()
    }

    /**
     * concatMap handles each init emission in order, and each one starts its own status follow-up.
     * Because the outer chain uses singleOrError, the whole flow must end with exactly one
     * emission.
     */
    private fun initVcTransaction(loginToken: String, transaction: VcTransaction): Observable<JSONObject> {
        return apiModelUtil.vcTransactionInit(loginToken, transaction)
                .concatMap{ pollTransactionStatus(loginToken, it) }
    }

    // A pending transaction is finalised and, after a short delay, queried again for its final state.
    private fun pollTransactionStatus(
        loginToken: String,
        jsonData: JSONObject
    ): ObservableSource<JSONObject> {
        // Both fields are read from the init response. Their values decide which branch runs and
        // which reference the later calls use.
        val transactionRefNum = JsonObjectUtils.getStringValue(jsonData, "transactionRefNum")
        val transactionStatus = JsonObjectUtils.getStringValue(jsonData, "transactionStatus")
        val status = "transactionStatus=$transactionStatus"
        Logger.d(status)
        // The comparison ignores case, so "PENDING" and "pending" also take the finalise branch. A
        // null status fails the comparison and falls to the else branch.
        if ("Pending".equals(transactionStatus, ignoreCase = true)) {
            // Each finalise emission is held for 3 seconds before the query starts. With this
            // delay overload, an error from finalise is passed on at once, without the delay.
            return apiModelUtil.vcTransactionFinalise(loginToken, transactionRefNum)
                    .delay(3, TimeUnit.SECONDS)
                    .concatMap{ apiModelUtil.vcTransactionQuery(loginToken, transactionRefNum) }
        } else {
            // Any other status skips finalise and queries the transaction right away.
            return apiModelUtil.vcTransactionQuery(loginToken, transactionRefNum)
        }
    }


    /**
     * Fetches the wallet balance with the current login token.
     */
    private fun fetchWalletBalance(): Single<JSONObject> {
        return apiModelUtil.getWalletBalance(user.loginToken).singleOrError()
    }

    /**
     * Passes user along with the response. If the result is null, requireNotNull fails the chain
     * with this message.
     */
    private fun parseWalletBalance(response: JSONObject): WalletBalance {
        return requireNotNull(WalletBalanceUtils.parseAndStoreWalletBalanceToUser(response, user)) {
            "Failed to parse WalletBalance : VoucherClub"
        }
    }

    /**
     * Builds the summary only from fields on user and always sets loggedIn to true.
     */
    private fun buildConsumerInfo(): JSONObject {
        return WalletSummary.WalletSummaryBuilder()
            .walletBalance(user.walletBalance)
            .cashBackBalance(user.cashbackBalance)
            .loggedIn(true)
            .mobileNum(user.mobileNum)
            .build()
    }

    /**
     * The steps must stay in this order, because the balance parse, which receives user, runs and
     * can fail before buildConsumerInfo reads the user's balance fields.
     */
    fun getConsumerInfo() {
        compositeDisposable.add(
            Single.defer { fetchWalletBalance() }
                .map(::parseWalletBalance)
                .map(::buildConsumerInfoResponse)
                .map(::wrapConsumerInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { consumeConsumerInfoResult({ events.consumerInfoSuccess.postValue(it) }, it) },
                    { consumeConsumerInfoError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    /**
     * The parsed WalletBalance is ignored, and the result comes only from buildConsumerInfo.
     */
    private fun buildConsumerInfoResponse(it: WalletBalance): JSONObject = buildConsumerInfo()

    private fun wrapConsumerInfo(jsonData: JSONObject): ApiResponse = wrapAsSuccess(jsonData)

    private fun consumeConsumerInfoResult(handler: (ApiResponse) -> Unit, response: ApiResponse): Unit = handler(response)

    private fun consumeConsumerInfoError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Posts the raw limit JSON without an ApiResponse wrapper and shows loading until the call
     * ends.
     */
    fun getTransferTxnLimit() {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { fetchTransferTxnLimit() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(events.loadingLive::stopLoading)
                .subscribe(
                    { consumeTransferLimitResult({ events.transferLimitSuccess.postValue(it) }, it) },
                    { consumeTransferLimitError({ events.errorEventStream.postError(it) }, it) }
                )
        )
    }

    private fun fetchTransferTxnLimit(): Single<JSONObject> {
        return apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()
    }

    private fun consumeTransferLimitResult(handler: (JSONObject) -> Unit, response: JSONObject): Unit = handler(response)

    private fun consumeTransferLimitError(handler: (Throwable) -> Unit, error: Throwable): Unit = handler(error)

    /**
     * Returns true when the amount is greater than the matching balance, so true means the balance
     * is too low. For example, "CashBack" with 500 against a cashback balance of 300 gives true,
     * while an amount equal to the balance gives false.
     */
    fun validateBalance(paymentType: String, txnAmount: Int): Boolean {
        // The match is exact and case-sensitive. Any payment type other than "CashBack" or
        // "Wallet" falls through to false.
        if (paymentType == "CashBack") {
            if (txnAmount > user.cashbackBalance) {
                return true
            }
        } else if (paymentType == "Wallet") {
            if (txnAmount > user.walletBalance) {
                return true
            }
        }
        return false
    }
}
