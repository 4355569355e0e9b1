/*
 * Runs a password change for the UI and reports it through a LiveData of ResourceWrapper states:
 * loading, then success or error. updatePassword declines to start while a change is in progress,
 * posts loading, then subscribes on the io scheduler to a deferred chain. That chain calls the
 * repository and maps any response to true. Both result handlers clear the in-flight flag before
 * posting, and each subscription is held in the inherited compositeDisposable.
 */
package com.obbeza.presto.deals.ui.account.settings.changepassword;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.UpdatePasswordRequest;
import com.obbeza.presto.deals.utils.ApiModelUtil;

import common.android.arch.resource.ResourceWrapper;
import ui.changepassword.ChangePasswordLiveData;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChangePasswordViewModel extends CompositeDisposableViewModel {

    private final ApiModelUtil repository;

    public final ChangePasswordLiveData passwordState;

    /**
     * Closes the gap left by postValue, which updates the LiveData asynchronously: a second call
     * made before the loading state lands still sees the old value, so this flag is what rejects
     * it.
     */
    private final AtomicBoolean updateInFlight = new AtomicBoolean(false);

    public ChangePasswordViewModel(ApiModelUtil repository, ChangePasswordLiveData passwordState) {
        this.repository = repository;
        this.passwordState = passwordState;
    }

    private Single<Boolean> updatePasswordObservable(String op, UpdatePasswordRequest nP) {

        return Single.defer(() -> requestPasswordUpdate(op, nP))
                .flatMap(ChangePasswordViewModel::toBooleanResult);

    }

    private SingleSource<JSONObject> requestPasswordUpdate(String oP, UpdatePasswordRequest nP) throws Exception {

        // Single.fromObservable signals an error if the repository's observable completes empty or
        // emits more than one item, so the update must emit exactly one response.
        return Single.fromObservable(repository.updateOPPassword(oP, nP));

    }

    /**
     * Ignores the response body: any emitted JSON counts as success, so failure reaches the UI
     * only through the error path.
     */
    private static SingleSource<Boolean> toBooleanResult(JSONObject json) throws Exception {
        return Single.just(true);
    }

    private SingleSource<Boolean> createPasswordUpdateSource(String op, UpdatePasswordRequest nP) throws Exception {

        return updatePasswordObservable(op, nP);

    }

    /**
     * Clears the flag before posting, so a retry issued from the error state is accepted.
     */
    private void postError(Throwable t) {
        updateInFlight.set(false);
        passwordState.postValue(ResourceWrapper.error(t));
    }

    private void postSuccess(boolean success) {
        updateInFlight.set(false);
        passwordState.postValue(ResourceWrapper.success(success));
    }


    public void updatePassword(String op, UpdatePasswordRequest nP) {
        //先检查一下当前的状态
        ResourceWrapper state = (ResourceWrapper) passwordState.getValue();

        //如果正在 loading, 则直接返回， 总之是不需要触发任何更新的.
        // check loading
        if (state != null && state.isLoading()) return;
        // compareAndSet claims the flag atomically, so only one of two racing calls gets past this
        // line and posts loading.
        if (!updateInFlight.compareAndSet(false, true)) return;
        // set loading state
        passwordState.postValue(ResourceWrapper.loading());

        // load data and post succ/fail
        Disposable disposable = Single.defer(() -> createPasswordUpdateSource(op, nP))
                .subscribeOn(Schedulers.io())
                .subscribe(success -> postSuccess(success),
                        throwable -> postError(throwable));

        // Added to the inherited compositeDisposable so this subscription can be disposed together
        // with the others held there.
        compositeDisposable.add(disposable);

    }
}
