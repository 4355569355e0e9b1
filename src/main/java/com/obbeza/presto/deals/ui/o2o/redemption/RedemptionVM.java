/*
 * Keeps the O2O flow's state in LiveData. The order list and the voucher details each load through
 * their own fetch(). That fetch() wraps an O2OApi call in checkAccessToken and checkedBody, then
 * posts loading, a value or an error. Choosing an order through input.selectedOrderLive marks the
 * details stale and clears the picks. prepareRequest copies the order, details and picks into
 * requestLive, and executeRedemption reads requestLive, so it must come after prepareRequest. All
 * network work subscribes on Schedulers.io(), and onCleared releases it.
 */
package com.obbeza.presto.deals.ui.o2o.redemption;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.orderlist.OrderListLive;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.OrderVoucherDetailsLive;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionResult;
import com.obbeza.presto.deals.ui.o2o.remote.O2OApi;
import com.obbeza.presto.deals.ui.o2o.remote.common.IStatusJson;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderListJson;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;
import com.obbeza.presto.deals.ui.o2o.remote.output.RedemptionJson;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.user.User;
import common.android.arch.resource.ResourceLiveData;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Shared by the O2O screens of one O2OActivity: the voucher order list, the chosen order's
 * vouchers, the vouchers picked for redemption, and the redemption itself (O2OApi, with the
 * mall access token refreshed first).
 */
public class RedemptionVM extends AndroidViewModel {

    /**
     * What the user picked: the order, then its vouchers.
     */
    public static class Input {
        public final MutableLiveData<UIOrderItem> selectedOrderLive = new MutableLiveData<>();
        public final SelectedVouchersLive selectedVouchersLive = new SelectedVouchersLive();
    }

    /**
     * Holds the redemption outcome; its state drives the confirmation screen.
     */
    public static class RedemptionResultLive extends ResourceLiveData<UIRedemptionResult> {
        /**
         * checkAccessToken is reached here through the ResourceLiveData hierarchy.
         * executeRedemption goes through this method to wrap its call.
         */
        Single<Response<RedemptionJson.ResponseJson>> withAccessToken(User user, ApiModelUtil api,
                                                                      Single<Response<RedemptionJson.ResponseJson>> request) {
            return checkAccessToken(user, api, request);
        }
    }

    public final Input input = new Input();
    public final MutableLiveData<UIRedemptionRequest> requestLive = new MutableLiveData<>();
    public final RedemptionResultLive redemptionResultLive = new RedemptionResultLive();

    private final ApiModelUtil apiModelUtil;
    private final O2OApi o2oApi;
    private final User user;
    private final RemoteConfigRepository remoteConfig;
    /**
     * Only the redemption subscription goes in here. Each fetch() returns its Disposable to its
     * own caller, and onCleared also calls clearDisposable on both loaders.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final OrderListLive orderListLive = new OrderListLive() {
        @Override
        public Disposable fetch() {
            postLoading();
            // The call is deferred, so authorization() reads the token only when the call is
            // subscribed, after checkAccessToken has had its turn. A header built eagerly would
            // carry the older token.
            Single<Response<OrderListJson>> request = Single.defer(() -> o2oApi.getOrdersWithVouchers(
                    authorization(), user.getPrestoMallId(), O2OApi.ORDER_TYPE_VOUCHER, O2OApi.ORDER_LIST_LIMIT, 0));
            Single<Response<OrderListJson>> withToken = checkAccessToken(user, apiModelUtil, request);
            // The reply passes through checkedBody, which turns a bad reply into an error. render
            // then maps the JSON to UI data, and the result or the error is posted back.
            return withToken
                    .flatMap(RedemptionVM::checkedBody)
                    .map(OrderListLive::render)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postValue, this::postRemoteError);
        }
    };

    public final OrderVoucherDetailsLive voucherDetailsLive = new OrderVoucherDetailsLive() {
        @Override
        public Disposable fetch() {
            postLoading();
            // An order must be chosen before fetch(). It is captured now, so a later change does
            // not affect this request.
            UIOrderItem order = input.selectedOrderLive.getValue();
            Single<Response<OrderVoucherDetailJson>> request = Single.defer(() -> o2oApi.getVoucherDetail(
                    authorization(), user.getPrestoMallId(), order.orderNo));
            Single<Response<OrderVoucherDetailJson>> withToken = checkAccessToken(user, apiModelUtil, request);
            return withToken
                    .flatMap(RedemptionVM::checkedBody)
                    .flatMap(json -> {
                        // Merchant details from remote config are added before rendering. If this
                        // step fails, the whole fetch ends as a remote error.
                        Single<OrderVoucherDetailJson> merchant = setRelatedMerchantDetails(remoteConfig, json, order);
                        return merchant;
                    })
                    .map(OrderVoucherDetailsLive::render)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::postValue, this::postRemoteError);
        }
    };

    /**
     * Another order means other vouchers: its details are fetched anew and the picks start empty.
     */
    private final Observer<UIOrderItem> orderChangeObserver = order -> {
        voucherDetailsLive.markStale();
        // A new empty map is set rather than the old one being cleared, so observers get a fresh
        // value.
        input.selectedVouchersLive.setValue(new HashMap<>());
    };

    public RedemptionVM(@NonNull Application application, ApiModelUtil apiModelUtil, O2OApi o2oApi,
                        User user, RemoteConfigRepository remoteConfig) {
        super(application);
        this.apiModelUtil = apiModelUtil;
        this.o2oApi = o2oApi;
        this.user = user;
        this.remoteConfig = remoteConfig;
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        input.selectedOrderLive.observeForever(orderChangeObserver);
    }

    /**
     * Freezes what the confirmation screen shows and redeems: the chosen order, its details and
     * the picked vouchers, with the merchant that will accept them.
     */
    public void prepareRequest(String merchantCode, String sellerMemNo, boolean isManual) {
        // Details are kept only while voucherDetailsLive holds a UIOrderVoucherDetails. Any other
        // state puts null in the request.
        requestLive.setValue(new UIRedemptionRequest(
                input.selectedOrderLive.getValue(),
                voucherDetailsLive.getValue() instanceof UIOrderVoucherDetails
                        ? voucherDetailsLive.getValue() : null,
                input.selectedVouchersLive.getFinalValues(),
                merchantCode,
                sellerMemNo,
                isManual));
    }

    /**
     * Redeems the prepared request; the outcome arrives in redemptionResultLive.
     */
    public void executeRedemption() {
        // prepareRequest must run first, because request is dereferenced right away.
        UIRedemptionRequest request = requestLive.getValue();
        RedemptionJson body = new RedemptionJson();
        body.merchantCd = request.merchantCode;
        body.sellerMemNo = request.sellerMemNo;
        body.mallId = user.getPrestoMallId();
        body.orderNo = request.orderItem.orderNo;
        // The flag is sent as text, so true becomes "true".
        body.isManual = String.valueOf(request.isManual);
        // Each picked voucher becomes one entry with its code and id, in the order getFinalValues
        // returns them. The list is sized up front.
        List<RedemptionJson.EVoucherJson> evouchers = new ArrayList<>(request.voucherItems.size());
        for (UIVoucherItem item : request.voucherItems) {
            RedemptionJson.EVoucherJson voucher = new RedemptionJson.EVoucherJson();
            voucher.eVoucherCode = item.evoucherCode;
            voucher.eVoucherId = item.evoucherId;
            evouchers.add(voucher);
        }
        body.evouchers = evouchers;

        // Loading is posted before the call is subscribed, so the confirmation screen reacts
        // before the network replies.
        redemptionResultLive.postLoading();
        Single<Response<RedemptionJson.ResponseJson>> call = Single.defer(() -> o2oApi.postRedemption(authorization(), body));
        // Adding this subscription to disposables lets onCleared cancel a redemption that is still
        // running.
        disposables.add(redemptionResultLive.withAccessToken(user, apiModelUtil, call)
                .flatMap(RedemptionVM::checkedBody)
                .subscribeOn(Schedulers.io())
                .subscribe(json -> redemptionResultLive.postValue(new UIRedemptionResult(request.orderItem, request.voucherDetail)),
                        redemptionResultLive::postRemoteError));
    }

    private String authorization() {
        // The current mall access token is read on each call, so a refreshed token is picked up.
        return "Bearer " + user.getPrestoMallAccessToken();
    }

    /**
     * A failed HTTP reply or a status other than 200 becomes an error carrying the server's
     * message.
     */
    private static <J extends IStatusJson> Single<J> checkedBody(Response<J> response) {
        // A non-2xx reply or an empty body becomes an IOException with the HTTP message. Otherwise
        // O2OUtils.toObservable checks the body's status. Its first item only gates the result,
        // and the body itself is passed on. An observable that emits nothing fails through
        // firstOrError.
        J body = response.body();
        if (!response.isSuccessful() || body == null) {
            return Single.error(new IOException(response.message()));
        }
        return O2OUtils.toObservable(body).firstOrError().map(json -> body);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Nothing else would detach this forever observer. Clearing the disposables stops calls
        // still in flight from posting after the view model is gone.
        input.selectedOrderLive.removeObserver(orderChangeObserver);
        disposables.clear();
        orderListLive.clearDisposable();
        voucherDetailsLive.clearDisposable();
    }
}
