/*
 * Fetches the logged-in user's wallet balance on the IO scheduler, parses it into a WalletBalance
 * and publishes its usable combined balance through combinedBalance. While the request runs,
 * status moves to LOADING, then to SUCCESS or ERROR. loadCurrentBalance is the only public entry,
 * and each subscription is added to the inherited compositeDisposable.
 */
package com.obbeza.presto.deals.ui.generic.insufficientbalance;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceState;

import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.user.User;

/**
 * Fetches the current combined usable balance and publishes it for rendering, while honoring the
 * loading/error/success lifecycle exposed by {@link #status}.
 */
public class GenericCombinedBalanceViewModel extends CompositeDisposableViewModel {

    private final ApiModelUtil walletRepository;
    private final User tokenProvider;

    public final MutableLiveData<Integer> combinedBalance = new MutableLiveData<>();

    public final ConsumableLiveData<ResourceState> status = new ConsumableLiveData<>();

    public GenericCombinedBalanceViewModel(
            ApiModelUtil walletRepository,
            User tokenProvider
    ) {
        this.walletRepository = walletRepository;
        this.tokenProvider = tokenProvider;
    }

    private SingleSource<JSONObject> fetchWalletBalance() throws Exception {
        // Single.fromObservable succeeds only if the observable emits exactly one item; an empty
        // or multi-item stream becomes an error and reaches onBalanceError.
        return Single.fromObservable(walletRepository.getWalletBalance(tokenProvider.getLoginToken()));
    }

    private void onBalanceError(Throwable error) {
        status.postValue(ResourceState.ERROR);
    }

    private void onBalanceLoaded(JSONObject result) {
        // The fastjson object is serialized back to a string and re-parsed to obtain the typed
        // bean.
        WalletBalance balance = JsonObjectUtils.parseObject(result.toJSONString(), WalletBalance.class);
        combinedBalance.postValue(balance.getUsableCombinedBalance());
        status.postValue(ResourceState.SUCCESS);
    }

    public void loadCurrentBalance() {
        // Skips the call while a request is already in flight, so repeated taps do not stack
        // requests.
        if (ResourceState.LOADING != status.getValue()) {
            status.postValue(ResourceState.LOADING);

            // defer postpones the token lookup and repository call until subscription, so they run
            // on the IO thread and any exception thrown by fetchWalletBalance is delivered to
            // onBalanceError.
            Disposable disposable = Single.defer(this::fetchWalletBalance)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onBalanceLoaded, this::onBalanceError);

            compositeDisposable.add(disposable);
        }
    }

}
