/*
 * Runs the pre-launch checks for one mini app as a single RxJava chain and reports the outcome
 * through two posted values. The caller must call init with both reference numbers before
 * executeVerification. The chain checks terms acceptance, then wallet balance, then pending
 * transactions. Each step starts only if the previous result passed. A failed result is thrown as
 * a VerificationException and posted to verificationLiveData, any other error becomes
 * GENERAL_ERROR, and passing all three checks posts PROCEED.
 */
package app.prelaunch;

import android.app.Application;

import app.user.User;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.bean.MiniAppAgreement;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.PendingTransactionDetail;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.ui.generic.prelaunch.PreLaunchState;
import com.obbeza.presto.deals.ui.generic.prelaunch.VerificationException;
import com.obbeza.presto.deals.ui.generic.prelaunch.VerificationType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;
import common.android.rx.arch.CompositeDisposableViewModel;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.core.util.Pair;

import java.util.List;
import java.util.Objects;

public class PreLaunchVerificationViewModel extends CompositeDisposableViewModel {

    public final PreLaunchViewModelBase stateLiveData;
    public final PreLaunchModelBase verificationLiveData;
    private final User loginTokenProvider;
    private final ApiModelUtil walletRepository;
    private final PrestoPaymentApi dealsApiService;
    private final Application application;

    /**
     * Selects which entry of the mini app info list is checked, matched by equality against each
     * entry's ref number.
     */
    private String miniAppRefNum;
    /**
     * Sent with the payment history query that decides whether pending transactions exist.
     */
    private String masterMerchantRefNum;

    public PreLaunchVerificationViewModel(PreLaunchViewModelBase stateLiveData, PreLaunchModelBase verificationLiveData, User loginTokenProvider, ApiModelUtil walletRepository, PrestoPaymentApi dealsApiService, Application application) {
        this.stateLiveData = stateLiveData;
        this.verificationLiveData = verificationLiveData;
        this.loginTokenProvider = loginTokenProvider;
        this.walletRepository = walletRepository;
        this.dealsApiService = dealsApiService;
        this.application = application;
    }

    public void init(String miniAppRefNum, String masterMerchantRefNum) {
        this.miniAppRefNum = miniAppRefNum;
        this.masterMerchantRefNum = masterMerchantRefNum;
    }

    public void executeVerification() {
        // Both checks throw in the caller's thread before LOADING is posted, so a missing init
        // call never reaches handleError.
        Objects.requireNonNull(miniAppRefNum, "miniAppInfoItemRefNum must be set in init() of " + getClass().getSimpleName());
        Objects.requireNonNull(masterMerchantRefNum, "masterMerchantRefNum must be set in init() of " + getClass().getSimpleName());

        stateLiveData.postValue(PreLaunchState.LOADING);

        // defer builds the first request only at subscription, so the network calls start on the
        // io thread chosen by subscribeOn rather than in the caller. Each flatMap receives the
        // previous result and either starts the next check or throws. For example, an unaccepted
        // terms result skips the balance and pending checks entirely.
        Disposable disposable = Single.defer(PreLaunchVerificationViewModel.this::checkTncRequirement)
                .flatMap(this::verifyBalance)
                .flatMap(this::verifyNoOutstanding)
                .flatMap(this::verifyAlwaysPass)
                .subscribeOn(Schedulers.io())
                .subscribe(this::markVerificationPassed, this::handleError);

        // Keeping the subscription in the inherited compositeDisposable lets it be disposed
        // together with the other subscriptions held there.
        compositeDisposable.add(disposable);
    }

    /**
     * A VerificationException carries the failing result, so the screen learns which check failed.
     * Network, parsing or missing-entry errors carry no result and fall back to GENERAL_ERROR.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof VerificationException) {
            verificationLiveData.postValue(((VerificationException) throwable).verification);
        } else {
            stateLiveData.postValue(PreLaunchState.GENERAL_ERROR);
        }
    }

    /**
     * The Boolean from alwaysTrue is ignored; reaching here means all three checks passed.
     */
    private void markVerificationPassed(Boolean v) {
        stateLiveData.postValue(PreLaunchState.PROCEED);
    }

    private Single<VerificationResult> checkTncRequirement() {
        return fetchMiniAppInfoList()
                .flatMap(this::checkTncStatus);
    }

    /**
     * Combines the mini app entry, fetched again here, with the wallet balance, and turns the
     * computed pair into a SUFFICIENT_BALANCE result.
     */
    private Single<VerificationResult> checkSufficientBalance() {
        return Single.zip(fetchMiniAppInfoList(), JsonSingles.asMoshiSingle(walletRepository.getWalletBalance(loginTokenProvider.getLoginToken()), WalletBalance.class), PreLaunchVerificationViewModel::computeBalance)
                .map(this::buildBalanceResult);
    }

    /**
     * Queries payment history for the master merchant; buildOutstandingResult passes only when no
     * pending transaction exists.
     */
    private Single<VerificationResult> checkPendingTransactions() {
        return JsonSingles.asMoshiSingle(dealsApiService.paymentHistoryQuery(loginTokenProvider.getLoginToken(), masterMerchantRefNum), PendingTransactionDetail.class)
                .map(PreLaunchVerificationViewModel::buildOutstandingResult);
    }

    /**
     * Counts cash back together with the money balance. For example, money 300 plus cash back 50
     * against a minimum of 400 gives (false, 400). The minimum is returned as well so that a
     * failed result can show it.
     */
    private static Pair<Boolean, Long> computeBalance(MiniAppInfo info, WalletBalance balance) {
        final long minimumBalance = info.getMinimumBalance();
        final boolean sufficient = balance.getMoneyBalance() + balance.getStandardCashBackAmount() >= minimumBalance;

        return new Pair<>(sufficient, minimumBalance);
    }

    /**
     * A list without a matching ref number throws IllegalStateException, which handleError reports
     * as GENERAL_ERROR rather than as a failed verification.
     */
    private MiniAppInfo findMiniAppInfo(List<MiniAppInfo> miniAppInfoList) {
        MiniAppInfo miniAppInfo = ListUtils.find(miniAppInfoList, this::matchesRefNum);
        if (miniAppInfo == null) {
            throw new IllegalStateException("No matching miniAppInfoItemRefNum for " + miniAppRefNum);
        }
        return miniAppInfo;
    }

    private Single<MiniAppInfo> fetchMiniAppInfoList() {
        return JsonSingles.asSingle(dealsApiService.miniAppInfoList(), MiniAppInfoList.class)
                .map(this::selectMiniAppInfo);
    }

    /**
     * Final step: once the pending check has passed it emits true, so the chain ends in
     * markVerificationPassed.
     */
    private SingleSource<Boolean> verifyAlwaysPass(VerificationResult verificationResult) {
        return requireVerified(verificationResult, alwaysTrue());
    }

    private SingleSource<VerificationResult> verifyNoOutstanding(VerificationResult verificationResult) {
        return requireVerified(verificationResult, checkPendingTransactions());
    }

    private SingleSource<VerificationResult> verifyBalance(VerificationResult verificationResult) {
        return requireVerified(verificationResult, checkSufficientBalance());
    }

    // Continues with the next check only when the previous one passed.
    private static <T> Single<T> requireVerified(VerificationResult verificationResult, Single<T> verificationSource) {
        // Throwing inside a flatMap mapper is caught by RxJava and delivered as onError, so the
        // exception reaches handleError.
        if (verificationResult.required) {
            return verificationSource;
        } else {
            throw new VerificationException(verificationResult);
        }
    }

    private static VerificationResult buildOutstandingResult(PendingTransactionDetail pendingTransactionDetail) {
        return new VerificationResult(VerificationType.NO_OUTSTANDING, !pendingTransactionDetail.getPendingTransactionExists());
    }

    private Single<VerificationResult> checkTncStatus(MiniAppInfo miniAppInfo) {
        // When terms are not required the check passes without a network call. Otherwise the
        // agreement status for this mini app decides, and the result carries the terms link for
        // display.
        if (miniAppInfo.isTncRequired()) {
            return JsonSingles.asSingle(dealsApiService.miniAppTnCStatus(loginTokenProvider.getLoginToken(), miniAppInfo.getRefNum()), MiniAppAgreement.class)
                    .map(tncStatus -> buildTncResult(miniAppInfo, tncStatus));
        } else {
            return Single.just(new VerificationResult(VerificationType.TNC_ACCEPTED, true));
        }
    }

    private static VerificationResult buildTncResult(MiniAppInfo miniAppInfo, MiniAppAgreement tncStatus) {
        return new VerificationResult(VerificationType.TNC_ACCEPTED, tncStatus.isAgreed(), miniAppInfo.getTncLink());
    }

    private VerificationResult buildBalanceResult(Pair<Boolean, Long> update) {
        // Pair fields are nullable, so requireNonNull guards the unboxing. The minimum is
        // formatted as a currency string using the application context.
        return new VerificationResult(VerificationType.SUFFICIENT_BALANCE, Objects.requireNonNull(update.first), AppUtils2.getCorrectAmountWithCurrency(application, Objects.requireNonNull(update.second)));
    }

    private MiniAppInfo selectMiniAppInfo(MiniAppInfoList miniAppInfoList) {
        return findMiniAppInfo(miniAppInfoList.getMiniAppInfoItemList());
    }

    private Single<Boolean> alwaysTrue() {
        return Single.just(true);
    }

    /**
     * Objects.equals tolerates entries whose ref number is null.
     */
    private boolean matchesRefNum(MiniAppInfo miniAppInfo) {
        return Objects.equals(miniAppRefNum, miniAppInfo.getRefNum());
    }
}
