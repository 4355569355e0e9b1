/*
 * Holds the state of a payment confirmation screen, whose payment is set once by initWith and then
 * read through inputPaymentInfo by almost every method, so initWith must come first. The chosen
 * loyalties and the user's usable loyalty methods live in volatile fields that are also posted to
 * LiveData. Coroutines on Dispatchers.Default read those fields to recompute flags, pick a default
 * non-loyalty method, build the combined-payment list and build the final payments. The Rx chains
 * run network calls for KYC status, cards, tokenization and the authorise, query and cancel steps.
 * refreshFinalPaymentList fills paymentsState, and that list is what the PIN intent and
 * triggerPaymentAuthorise later send, so it has to be built before Pay.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Payment
import com.obbeza.presto.deals.bean.PaymentCombinationItem
import com.obbeza.presto.deals.bean.PaymentDetails
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.UserCard
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import com.obbeza.presto.deals.ui.payment.confirmpayment.SelectedLoyaltyAdapter.UISelectedLoyaltyItem
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.AllNonLoyaltyPaymentMethodsUnavailableException
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.CombinedPaymentUnnecessaryException
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.PrestoPayTransactionLimitException
import com.obbeza.presto.deals.ui.payment.confirmpayment.validation.NonLoyaltyPaymentMethodValidationRule
import com.obbeza.presto.deals.ui.payment.confirmpayment.validation.PrestoPayTransactionLimitValidation
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment
import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import common.android.arch.repository.RemoteRepository
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.lorlelin.app.R
import kotlin.math.max
import kotlin.math.min

/**
 * Confirms a payment that may combine one non-loyalty method (wallet, credits, card, online
 * banking…), extra methods that cover a wallet/credits shortfall, and loyalty points.
 *
 * The constructor order mirrors the component (view-model case 62): same-type neighbours are told
 * apart only by position.
 */
class PaymentDetailsViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    private val prestoPaymentApi: PrestoPaymentApi,
    val uiNonLoyaltyPaymentMethodState: ResourceEventLiveData<UIPaymentMethod>,
    val uiCombinedPaymentMethodsListState: ResourceEventLiveData<List<UIPaymentMethod>>,
    val uiLoyaltyPaymentMethodListState: ResourceEventLiveData<List<UISelectedLoyaltyItem>>,
    val uiFinalPaymentListState: ResourceEventLiveData<List<UIFinalPaymentListItem>>,
    val uiPaymentAuthoriseState: ResourceEventLiveData<PaymentInfo>,
    val uiPaymentQueryState: ResourceEventLiveData<PaymentInfo>,
    val uiPaymentCancelState: ResourceEventLiveData<PaymentInfo>,
    val uiPrestoPayTopUpInitState: ResourceEventLiveData<PrestoPayTopUpArg>,
    val uiUpdateAndReselectInputLoyaltyState: ResourceEventLiveData<String>,
    val walletBalanceRepository: RemoteRepository,
    private val userLoyaltyPaymentMethodListState: MutableResourceLiveData<List<UserLoyaltyPaymentMethod>>,
    private val selectedLoyaltyListState: MutableResourceLiveData<List<UISelectedLoyaltyItem>>,
    private val walletBalanceState: MutableResourceLiveData<WalletBalance>,
    private val userCardListState: MutableResourceLiveData<List<UserCard>>,
    private val tokenizationInfoState: MutableResourceLiveData<JSONObject>,
    private val paymentsState: MediatorLiveData<ResourceWrapper<List<Payment>>>,
    private val paymentInfoLive: ResourceLiveData<PaymentInfo>,
    private val transactionLimitLive: ResourceLiveData<JSONObject>,
    val errorEventStream: ErrorLiveData,
    private val paymentResultState: MutableResourceLiveData<PaymentInfo>
) : CompositeDisposableViewModel() {

    // Handed to GetTokenizationInfoSuccessRef in getTokenizationInfo, while failures go to
    // errorEventStream instead.
    val tokenizationInfoSuccess = InitializedLiveData<JSONObject>()
    val refreshFinalPaymentListEvent = InitializedLiveData<Boolean>()
    // Posted by updateUserCardList with every fetched card as an unselected card method. Each
    // balance is the remaining amount at the moment of mapping.
    val userCardsSuccess = InitializedLiveData<List<UIPaymentMethod>>()
    // updateUserCardList and getTokenizationInfo call notifyLoading before the request and
    // stopLoading in doAfterTerminate, so both success and failure end the loading.
    val loadingLive = LoadingLiveData()

    // Nothing is selected at the start, so more may be; Add reads it before the balance has come.
    private val moreLoyaltyCanBeSelected = NonNullLiveData(true)
    // This flag and the three below get no value here; only updateLoyaltyFlags posts them, so
    // observers see nothing until the first balance-based recomputation.
    private val noLoyaltySelected = NonNullLiveData<Boolean>()
    // Depends only on the wallet balance and the allowed loyalty types, not on what is currently
    // selected.
    private val loyaltyAllowed = NonNullLiveData<Boolean>()
    private val nonLoyaltyEnabled = NonNullLiveData<Boolean>()
    private val selectedLoyaltiesMatchTransaction = NonNullLiveData<Boolean>()
    // Unlike the LiveData flags, this is set directly from the background coroutines in
    // buildCombinedPaymentList and refreshFinalPaymentList rather than posted.
    private val balanceSufficient = ObservableBoolean(true)

    // The selection is kept here as well as posted, because posted values apply later on the main
    // thread while the coroutines below read it straight away.
    @Volatile
    private var selectedLoyalties: List<UISelectedLoyaltyItem> = emptyList()

    // Replaced as a whole list, never mutated, by initWith,
    // updateCachedUserLoyaltyPaymentMethodOnPinOrOTPEntrySuccessFul and onLoyaltyListChanged. A
    // type missing here makes isLoyaltyUsableOrFail return false and lets the PIN and OTP checks
    // return true.
    @Volatile
    private var userLoyaltyMethods: List<UserLoyaltyPaymentMethod> = emptyList()

    // Kept in a field so that the same instance that was registered can be removed in onCleared.
    private val loyaltyListObserver = PaymentDetailsViewModelObserver(this)

    // Read fresh from paymentInfoLive on each access. Before initWith it throws
    // IllegalArgumentException, and so does every amount or flag calculation that uses it.
    val inputPaymentInfo: PaymentInfo
        get() = requireNotNull(paymentInfoLive.value) { "initWith was not called" }

    // Gives the repository, under the key WalletBalance, a WalletBalanceRetriever that holds this
    // view model as its remote fetcher. fetchWalletBalance and refreshWalletBalance read through
    // it.
    init {
        walletBalanceRepository("WalletBalance") {
            internalRemoteFetcher = WalletBalanceRetriever(this@PaymentDetailsViewModel)
        }
        // observeForever has no lifecycle owner, so the observer stays active for the whole life
        // of the view model. Because it is registered before initWith, the list that initWith sets
        // is delivered to it as well.
        userLoyaltyPaymentMethodListState.observeForever(loyaltyListObserver)
    }

    override fun onCleared() {
        // Without this removal the LiveData would keep referencing this cleared view model through
        // the observer.
        userLoyaltyPaymentMethodListState.removeObserver(loyaltyListObserver)
        super.onCleared()
    }

    //region Flags
    fun isMoreLoyaltyCanBeSelected(): NonNullLiveData<Boolean> = moreLoyaltyCanBeSelected

    fun isNoLoyaltySelected(): NonNullLiveData<Boolean> = noLoyaltySelected

    fun isLoyaltyAllowed(): NonNullLiveData<Boolean> = loyaltyAllowed

    fun isNonLoyaltyEnabled(): NonNullLiveData<Boolean> = nonLoyaltyEnabled

    fun isSelectedLoyaltiesMatchTransaction(): NonNullLiveData<Boolean> = selectedLoyaltiesMatchTransaction

    fun isBalanceSufficient(): ObservableBoolean = balanceSufficient

    // Reads the volatile field, so it reflects a selection whose posted value has not been applied
    // yet.
    fun isAnyLoyaltySelected(): Boolean = selectedLoyalties.isNotEmpty()

    fun isLoyaltyAlreadySelected(loyaltyType: String): Boolean =
        selectedLoyalties.any { it.loyaltyType == loyaltyType }

    /**
     * What is left to pay after the selected loyalty redemptions; never below 0.
     */
    fun calcPaymentMethodRemainingAmount(): Int =
        max(0, inputPaymentInfo.amount - selectedLoyalties.sumOf { it.selection.redeemedCents })

    /**
     * Recomputes every loyalty flag from the given selection and publishes the selection.
     */
    fun updateLoyaltyFlags(updatedList: List<UISelectedLoyaltyItem>, walletBalance: WalletBalance) {
        // The field is assigned before anything is posted, so code that runs right after this call
        // already reads the new selection.
        selectedLoyalties = updatedList
        // The private state and the UI state receive the same list; only the second one is
        // observed by the screen.
        selectedLoyaltyListState.postValue(ResourceWrapper.success(updatedList))
        uiLoyaltyPaymentMethodListState.postSuccess(updatedList)

        val selectedCents = updatedList.sumOf { it.selection.redeemedCents }
        // Example: amount 5000 with loyalties redeeming 3000 and 2500 gives 5500 ≥ 5000, so the
        // payment is covered. That sets match to true and both moreLoyaltyCanBeSelected and
        // nonLoyaltyEnabled to false.
        val isCovered = selectedCents >= inputPaymentInfo.amount
        // The loyalty section hides only while nothing is selected and no linked loyalty may be added.
        noLoyaltySelected.postValue(updatedList.isEmpty() && !hasAllowedLinkedLoyalty(walletBalance))
        selectedLoyaltiesMatchTransaction.postValue(isCovered)
        // Both flags are the negation of coverage. Once loyalties cover the whole amount, neither
        // another loyalty nor a non-loyalty method can be chosen.
        moreLoyaltyCanBeSelected.postValue(!isCovered)
        nonLoyaltyEnabled.postValue(!isCovered)
        loyaltyAllowed.postValue(hasAllowedLinkedLoyalty(walletBalance))
    }

    // A type counts only if it is in a Loyalty combination item and also in allowedMethod.
    // Example: Loyalty items A and B with allowedMethod [A, Wallet] give [A]. Either list being
    // null gives an empty result, which means no loyalty is allowed.
    private fun allowedLoyaltyTypes(): List<String> {
        val allowedMethods = inputPaymentInfo.allowedMethod ?: emptyList()
        return (inputPaymentInfo.paymentCombinationList ?: emptyList())
            .filter { it.groupType == "Loyalty" && allowedMethods.contains(it.paymentMethod) }
            .map { it.paymentMethod }
    }

    // A loyalty counts only when it is linked in the balance and its type passes
    // allowedLoyaltyTypes.
    private fun hasAllowedLinkedLoyalty(walletBalance: WalletBalance): Boolean {
        val allowedTypes = allowedLoyaltyTypes()
        return walletBalance.loyaltyInfo.any { it.isLinked && allowedTypes.contains(it.type) }
    }

    // Uses the repository's cached balance, so it does not force a fresh fetch.
    suspend fun isAnyLinkedLoyaltyAllowed(): Boolean = hasAllowedLinkedLoyalty(fetchWalletBalance())
    //endregion

    //region Wallet balance
    /**
     * The balance kept by the repository, fetched from the server on first use.
     */
    suspend fun fetchWalletBalance(): WalletBalance {
        // Posts success on every call, cached or not, so walletBalanceState observers always
        // receive the balance that was actually used.
        val balance = walletBalanceRepository.cached() as WalletBalance
        walletBalanceState.postValue(ResourceWrapper.success(balance))
        return balance
    }

    // Uses latest() instead of cached(). On failure the loading state stays until the caller posts
    // the error, as updateWalletBalanceAndResetSelectedPaymentMethod does.
    private suspend fun refreshWalletBalance(): WalletBalance {
        walletBalanceState.postValue(ResourceWrapper.loading())
        val balance = walletBalanceRepository.latest() as WalletBalance
        walletBalanceState.postValue(ResourceWrapper.success(balance))
        return balance
    }

    fun updateWalletBalanceAndResetSelectedPaymentMethod() {
        // The steps run in order: fetch the new balance, recompute the loyalty flags with the
        // unchanged selection, then repost the non-loyalty method with its balance refreshed from
        // user.
        viewModelScope.launch(Dispatchers.Default + errorEventStream.errorHandler) {
            try {
                val balance = refreshWalletBalance()
                updateLoyaltyFlags(selectedLoyalties, balance)
                resetSelectedNonLoyaltyPaymentMethod()
            } catch (e: Exception) {
                // A failure reaches both the balance state and the method state, so neither is
                // left loading.
                walletBalanceState.postValue(ResourceWrapper.error(e))
                uiNonLoyaltyPaymentMethodState.postError(e)
            }
        }
    }

    /**
     * After a loyalty account was linked, the balance is fetched again and the loyalty re-enters
     * the selection flow through uiUpdateAndReselectInputLoyaltyState.
     */
    fun updateWalletBalanceAndReselectInputLoyalty(loyaltyType: String, inputLoyalty: UserLoyaltyPaymentMethod?) {
        // Loading is posted synchronously, before the coroutine starts.
        uiUpdateAndReselectInputLoyaltyState.postLoading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                walletBalanceState.postValue(ResourceWrapper.loading())
                reselectInputLoyaltyAfterBalanceUpdate(inputLoyalty)
                // This posts a success balance over the loading value set above before the loyalty
                // type is published.
                fetchWalletBalance()
                // The success value is the loyalty type passed in, not the balance.
                uiUpdateAndReselectInputLoyaltyState.postSuccess(loyaltyType)
            } catch (e: Exception) {
                walletBalanceState.postValue(ResourceWrapper.error(e))
                uiUpdateAndReselectInputLoyaltyState.postError(e)
            }
        }
    }
    //endregion

    //region Loyalty
    private fun userLoyaltyMethod(loyaltyType: String): UserLoyaltyPaymentMethod? =
        userLoyaltyMethods.firstOrNull { it.type == loyaltyType }

    // Looks the type up in the cached balance. An unlinked or absent type throws
    // IllegalArgumentException, which the PIN, OTP and input-argument helpers pass on to their
    // callers.
    private suspend fun walletLoyalty(loyaltyType: String): WalletBalanceLoyalty =
        requireNotNull(fetchWalletBalance().loyaltyInfo.firstOrNull { it.type == loyaltyType }) {
            "Loyalty $loyaltyType is not linked"
        }

    /**
     * Adds the method, or replaces the one of the same type, in the user's usable loyalty list.
     */
    fun updateCachedUserLoyaltyPaymentMethodOnPinOrOTPEntrySuccessFul(method: UserLoyaltyPaymentMethod) {
        // The old entry is dropped and the new one is appended, so the order changes. Example: [A,
        // B] updated with A' gives [B, A'].
        val updated = userLoyaltyMethods.filter { it.type != method.type } + method
        userLoyaltyMethods = updated
        // The field is set first, so lookups work at once. The posted value reaches
        // loyaltyListObserver later and syncs any selected item of that type to the new method.
        userLoyaltyPaymentMethodListState.postValue(ResourceWrapper.success(updated))
    }

    /**
     * An OTP-validated account needs the linkage flow until its method has been received.
     */
    suspend fun isLoyaltyRequiresOTP(loyaltyType: String): Boolean =
        walletLoyalty(loyaltyType).isRequiredOTPValidate && userLoyaltyMethod(loyaltyType) == null

    // A PIN is needed only when the account status equals the PIN-required value and no usable
    // method has been received for that type yet.
    suspend fun isLoyaltyRequiresPin(loyaltyType: String): Boolean =
        walletLoyalty(loyaltyType).accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL_PIN_REQUIRED.value &&
                userLoyaltyMethod(loyaltyType) == null

    /**
     * A limited loyalty, a remaining amount under the loyalty's minimum and a loyalty balance
     * under that minimum each show their dialog and give false.
     */
    suspend fun isLoyaltyUsableOrFail(
        loyaltyType: String,
        showTransactionLimited: suspend (String, UserLoyaltyPaymentMethod) -> Unit,
        showBelowMinimum: suspend (Int, UserLoyaltyPaymentMethod) -> Unit,
        showInsufficientBalance: suspend (Int, UserLoyaltyPaymentMethod) -> Unit
    ): Boolean {
        // A type with no usable method gives false without showing any dialog.
        val method = userLoyaltyMethod(loyaltyType) ?: return false
        val transactionLimited = method.transactionLimited
        if (!transactionLimited.isNullOrEmpty()) {
            showTransactionLimited(transactionLimited, method)
            return false
        }
        // Example: amount 10000 and another loyalty already redeeming 7000 gives remaining 3000.
        // With minCents 5000 that is below the minimum, so showBelowMinimum gets 3000.
        val remaining = remainingAmountWithout(loyaltyType)
        // A null minimum counts as 0, so only the remaining > 0 and balance > 0 rules apply.
        val minCents = method.minCents ?: 0
        if (remaining < minCents) {
            showBelowMinimum(remaining, method)
            return false
        }
        // Example: minCents 1000, remaining 3000 and method value 500 fail here, and the dialog
        // receives max(1000, 3000) = 3000.
        if (method.value <= 0 || method.value < minCents) {
            showInsufficientBalance(max(minCents, remaining), method)
            return false
        }
        return true
    }

    // Leaves out the given loyalty's own redemption so that editing it sees everything it could
    // cover. Example: amount 10000, A 4000 and B 3000 give 7000 without A, never below 0.
    private fun remainingAmountWithout(loyaltyType: String): Int =
        max(0, inputPaymentInfo.amount - selectedLoyalties.filter { it.loyaltyType != loyaltyType }
            .sumOf { it.selection.redeemedCents })

    // A method without a unit is shown in Points.
    private fun unitDenomination(method: UserLoyaltyPaymentMethod) = method.unit ?: "Points"

    suspend fun prepareInputArgForEditingNewLoyalty(
        loyaltyType: String,
        inputLoyalty: UserLoyaltyPaymentMethod?
    ): EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg {
        // A method just received through PIN or OTP is cached first, which also posts the updated
        // list, before it is used below.
        inputLoyalty?.let { updateCachedUserLoyaltyPaymentMethodOnPinOrOTPEntrySuccessFul(it) }
        // Falls back to the cached method. If neither exists this throws IllegalArgumentException.
        val method = requireNotNull(inputLoyalty ?: userLoyaltyMethod(loyaltyType)) {
            "Loyalty $loyaltyType is not usable for this payment"
        }
        // Both zeros stand for nothing redeemed yet, in currency and in points, for a loyalty that
        // is not selected yet.
        return EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg(
            method,
            walletLoyalty(loyaltyType),
            0,
            0,
            remainingAmountWithout(loyaltyType),
            unitDenomination(method)
        )
    }

    suspend fun prepareInputArgForEditingExistingLoyalty(loyaltyType: String): EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg {
        // A type that is not selected is edited as a new loyalty with no input method.
        val item = selectedLoyalties.firstOrNull { it.loyaltyType == loyaltyType }
            ?: return prepareInputArgForEditingNewLoyalty(loyaltyType, null)
        val method = item.info.userLoyaltyPaymentMethod
        // Prefills the sheet with the current redemption. The wallet info comes from the item
        // stored when it was selected, not from a fresh balance.
        return EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg(
            method,
            item.info.walletBalanceLoyalty,
            item.selection.redeemedCents,
            item.selection.redeemedPoints,
            remainingAmountWithout(loyaltyType),
            unitDenomination(method)
        )
    }

    suspend fun prepareInputArgForLoyaltyLinkageWithOTP(loyaltyType: String): LoyaltyAccountLinkageDialogFragment.InputArg =
        LoyaltyAccountLinkageDialogFragment.InputArg(walletLoyalty(loyaltyType), inputPaymentInfo.paymentRefNum)

    suspend fun prepareInputArgForEditingNewLoyaltyWithPin(loyaltyType: String): InputLoyaltyPinDialogFragment.InputArg =
        InputLoyaltyPinDialogFragment.InputArg(inputPaymentInfo.paymentRefNum, walletLoyalty(loyaltyType))

    /**
     * Every linked loyalty that this payment allows, marked when already selected and when its
     * value reaches its minimum.
     */
    suspend fun resolveAvailableLoyaltyPaymentMethods(): List<AddLoyaltyPaymentMethodsBottomSheetFragment.UIAvailableLoyaltyItem> {
        // Computed before the balance fetch. It throws if initWith has not run.
        val allowedTypes = allowedLoyaltyTypes()
        val balance = try {
            fetchWalletBalance()
        } catch (e: Exception) {
            // Add's coroutine has no error handler, so a failed balance would end the app: the page
            // shows the failure instead, and the coroutine ends cancelled, so no sheet opens.
            errorEventStream.postError(e)
            throw CancellationException(e.message)
        }
        return balance.loyaltyInfo
            .filter { it.isLinked && allowedTypes.contains(it.type) }
            .map { loyalty ->
                val method = userLoyaltyMethod(loyalty.type)
                // The last flag compares the balance with the method's minimum, or with 0 when no
                // method exists, so a loyalty without a received method always passes. A null icon
                // becomes an empty string.
                AddLoyaltyPaymentMethodsBottomSheetFragment.UIAvailableLoyaltyItem(
                    loyalty.type,
                    loyalty.title,
                    loyalty.iconUrl ?: "",
                    isLoyaltyAlreadySelected(loyalty.type),
                    loyalty.isSupplementary,
                    loyalty.amountInCents >= (method?.minCents ?: 0)
                )
            }
    }

    fun onRemoveLoyaltyItem(loyaltyType: String) {
        // Removing goes through the same asynchronous path as editing, so the flags are recomputed
        // too.
        updateLoyaltySelection(selectedLoyalties.filter { it.loyaltyType != loyaltyType })
    }

    fun onSelectOrEditLoyaltyItem(output: EditLoyaltyPaymentMethodsBottomSheetFragment.OutputSuccess) {
        // Builds the selected item from the method and wallet info the sheet returned, plus the
        // chosen currency and points amounts.
        val item = UISelectedLoyaltyItem(
            UISelectedLoyaltyItem.Info(output.argLoyaltyPaymentMethod, output.argWalletBalanceLoyalty),
            UISelectedLoyaltyItem.Selected(output.selectedAmountInCurrency, output.selectedAmountInPoints)
        )
        val updated = selectedLoyalties.toMutableList()
        val index = updated.indexOfFirst { it.loyaltyType == item.loyaltyType }
        // An edit replaces the item at its old position so the list order stays the same; a new
        // type is appended.
        if (index >= 0) updated[index] = item else updated.add(item)
        updateLoyaltySelection(updated)
    }

    private fun updateLoyaltySelection(updatedList: List<UISelectedLoyaltyItem>) {
        // Loading is posted synchronously, before the coroutine starts; only a failure inside it
        // turns into an error state.
        uiLoyaltyPaymentMethodListState.postLoading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                reselectLoyaltyWithUpdatedList(updatedList)
            } catch (e: Exception) {
                uiLoyaltyPaymentMethodListState.postError(e)
            }
        }
    }
    //endregion

    //region Non-loyalty and combined methods
    fun initWith(paymentInfo: PaymentInfo) {
        // Uses setValue rather than postValue, so it must run on the main thread. That makes
        // inputPaymentInfo readable as soon as initWith returns.
        paymentInfoLive.value = paymentInfo
        // A null userInfo leaves both the loyalty list and the card list empty.
        val loyaltyMethods = paymentInfo.userInfo?.loyaltyMethods ?: emptyList()
        userLoyaltyMethods = loyaltyMethods
        // Delivered at once to loyaltyListObserver. With nothing selected yet, the selection it
        // computes equals the current one, so no recomputation starts.
        userLoyaltyPaymentMethodListState.value = ResourceWrapper.success(loyaltyMethods)
        userCardListState.value = ResourceWrapper.success(paymentInfo.userInfo?.availableCards ?: emptyList())
    }

    // When the card state holds no data, no cards are offered.
    private fun userCards(): List<UserCard> = userCardListState.value?.data ?: emptyList()

    // Returns the first item with that method, or null when the list is null or has no match.
    private fun combinationItem(paymentMethod: String): PaymentCombinationItem? =
        inputPaymentInfo.paymentCombinationList?.firstOrNull { it.paymentMethod == paymentMethod }

    // Wallet and CashBack under PrestoPay show a localized alias and the user's own balance. Every
    // other method gets the remaining amount as its balance.
    private fun createMethod(context: Context, item: PaymentCombinationItem, selected: Boolean): UIPaymentMethod =
        when {
            item.isPrestoPay() && item.paymentMethod == "Wallet" -> UIPaymentMethod(
                selected, item.imageUrl, context.getString(R.string.payment_wallet_alias),
                item.groupType, item.paymentMethod, null, user.walletBalance
            )
            item.isPrestoPay() && item.paymentMethod == "CashBack" -> UIPaymentMethod(
                selected, item.imageUrl, context.getString(R.string.payment_cashback_alias),
                item.groupType, item.paymentMethod, null, user.cashbackBalance
            )
            else -> UIPaymentMethod(
                selected, item.imageUrl, item.displayName, item.groupType, item.paymentMethod, null,
                calcPaymentMethodRemainingAmount()
            )
        }

    // Both the group and the method are Card, and the card object is attached so that toPayment
    // can read its type and reference number.
    private fun createCardMethod(card: UserCard, selected: Boolean) = UIPaymentMethod(
        selected, null, card.displayName, "Card", "Card", card, calcPaymentMethodRemainingAmount()
    )

    /**
     * Picks the method that the validation rule names first for this payment.
     */
    fun autoSelectDefaultPaymentMethods(context: Context) {
        // The flags are recomputed first, with the current selection and the cached balance,
        // before the default method is chosen.
        uiNonLoyaltyPaymentMethodState.postLoading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val balance = fetchWalletBalance()
                updateLoyaltyFlags(selectedLoyalties, balance)
                val paymentInfo = inputPaymentInfo
                val allowedMethods = paymentInfo.allowedMethod ?: emptyList()
                // Each rule outcome maps to one candidate, and any of them can be null: no
                // combination item, no card, or no other allowed method. NONE is null directly.
                val method = when (NonLoyaltyPaymentMethodValidationRule.defaultPaymentMethodValidation(balance, paymentInfo)) {
                    NonLoyaltyPaymentMethodValidationRule.CREDITS -> combinationItem("CashBack")?.let { createMethod(context, it, true) }
                    NonLoyaltyPaymentMethodValidationRule.PRESTO_PAY -> combinationItem("Wallet")?.let { createMethod(context, it, true) }
                    NonLoyaltyPaymentMethodValidationRule.CARD -> userCards().firstOrNull()?.let { createCardMethod(it, true) }
                    // OTHER takes the first allowed combination item that is neither loyalty nor
                    // card, in list order.
                    NonLoyaltyPaymentMethodValidationRule.OTHER -> (paymentInfo.paymentCombinationList ?: emptyList())
                        .firstOrNull { it.groupType != "Loyalty" && it.paymentMethod != "Card" && allowedMethods.contains(it.paymentMethod) }
                        ?.let { createMethod(context, it, true) }
                    NonLoyaltyPaymentMethodValidationRule.NONE -> null
                }
                // A null candidate becomes AllNonLoyaltyPaymentMethodsUnavailableException
                // carrying the no-applicable-payments text, so the screen gets an error state
                // instead of a method.
                if (method == null) {
                    uiNonLoyaltyPaymentMethodState.postError(
                        AllNonLoyaltyPaymentMethodsUnavailableException(context.getString(R.string.payment_no_applicable_payments_dialog_desc))
                    )
                } else {
                    uiNonLoyaltyPaymentMethodState.postSuccess(method)
                }
            } catch (e: Exception) {
                uiNonLoyaltyPaymentMethodState.postError(e)
            }
        }
    }

    /**
     * Posts the selected non-loyalty method again with its balance refreshed from the user.
     */
    fun resetSelectedNonLoyaltyPaymentMethod() {
        // With no method selected this returns without posting.
        val current = uiNonLoyaltyPaymentMethodState.value?.data ?: return
        val balance = when {
            current.isWalletMethod() -> user.walletBalance
            current.isCreditsMethod() -> user.cashbackBalance
            else -> calcPaymentMethodRemainingAmount()
        }
        // Only the balance changes; the selection flag and labels are copied from the current
        // method.
        uiNonLoyaltyPaymentMethodState.postSuccess(current.copy(paymentMethodBalance = balance))
    }

    /**
     * Only a wallet or credits method short of the remaining amount needs a combined payment; the
     * list then holds the methods its combination allows, and a top-up of the shortfall.
     */
    fun buildCombinedPaymentList(context: Context, selectedMethod: UIPaymentMethod) {
        uiCombinedPaymentMethodsListState.postLoading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val remaining = calcPaymentMethodRemainingAmount()
                val isBalanceMethod = selectedMethod.isWalletMethod() || selectedMethod.isCreditsMethod()
                // Throwing here sends CombinedPaymentUnnecessaryException through the catch below,
                // so the combined list state ends in an error that means no combination is needed.
                if (!isBalanceMethod || selectedMethod.isBalanceSufficient(remaining)) {
                    balanceSufficient.set(true)
                    throw CombinedPaymentUnnecessaryException.INSTANCE
                }
                balanceSufficient.set(false)
                // A negative balance counts as 0. Example: remaining 10000 and wallet balance 6000
                // give a shortfall of 4000, while balance −500 gives 10000.
                val shortfall = remaining - max(0, selectedMethod.paymentMethodBalance)
                val allowedMethods = inputPaymentInfo.allowedMethod ?: emptyList()
                // The candidates come from the selected method's own allowedCombination. The
                // method itself and anything outside allowedMethod are skipped.
                val combinable = combinationItem(selectedMethod.paymentMethod)?.allowedCombination?.paymentMethods ?: emptyList()
                val list = mutableListOf<UIPaymentMethod>()
                combinable.filter { it != selectedMethod.paymentMethod && allowedMethods.contains(it) }.forEach { method ->
                    if (method == "Card") {
                        // One Card entry in the combination expands to one entry per saved card.
                        userCards().forEach { list.add(createCardMethod(it, false)) }
                    } else {
                        // Loyalty items and unknown methods are skipped, since loyalties are
                        // chosen in their own section.
                        combinationItem(method)?.takeIf { it.groupType != "Loyalty" }?.let { list.add(createMethod(context, it, false)) }
                    }
                }
                // The top-up entry always comes last and carries the shortfall as its amount; its
                // method name depends on whether wallet or credits fell short.
                if (selectedMethod.isWalletMethod()) {
                    list.add(UIPaymentMethod(false, null, context.getString(R.string.top_up_title), "PrestoPay", "Top Up E Money", null, shortfall))
                } else {
                    list.add(UIPaymentMethod(false, null, context.getString(R.string.credits_top_up_title), "PrestoPay", "Top Up Credits", null, shortfall))
                }
                uiCombinedPaymentMethodsListState.postSuccess(list)
            } catch (e: Exception) {
                uiCombinedPaymentMethodsListState.postError(e)
            }
        }
    }

    fun clearUICombinedPaymentMethodList() {
        // A success with null data clears the list without an error state.
        uiCombinedPaymentMethodsListState.postSuccess(null)
    }

    fun setSelectedCombinedPaymentList(selectedMethod: UIPaymentMethod) {
        val state = uiCombinedPaymentMethodsListState.value
        try {
            // selectCombinedPaymentMethod works on the state read just above. Only an
            // IllegalStateException from it becomes an error state here; other exceptions reach
            // the caller.
            uiCombinedPaymentMethodsListState.postSuccess(selectCombinedPaymentMethod(state, selectedMethod))
        } catch (e: IllegalStateException) {
            uiCombinedPaymentMethodsListState.postError(e)
        }
    }

    /**
     * Builds the payments to send (loyalties, the non-loyalty method, then the selected combined
     * method for the shortfall) and the summary rows that show them. A selected combined method
     * that covers the shortfall makes the balance sufficient, which enables Pay.
     */
    fun refreshFinalPaymentList(context: Context) {
        uiFinalPaymentListState.postLoading()
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val payments = mutableListOf<Payment>()
                val rows = mutableListOf<UIFinalPaymentListItem>()
                // Loyalties come first in the payments list, each with its cents, its points and
                // the unit of its method.
                selectedLoyalties.forEach { item ->
                    val method = item.info.userLoyaltyPaymentMethod
                    payments.add(Payment(item.loyaltyType, item.selection.redeemedCents, item.selection.redeemedPoints, method.unit, null, null, method.title))
                    rows.add(UIFinalPaymentListItem.parse(context, item))
                }
                // The loyalty redemptions are already subtracted, so a fully covered payment skips
                // both steps below.
                var remaining = calcPaymentMethodRemainingAmount()
                val nonLoyalty = uiNonLoyaltyPaymentMethodState.value?.data
                if (nonLoyalty != null && remaining > 0) {
                    val isShort = (nonLoyalty.isWalletMethod() || nonLoyalty.isCreditsMethod()) && !nonLoyalty.isBalanceSufficient(remaining)
                    // Example: remaining 7000 with a wallet holding 5000 gives a wallet part of
                    // 5000, leaving 2000 for the combined method. A wallet holding 8000 pays all
                    // 7000 instead.
                    val amount = if (isShort) min(remaining, max(0, nonLoyalty.paymentMethodBalance)) else remaining
                    payments.add(toPayment(nonLoyalty, amount))
                    rows.add(UIFinalPaymentListItem.parse(context, nonLoyalty, amount))
                    remaining -= amount
                }
                // Only the first selected entry of the combined list is used.
                val combined = uiCombinedPaymentMethodsListState.value?.data?.firstOrNull { it.isSelected }
                if (combined != null && remaining > 0) {
                    payments.add(toPayment(combined, remaining))
                    rows.add(UIFinalPaymentListItem.parse(context, combined, remaining))
                    // balanceSufficient changes only when a combined method is actually added;
                    // otherwise it keeps its earlier value.
                    balanceSufficient.set(combined.isBalanceSufficient(remaining))
                }
                // This is the list that currentPayments copies, so the PIN intent and
                // triggerPaymentAuthorise send exactly the last list built here.
                paymentsState.postValue(ResourceWrapper.success(payments))
                uiFinalPaymentListState.postSuccess(rows)
            } catch (e: Exception) {
                // On failure both the payments state and the row state get the same error.
                paymentsState.postValue(ResourceWrapper.error(e))
                uiFinalPaymentListState.postError(e)
            }
        }
    }

    // Points and unit are left null, and the card type and reference are filled only for card
    // methods.
    private fun toPayment(method: UIPaymentMethod, amount: Int) = Payment(
        method.paymentMethod, amount, null, null,
        if (method.isCard()) method.card?.cardType else null,
        if (method.isCard()) method.card?.cardRefNum else null,
        method.displayName
    )

    // A copy, so later rebuilds do not change a request already made. It is empty if no list has
    // been built.
    private fun currentPayments(): ArrayList<Payment> = ArrayList(paymentsState.value?.data ?: emptyList())
    //endregion

    //region Top up and cards
    /**
     * Reads the KYC status that the top-up screen needs, and the card top-up maintenance entry.
     */
    fun initPrestoPayTopUp(context: Context, topUpInputBalance: Int) {
        // The KYC call runs only at subscription, on the io scheduler.
        uiPrestoPayTopUpInitState.postLoading()
        compositeDisposable.add(
            Single.defer { apiModelUtil.accountKycStatus(user.loginToken).singleOrError() }
                .map {
                    // An unparsable response throws IllegalArgumentException, which reaches
                    // InitPrestoPayTopUpErrorRef.
                    val statusBean = requireNotNull(JsonObjectUtils.parseObject(it, VerificationStatusBean::class.java)) {
                        "Failed to parse VerificationStatusBean"
                    }
                    // The argument bundles the cached maintenance entry, the KYC status and the
                    // requested top-up amount.
                    PrestoPayTopUpArg(
                        AppUtils2.getMaintenanceItemFromACache(context, "DisableWalletTopUpAdyen"),
                        statusBean,
                        topUpInputBalance
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe(InitPrestoPayTopUpSuccessRef(uiPrestoPayTopUpInitState), InitPrestoPayTopUpErrorRef(uiPrestoPayTopUpInitState))
        )
    }

    /**
     * After a card was added, the user's cards are read again and offered as card methods.
     */
    fun updateUserCardList() {
        // The loading indicator and the card state are both set to loading before the request.
        loadingLive.notifyLoading()
        userCardListState.postValue(ResourceWrapper.loading())
        compositeDisposable.add(
            Single.defer { apiModelUtil.getCardsList(user.loginToken).singleOrError() }
                .map { JsonObjectUtils.parseArray(it, "cards", UserCard::class.java) ?: emptyList() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .subscribe({ cards ->
                    userCardListState.postValue(ResourceWrapper.success(cards))
                    // A successful fetch updates the card state first, then offers every card as
                    // an unselected method.
                    userCardsSuccess.postValue(cards.map { createCardMethod(it, false) })
                }, {
                    userCardListState.postValue(ResourceWrapper.error(it))
                    // A failure goes both to the card state and to the shared error stream.
                    errorEventStream.postError(it)
                })
        )
    }

    // A null otp is passed to the API unchanged, just like the two nulls beside it.
    fun getTokenizationInfo(otp: String?) {
        loadingLive.notifyLoading()
        // The doOnSuccess and doOnError steps below update this state before the subscriber's
        // references run.
        tokenizationInfoState.postValue(ResourceWrapper.loading())
        compositeDisposable.add(
            Single.defer { apiModelUtil.getTokenizationInfo(user.loginToken, null, null, otp).singleOrError() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { loadingLive.stopLoading() }
                .doOnSuccess { tokenizationInfoState.postValue(ResourceWrapper.success(it)) }
                .doOnError { tokenizationInfoState.postValue(ResourceWrapper.error(it)) }
                .subscribe(GetTokenizationInfoSuccessRef(tokenizationInfoSuccess), GetTokenizationInfoErrorRef(errorEventStream))
        )
    }
    //endregion

    //region Payment
    /**
     * The PIN screen receives the payment and the payments built for it, so it can authorise
     * them itself.
     */
    fun buildAuthenticationToolIntent(context: Context): Intent =
        MultiFactorAuthenticationActivity.getStartIntent(context, 2)
            .putExtra("mfaType", "PayMerchant")
            .putExtra("paymentInfo", inputPaymentInfo)
            .putExtra("selectedPaymentMethod", uiNonLoyaltyPaymentMethodState.value?.data?.paymentMethod)
            .putParcelableArrayListExtra("payments", currentPayments())

    // The response is serialized again and parsed into PaymentInfo. A null parse result throws
    // IllegalArgumentException into the chain's error consumer.
    private fun parsePaymentInfo(response: JSONObject): PaymentInfo =
        requireNotNull(JsonObjectUtils.parseObject(response.toJSONString(), PaymentInfo::class.java)) {
            "Failed to parse PaymentInfo"
        }

    /**
     * A wallet part is first checked against the remaining transaction limits.
     */
    fun triggerPaymentAuthorise(context: Context, otp: String?) {
        uiPaymentAuthoriseState.postLoading()
        // The payments and the details are taken synchronously when the call is made, so a later
        // refresh does not change this request.
        val payments = currentPayments()
        val paymentDetails = PaymentDetails.PaymentDetailsBuilder()
            .paymentRefNum(inputPaymentInfo.paymentRefNum)
            .payments(payments)
            .txnPin(otp)
            .build()
        val walletPayment = payments.firstOrNull { it.paymentMethod == "Wallet" }
        // With no Wallet part the check completes at once. Otherwise the limits are fetched at
        // subscription time and posted to transactionLimitLive.
        val limitCheck: Single<Unit> = if (walletPayment == null) Single.just(Unit) else
            Single.defer { apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError() }
                .map { limits ->
                    transactionLimitLive.postValue(limits)
                    // A non-null message throws PrestoPayTransactionLimitException, which skips
                    // the authorisation and reaches TriggerPaymentAuthoriseErrorRef.
                    PrestoPayTransactionLimitValidation.getTransactionLimitExceptionMsg(context, walletPayment, limits)
                        ?.let { throw PrestoPayTransactionLimitException(it) }
                    Unit
                }
        // flatMap starts the authorisation only after the limit check has succeeded. A successful
        // result is also posted to paymentResultState.
        compositeDisposable.add(
            limitCheck
                .flatMap { prestoPaymentApi.paymentAuthorise(user.loginToken, paymentDetails).singleOrError() }
                .map { parsePaymentInfo(it) }
                .doOnSuccess { paymentResultState.postValue(ResourceWrapper.success(it)) }
                .subscribeOn(Schedulers.io())
                .subscribe(TriggerPaymentAuthoriseSuccessRef(uiPaymentAuthoriseState), TriggerPaymentAuthoriseErrorRef(uiPaymentAuthoriseState))
        )
    }

    /**
     * Completes a 3DS authorisation with the values the redirect returned.
     */
    fun triggerPaymentAuthoriseComplete(md: String?, paResponse: String?) {
        uiPaymentAuthoriseState.postLoading()
        // Only the reference number and the two redirect values are sent; no payments are
        // included.
        val paymentDetails = PaymentDetails.PaymentDetailsBuilder()
            .paymentRefNum(inputPaymentInfo.paymentRefNum)
            .md(md)
            .paResponse(paResponse)
            .build()
        compositeDisposable.add(
            Single.defer { prestoPaymentApi.paymentAuthoriseComplete(user.loginToken, paymentDetails).singleOrError() }
                .map { parsePaymentInfo(it) }
                .doOnSuccess { paymentResultState.postValue(ResourceWrapper.success(it)) }
                .subscribeOn(Schedulers.io())
                .subscribe(TriggerPaymentAuthoriseCompleteSuccessRef(uiPaymentAuthoriseState), TriggerPaymentAuthoriseCompleteErrorRef(uiPaymentAuthoriseState))
        )
    }

    fun triggerPaymentQuery() {
        uiPaymentQueryState.postLoading()
        // Like authorisation, a successful query also updates paymentResultState.
        compositeDisposable.add(
            Single.defer { prestoPaymentApi.paymentQuery(user.loginToken, inputPaymentInfo.paymentRefNum).singleOrError() }
                .map { parsePaymentInfo(it) }
                .doOnSuccess { paymentResultState.postValue(ResourceWrapper.success(it)) }
                .subscribeOn(Schedulers.io())
                .subscribe(TriggerPaymentQuerySuccessRef(uiPaymentQueryState), TriggerPaymentQueryErrorRef(uiPaymentQueryState))
        )
    }

    fun triggerPaymentCancel() {
        uiPaymentCancelState.postLoading()
        // A cancel result goes only to uiPaymentCancelState and does not touch paymentResultState.
        compositeDisposable.add(
            Single.defer { prestoPaymentApi.paymentCancel(user.loginToken, inputPaymentInfo.paymentRefNum).singleOrError() }
                .map { parsePaymentInfo(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ uiPaymentCancelState.postSuccess(it) }, { uiPaymentCancelState.postError(it) })
        )
    }
    //endregion

    companion object {
        /**
         * Called by PaymentDetailsViewModelObserver whenever the usable loyalty list changes: a
         * selected loyalty that is no longer usable is dropped, and the rest are updated to the
         * new method.
         */
        @JvmStatic
        fun onLoyaltyListChanged(viewModel: PaymentDetailsViewModel, state: ResourceWrapper<List<UserLoyaltyPaymentMethod>>) {
            // Loading and error states are ignored, so the previous methods and selection stay as
            // they were.
            if (!state.isSuccessful) return
            val methods = state.data ?: emptyList()
            // The cache is replaced even when the selection ends up unchanged.
            viewModel.userLoyaltyMethods = methods
            val current = viewModel.selectedLoyalties
            // Example: selected [A, B] with new methods holding only A' gives [A updated to A']; B
            // is dropped because it has no usable method.
            val updated = current.mapNotNull { item ->
                methods.firstOrNull { it.type == item.loyaltyType }?.let { item.copy(info = item.info.copy(userLoyaltyPaymentMethod = it)) }
            }
            // Compared with equals. When nothing changed, for instance with an empty selection, no
            // recomputation starts.
            if (updated != current) {
                viewModel.updateLoyaltySelection(updated)
            }
        }
    }
}
