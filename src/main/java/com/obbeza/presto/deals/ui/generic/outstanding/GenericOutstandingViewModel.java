/*
 * Loads one outstanding payment and the user's wallet balance in parallel, combines them into an
 * OutstandingViewState and posts it to outstandingState, with loadState tracking LOADING, SUCCESS
 * or ERROR. init must run first to store the reference numbers. loadOutstanding then fetches the
 * payment by master merchant reference when one is present, otherwise by payment reference. Both
 * paths produce a Single of PaymentInfo and share loadAndRender, which zips it with the balance
 * request on the IO scheduler.
 */
package com.obbeza.presto.deals.ui.generic.outstanding;

import static common.android.arch.resource.ResourceState.ERROR;
import static common.android.arch.resource.ResourceState.LOADING;
import static common.android.arch.resource.ResourceState.SUCCESS;

import android.app.Application;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.PendingTransactionDetail;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil;
import com.obbeza.presto.deals.utils.OutstandingDataSource;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.user.User;

public final class GenericOutstandingViewModel extends CompositeDisposableViewModel {

    private final User tokenProvider;

    private final PrestoPaymentApi queryRepository;

    private final ApiModelUtil walletRepository;

    private final OutstandingDataSource dataSource;

    private final Application application;

    /**
     * The three references are set only by init; the first two choose the loading path, and
     * masterMerchantRefNum and pendingRef are also passed into the rendered state.
     */
    @Nullable
    private String paymentRefNum;

    @Nullable
    private String masterMerchantRefNum;

    @Nullable
    private String pendingRef;

    public final OutstandingLive outstandingState;

    public final BaseFragment loadState;

    GenericOutstandingViewModel(
            Application application,
            User tokenProvider,
            PrestoPaymentApi queryRepository,
            ApiModelUtil walletRepository,
            OutstandingDataSource dataSource,
            OutstandingLive outstandingState,
            BaseFragment loadState
    ) {

        this.application = application;
        this.tokenProvider = tokenProvider;
        this.queryRepository = queryRepository;
        this.walletRepository = walletRepository;
        this.dataSource = dataSource;
        this.outstandingState = outstandingState;
        this.loadState = loadState;
    }

    private OutstandingViewState buildViewModel(PaymentInfo paymentInfo, WalletBalance walletBalance) {

        // Runs on the IO thread inside the zip, reading the reference fields as they stand when
        // both results arrive.
        return OutstandingViewState.render(
                application,
                masterMerchantRefNum,
                pendingRef,
                dataSource,
                paymentInfo,
                walletBalance
        );
    }

    private static PaymentInfo parsePaymentInfo(JSONObject result) throws Exception {
        return MoshiJsonLibUtil.parseObject(result, PaymentInfo.class);
    }

    private void loadAndRender(String loginToken, Single<PaymentInfo> paymentSingle) {
        // Both requests are subscribed together. The view state is built only when both succeed,
        // and a failure in either one goes to onRenderError.
        Disposable disp = Single.zip(
                paymentSingle,
                JsonSingles.asMoshiSingle(walletRepository.getWalletBalance(loginToken), WalletBalance.class),
                this::buildViewModel
        ).subscribeOn(Schedulers.io())
                .subscribe(this::onRenderSuccess, this::onRenderError);

        compositeDisposable.add(disp);
    }

    private void onRenderError(Throwable error) {
        loadState.postValue(ERROR);
    }

    private void onRenderSuccess(OutstandingViewState details) {
        outstandingState.postValue(details);
        loadState.postValue(SUCCESS);
    }

    private void loadByMasterRef(String masterMerchantRefNum) {

        String loginToken = tokenProvider.getLoginToken();

        // The payment history response is parsed as a PendingTransactionDetail, and its
        // outstanding PaymentInfo becomes the payment half of the zip.
        loadAndRender(
                loginToken,
                JsonSingles.asMoshiSingle(queryRepository.paymentHistoryQuery(loginToken, masterMerchantRefNum), PendingTransactionDetail.class)
                        .map(PendingTransactionDetail::getOutstandingVM)
        );

    }

    private void loadByPaymentRef(String paymentRefNum) {

        String loginToken = tokenProvider.getLoginToken();

        // singleOrError turns an empty response stream, or one with more than one item, into an
        // error, so loadState ends at ERROR.
        Single<PaymentInfo> paymentInfoObservable = queryRepository.outstandingPaymentQuery(loginToken, paymentRefNum)
                .map(GenericOutstandingViewModel::parsePaymentInfo)
                .singleOrError();

        loadAndRender(loginToken, paymentInfoObservable);

    }

    public void init(@Nullable String masterMerchantRefNum, @Nullable String paymentRefNum, @Nullable String pendingRef) {
        this.masterMerchantRefNum = masterMerchantRefNum;
        this.paymentRefNum = paymentRefNum;
        this.pendingRef = pendingRef;
    }

    public void loadOutstanding() {
        // Ignores calls while a load is in flight.
        if (LOADING != loadState.getValue()) {
            loadState.postValue(LOADING);
            // When both references are set, the master merchant reference wins.
            if (null != masterMerchantRefNum) {
                loadByMasterRef(masterMerchantRefNum);
            } else if (null != paymentRefNum) {
                loadByPaymentRef(paymentRefNum);
            } else {
                // Thrown synchronously on the caller's thread after LOADING has been posted, not
                // routed through onRenderError.
                throw new IllegalStateException(
                        "masterMerchantRefNum and paymentRefNum " +
                                " is null in " + GenericOutstandingViewModel.class.getSimpleName()
                );
            }
        }
    }

}
