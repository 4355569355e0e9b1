/*
 * Sends the user's agreement to a mini-app's terms, together with a biometric value, and publishes
 * the request's progress through a shared live data holder. A call first posts LOADING, then
 * builds the update input from the session's login token and the given values and runs the API on
 * the io scheduler. The outcome becomes SUCCESS, or ERROR carrying the throwable's message. The
 * subscription is added to the inherited composite disposable.
 */
package app.tnc;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput;
import com.obbeza.presto.deals.utils.JsonSingles;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import app.user.User;
import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceStatus;
import common.android.rx.arch.CompositeDisposableViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BiometricTnCViewModel extends CompositeDisposableViewModel {

    public final TnCViewModel resultLiveData;
    private final User loginSession;
    private final PrestoPaymentApi termsRepository;

    public BiometricTnCViewModel(User loginSession,
                                    PrestoPaymentApi termsRepository, TnCViewModel resultLiveData) {
        this.loginSession = loginSession;
        this.termsRepository = termsRepository;
        this.resultLiveData = resultLiveData;
    }

    private void postError(Throwable throwable) {
        resultLiveData.postValue(new ResourceStatus(ResourceState.ERROR, throwable.getMessage()));
    }

    private void postSuccess(JSONObject jsonObject) {
        // The response body is ignored; any emitted value counts as success.
        resultLiveData.postValue(new ResourceStatus(ResourceState.SUCCESS));
    }

    public void biometricAgreeTnC(String bioValue, String miniAppRefNumber) {
        ResourceStatus currentValue = resultLiveData.getValue();
        //1. Post the progress if it's not been posted
        if (currentValue != null && ResourceState.LOADING == currentValue.getState()) {
            return;
        }
        resultLiveData.postValue(new ResourceStatus(ResourceState.LOADING));
        //2. Call the API
        final MiniAppTermUpdateStatusInput input = new MiniAppTermUpdateStatusInput();
        input.setUserRefNum(loginSession.getLoginToken());
        input.setMiniAppRefNum(miniAppRefNumber);
        input.setBioValue(bioValue);
        input.setAgreeTnC(true);

        // With no observeOn, the success and error callbacks run on an io thread, which is why
        // results are published with postValue.
        Disposable disposable = JsonSingles.asSingle(termsRepository.miniAppTnCStatusUpdate(loginSession.getLoginToken(), input), JSONObject.class)
                .subscribeOn(Schedulers.io())
                .subscribe(this::postSuccess, this::postError);

        compositeDisposable.add(disposable);
    }
}
