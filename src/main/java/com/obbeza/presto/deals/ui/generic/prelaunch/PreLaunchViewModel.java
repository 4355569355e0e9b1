package com.obbeza.presto.deals.ui.generic.prelaunch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfo2;
import com.obbeza.presto.deals.bean.MiniAppTncStatus;
import com.obbeza.presto.deals.bean.PendingTransactionDetail;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import collections.ListUtil;

import app.user.User;

import verification.LoadingLive;
import verification.PreLaunchStateLive;
import verification.VerificationLive;

/**
 * Runs the pre-launch verification pipeline: loads the mini-app metadata, then checks the
 * terms-and-conditions acceptance, the wallet's minimum balance and outstanding payments,
 * and posts the outcome.
 */
public class PreLaunchViewModel extends CompositeDisposableViewModel {

    private final User tokenProvider;
    private final ApiModelUtil walletRepository;
    private final PrestoPaymentApi queryRepository;
    private final Application application;

    public final PreLaunchStateLive stateLiveData;
    public final VerificationLive verificationResult;

    private String miniAppItemRefNum;
    private String masterMerchantRefNum;

    public PreLaunchViewModel(
            PreLaunchStateLive stateLiveData,
            VerificationLive verificationResult,
            User tokenProvider,
            ApiModelUtil walletRepository,
            PrestoPaymentApi queryRepository,
            Application application
    ) {
        this.stateLiveData = stateLiveData;
        this.verificationResult = verificationResult;
        this.tokenProvider = tokenProvider;
        this.walletRepository = walletRepository;
        this.queryRepository = queryRepository;
        this.application = application;
    }

    private void onVerificationError(Throwable error) {
        // A VerificationException carries the failing step's result for the UI. Network, parsing
        // or missing-mini-app failures all map to GENERAL_ERROR.
        if (error instanceof VerificationException) {
            verificationResult.postValue(((VerificationException) error).verification);
        } else {
            stateLiveData.postValue(PreLaunchState.GENERAL_ERROR);
        }
    }

    /**
     * The value is always TRUE from alwaysTrue, so only completion matters.
     */
    private void onVerificationSuccess(Boolean ignore) {
        stateLiveData.postValue(PreLaunchState.PROCEED);
    }

    /**
     * Composes the balance verification step by combining two async calls:
     * 1) mini-app metadata to derive the minimum balance
     * 2) live wallet balance to compare against that minimum
     */
    private Single<LoadingLive> balanceCheckStep() {

        // Fetches the mini-app list again instead of reusing the one loaded for the T&C step. A
        // failure of either call fails the balance step.
        Single<LoadingLive> balanceResult = Single.zip(
                loadMiniAppInfo(),
                JsonSingles.asMoshiSingle(walletRepository.getWalletBalance(tokenProvider.getLoginToken()), WalletBalance.class),
                PreLaunchViewModel::balanceComparison
        ).map(this::buildBalanceResult);

        return balanceResult;
    }

    /**
     * Ensures the incoming step result is verified before continuing. Throws specialized exception so the
     * error handler can surface a useful status to the UI.
     */
    private static <T> Single<T> requireVerified(LoadingLive preVerification, Single<T> nextStep) {
        // Throwing inside the flatMap mapper turns this into an error carrying preVerification.
        // nextStep has already been built but is only subscribed when the check passed.
        if (!preVerification.verified) {
            throw new VerificationException(preVerification);
        }
        return nextStep;
    }

    private Single<LoadingLive> outstandingCheckStep() {

        Single<LoadingLive> requirePendingPayment = JsonSingles.asMoshiSingle(
                queryRepository.paymentHistoryQuery(tokenProvider.getLoginToken(), masterMerchantRefNum),
                PendingTransactionDetail.class
        ).map(PreLaunchViewModel::buildOutstandingResult);

        return requirePendingPayment;
    }

    /**
     * Starts the verification pipeline with the mini-app lookup and its terms-and-conditions check.
     */
    private Single<LoadingLive> runVerificationSteps() {
        return loadMiniAppInfo().flatMap(this::tncCheckStep);
    }

    private static Pair<Boolean, Long> balanceComparison(MiniAppInfo2 minAppInfo, WalletBalance walletBalance) {

        long minimumBalance = minAppInfo.getMinimumBalance();
        // The spendable amount is money balance plus standard cash back. For example, 3000 + 500 =
        // 3500 against a minimum of 4000 is insufficient. A balance equal to the minimum passes.
        long currentBalance = walletBalance.getMoneyBalance() + walletBalance.getStandardCashBackAmount();

        boolean sufficientBalance = currentBalance >= minimumBalance;
        // The minimum travels with the flag so the result can show the required amount.
        return new Pair<>(sufficientBalance, minimumBalance);
    }

    @NonNull
    private MiniAppInfo2 findMiniAppInfo(List<MiniAppInfo2> data) throws IllegalStateException {
        MiniAppInfo2 found = ListUtil.find(data, this::matchesRefNum);
        if (null == found) {
            // No matching item is not a VerificationException, so it surfaces as GENERAL_ERROR.
            throw new IllegalStateException("No matching miniAppInfoItemRefNum for " + miniAppItemRefNum);
        } else return found;
    }

    /**
     * Requests the mini-app definition and surfaces only the slice needed for the verification steps.
     */
    private Single<MiniAppInfo2> loadMiniAppInfo() {
        return JsonSingles.asSingle(queryRepository.miniAppInfoList(), MiniAppInfo.class)
                .map(this::selectMiniAppInfo);
    }

    private Single<LoadingLive> tncCheckStep(MiniAppInfo2 miniAppInfo2) {

        if (miniAppInfo2.isTncRequired()) {

            return JsonSingles.asSingle(
                    queryRepository.miniAppTnCStatus(tokenProvider.getLoginToken(), miniAppInfo2.getRefNum()),
                    MiniAppTncStatus.class
            )
                    .map(status -> buildTncResult(miniAppInfo2, status));

        } else {
            // When T&C is not required, the step passes without a status request.
            return Single.just(new LoadingLive(VerificationType.TNC_ACCEPTED, true));
        }
    }

    private SingleSource<LoadingLive> balanceStep(LoadingLive result) throws Exception {
        return requireVerified(result, balanceCheckStep());
    }

    /**
     * Step: evaluate the outstanding payment check only after the balance step passes.
     */
    private SingleSource<LoadingLive> outstandingStep(LoadingLive result) throws Exception {
        return requireVerified(result, outstandingCheckStep());
    }

    /**
     * Step: checks the outstanding payment result, then completes the pipeline.
     */
    private SingleSource<Boolean> passthroughStep(LoadingLive result) throws Exception {
        // Only checks the outstanding result; a failure there stops the pipeline before PROCEED.
        return requireVerified(result, alwaysTrue());
    }

    private boolean matchesRefNum(MiniAppInfo2 s) {
        // Objects.equals tolerates a null ref number on either side without throwing.
        return Objects.equals(miniAppItemRefNum, s.getRefNum());
    }

    private MiniAppInfo2 selectMiniAppInfo(MiniAppInfo miniAppInfo) throws Exception {
        return findMiniAppInfo(miniAppInfo.getMiniAppInfoItemList());
    }

    private static LoadingLive buildTncResult(MiniAppInfo2 miniAppInfo2, MiniAppTncStatus status) throws Exception {
        return new LoadingLive(VerificationType.TNC_ACCEPTED, status.isAgreed(), miniAppInfo2.getTncLink());
    }

    private LoadingLive buildBalanceResult(Pair<Boolean, Long> balanceResult) throws Exception {
        // The Pair's components are nullable by type. These checks fail fast instead of unboxing
        // null below.
        Objects.requireNonNull(balanceResult.first);
        Objects.requireNonNull(balanceResult.second);

        return new LoadingLive(
                VerificationType.SUFFICIENT_BALANCE,
                balanceResult.first,
                AppUtils2.getCorrectAmountWithCurrency(application, balanceResult.second)
        );
    }

    private static LoadingLive buildOutstandingResult(PendingTransactionDetail pendingTransactionDetail) throws Exception {
        // Verified only when no pending transaction exists.
        return new LoadingLive(VerificationType.NO_OUTSTANDING, !pendingTransactionDetail.getPendingTransactionExists());
    }

    private Single<Boolean> alwaysTrue() {
        return Single.just(Boolean.TRUE);
    }

    /**
     * Runs the ordered verification pipeline:
     * metadata -> terms and conditions -> balance -> outstanding -> passthrough.
     * A failed check is posted as a verification result, any other failure as a general error;
     * success posts PROCEED.
     */
    public void executeVerification() {

        // Checked on the caller thread before LOADING is posted, so a missing init fails
        // immediately.
        Objects.requireNonNull(miniAppItemRefNum, "miniAppInfoItemRefNum must be set in init() of " + getClass().getSimpleName());
        Objects.requireNonNull(masterMerchantRefNum, "masterMerchantRefNum must be set in init() of " + getClass().getSimpleName());
        stateLiveData.postValue(PreLaunchState.LOADING);

        // Each flatMap receives the previous step's result and rejects it through requireVerified.
        // The first failed check skips all later requests. Deferral builds the chain at
        // subscription, on the io thread.
        Disposable disposable =
                Single.defer(this::runVerificationSteps)
                        .flatMap(this::balanceStep)
                        .flatMap(this::outstandingStep)
                        .flatMap(this::passthroughStep)
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onVerificationSuccess, this::onVerificationError);

        compositeDisposable.add(disposable);
    }

    /**
     * Captures identifiers required by the pipeline (mini-app and master merchant reference numbers).
     * Must be called before {@link #executeVerification()}.
     */
    public void init(String miniAppInfoItemRefNum, String masterMerchantRefNum) {
        this.miniAppItemRefNum = miniAppInfoItemRefNum;
        this.masterMerchantRefNum = masterMerchantRefNum;
    }

}
