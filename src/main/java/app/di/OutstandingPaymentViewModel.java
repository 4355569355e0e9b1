/*
 * Loads an outstanding payment together with the user's wallet balance, then publishes the
 * combined OutstandingPayment and a load state for the fragment. init stores which reference to
 * use; loadOutstanding then picks either the merchant-history query or the single-payment query.
 * Both paths feed subscribeOutstanding, which pairs the payment with the wallet balance. Success
 * posts the data and then SUCCESS, and any failure posts ERROR.
 */
package app.di;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.PendingTransactionDetail;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import common.android.arch.resource.ResourceState;
import common.android.rx.arch.CompositeDisposableViewModel;

import app.user.User;

import io.reactivex.disposables.Disposable;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public final class OutstandingPaymentViewModel extends CompositeDisposableViewModel {

    private final Application application;
    private final DateFormatter dateFormatter;
    public final DealsViewModel outstandingData;
    public final DealsStateHolder loadState;
    private String masterMerchantRefNum;
    private String paymentRefNum;
    private final PrestoPaymentApi paymentService;
    private String merchantNameOverride;
    private final ApiModelUtil walletRepository;
    private final User userSession;
    // The load in flight: the fragment consumes LOADING at once, so the guard also checks this.
    private Disposable loadRequest;

    OutstandingPaymentViewModel(Application application, User userSession, PrestoPaymentApi paymentService, ApiModelUtil walletRepository, DateFormatter dateFormatter, DealsViewModel outstandingData, DealsStateHolder loadState) {
        this.application = application;
        this.userSession = userSession;
        this.paymentService = paymentService;
        this.walletRepository = walletRepository;
        this.dateFormatter = dateFormatter;
        this.outstandingData = outstandingData;
        this.loadState = loadState;
    }

    private OutstandingPayment buildOutstanding(PaymentInfo paymentInfo, WalletBalance walletBalance) {
        return OutstandingPayment.render(this.application, this.masterMerchantRefNum, this.merchantNameOverride, this.dateFormatter, paymentInfo, walletBalance);
    }

    private static PaymentInfo parsePaymentInfo(JSONObject jsonObject) {
        return JsonObjectUtils.parseObject(jsonObject, PaymentInfo.class);
    }

    /**
     * Zips the payment Single with a wallet-balance request made with the same token, so nothing
     * is published until both succeed, and one failure fails the pair. Work is subscribed on the
     * io scheduler with no observeOn, so the callbacks run off the main thread and post their
     * values. The disposable is kept for the in-flight check in loadOutstanding.
     */
    private void subscribeOutstanding(String userToken, Single paymentInfoSingle) {
        Disposable subscribe = Single.zip(paymentInfoSingle, JsonSingles.asMoshiSingle(walletRepository.getWalletBalance(userToken), WalletBalance.class), (paymentInfo, walletBalance) -> buildOutstanding((PaymentInfo) paymentInfo, walletBalance)).subscribeOn(Schedulers.io()).subscribe(outstandingPayment -> this.onLoadSuccess((OutstandingPayment) outstandingPayment), throwable -> this.onLoadError((Throwable) throwable));
        this.loadRequest = subscribe;
        this.compositeDisposable.add(subscribe);
    }

    /**
     * outstandingData is left untouched here, so the last payment shown stays on screen after an
     * ERROR.
     */
    private void onLoadError(Throwable throwable) {
        this.loadState.postValue(ResourceState.ERROR);
    }

    private void onLoadSuccess(OutstandingPayment outstandingPayment) {
        this.outstandingData.postValue(outstandingPayment);
        this.loadState.postValue(ResourceState.SUCCESS);
    }

    /**
     * Merchant path: queries the payment history for the merchant, parses it as
     * PendingTransactionDetail and takes the PaymentInfo from getOutstandingVM.
     */
    private void loadPendingOutstanding(String merchantRef) {
        String userToken = this.userSession.getLoginToken();
        subscribeOutstanding(userToken, JsonSingles.asMoshiSingle(this.paymentService.paymentHistoryQuery(userToken, merchantRef), PendingTransactionDetail.class).map((detail) -> detail.getOutstandingVM()));
    }

    /**
     * Payment path: singleOrError fails if the query emits no item or more than one, and
     * onLoadError then reports ERROR.
     */
    private void loadOutstandingPayment(String paymentRef) {
        String userToken = this.userSession.getLoginToken();
        subscribeOutstanding(userToken, this.paymentService.outstandingPaymentQuery(userToken, paymentRef).map(jsonObject -> parsePaymentInfo(jsonObject)).singleOrError());
    }

    /**
     * Must be called before loadOutstanding; when both references are null, loadOutstanding
     * throws.
     */
    public void init(String masterMerchantRefNum, String paymentRefNum, String merchantNameOverride) {
        this.masterMerchantRefNum = masterMerchantRefNum;
        this.paymentRefNum = paymentRefNum;
        this.merchantNameOverride = merchantNameOverride;
    }

    /**
     * Starts a load only if the state is not LOADING and no request is live; for example, a
     * pull-to-refresh while the onResume load is running does nothing. LOADING is set before the
     * query is chosen, and the master merchant reference is used when both references are set.
     */
    public void loadOutstanding() {
        if (ResourceState.LOADING != this.loadState.getValue()
                && (this.loadRequest == null || this.loadRequest.isDisposed())) {
            this.loadState.setValue(ResourceState.LOADING);
            String masterMerchantRef = this.masterMerchantRefNum;
            if (masterMerchantRef != null) {
                loadPendingOutstanding(masterMerchantRef);
                return;
            }
            String paymentRef = this.paymentRefNum;
            if (paymentRef != null) {
                loadOutstandingPayment(paymentRef);
                return;
            }
            throw new IllegalStateException("masterMerchantRefNum and paymentRefNum  is null in " + OutstandingPaymentViewModel.class.getSimpleName());
        }
    }
}
