/*
 * Sends a user's agreement to a mini app's terms, backed by a biometric value, and reports
 * progress through tncState. biometricAgreeTnC first moves the state to LOADING. It then builds
 * the update input from the session login token, the given mini app reference and the biometric
 * value, and sends it on the io scheduler. The outcome is posted as SUCCESS, or as ERROR carrying
 * the exception message. The subscription is kept in compositeDisposable, so it is disposed
 * together with the view model.
 */
package com.obbeza.presto.deals.ui.generic.tnc;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceStatus;
import common.android.rx.arch.CompositeDisposableViewModel;
import app.user.User;

public class GenericTNCViewModel extends CompositeDisposableViewModel {

    private final User userSession;
    private final PrestoPaymentApi tncApi;
    public final TncStateLiveData tncState;

    public GenericTNCViewModel(User userSession,
                               PrestoPaymentApi tncApi,
                               TncStateLiveData tncState) {
        this.userSession = userSession;
        this.tncApi = tncApi;
        this.tncState = tncState;
    }

    private void postError(Throwable error) {
        // getMessage returns null for exceptions built without a message, so the ERROR status may
        // carry a null text.
        tncState.postValue(new ResourceStatus(ResourceState.ERROR, error.getMessage()));
    }

    private void postSuccess(JSONObject response) {
        // Only the state is posted; the response body is not read.
        tncState.postValue(new ResourceStatus(ResourceState.SUCCESS));
    }

    public void biometricAgreeTnC(String bioValue, String miniAppRefNum) {
        ResourceStatus value = tncState.getValue();
        // A call made while a request is still in flight returns without sending, so repeated taps
        // during loading do not send the agreement twice.
        if (value != null && ResourceState.LOADING == value.getState()) {
            return;
        }

        tncState.postValue(new ResourceStatus(ResourceState.LOADING));

        MiniAppTermUpdateStatusInput statusInput = new MiniAppTermUpdateStatusInput();
        statusInput.setUserRefNum(userSession.getLoginToken());
        statusInput.setMiniAppRefNum(miniAppRefNum);
        statusInput.setBioValue(bioValue);
        statusInput.setAgreeTnC(true);

        io.reactivex.disposables.Disposable disposable = JsonSingles.asSingle(
                tncApi.miniAppTnCStatusUpdate(
                        userSession.getLoginToken(), statusInput),
                JSONObject.class)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(response -> {
                            postSuccess(response);
                        }, error -> {
                            postError(error);
                        });

        compositeDisposable.add(disposable);
    }
}
