/*
 * Keeps the chosen input type and the state of the verify request for ForgotPasswordFragment.
 * verify marks the result holder as loading, runs the repository call on the io scheduler, and
 * posts success or error back into resultHolder. createNextScreenEvent turns a successful response
 * into the screen the fragment should show next.
 */
package forgotpassword;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.typeprompt.ForgotPasswordNextScreenEvent;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordVerifyResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonSingles;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ForgotPasswordViewModel extends CompositeDisposableViewModel {

    /**
     * Starts as EMAIL; the fragment may replace it from its arguments.
     */
    public MutableLiveData<ForgotPasswordInputType> inputType = new MutableLiveData<>(ForgotPasswordInputType.EMAIL);

    public final ForgotPasswordBaseViewModel resultHolder;
    private final ApiModelUtil repository;
    // The request in flight: the observer consumes LOADING at once, so the guard also checks this.
    private io.reactivex.disposables.Disposable pendingVerify;

    public ForgotPasswordViewModel(ForgotPasswordBaseViewModel baseViewModel, ApiModelUtil repository) {
        this.resultHolder = baseViewModel;
        this.repository = repository;
    }

    /**
     * A null value resets to EMAIL; otherwise the next type is taken. postValue applies the change
     * later on the main thread, not within this call.
     */
    public void toggleInputMode() {
        ForgotPasswordInputType value = inputType.getValue();
        if (value == null)
            value = ForgotPasswordInputType.EMAIL;
        else
            value = value.getNextInputType();

        inputType.postValue(value);
    }

    /**
     * Returns without a request when no input type is set, when the holder already shows loading,
     * or while the previous request is still undisposed. Loading is set with setValue, so this
     * must be called on the main thread.
     */
    public void verify(String inputText, String countryCode) {
        final ForgotPasswordInputType value = inputType.getValue();
        if (value == null)
            return;
        final ResourceWrapper state = (ResourceWrapper) resultHolder.getValue();
        if (state != null && state.isLoading()
                || pendingVerify != null && !pendingVerify.isDisposed())
            return;

        resultHolder.setValue(ResourceWrapper.loading());
        // defer builds the request only on subscription, so the repository call itself runs on the
        // io thread.
        final io.reactivex.disposables.Disposable disposable = Single.defer(() -> verifyRequest(value, inputText, countryCode))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(r -> postSuccess((ForgotPasswordVerifyResponse) r), e -> postError((Throwable) e));
        // Kept for the guard above, and added to the composite so that clearing the view model
        // also disposes it.
        this.pendingVerify = disposable;
        compositeDisposable.add(disposable);
    }

    /**
     * Passes the type, input and country code to the repository and turns the reply into a single
     * that parses it as ForgotPasswordVerifyResponse.
     */
    private SingleSource verifyRequest(final ForgotPasswordInputType type, String inputText, String countryCode) {
        return JsonSingles.asMoshiSingle(
            repository.verifyOPForgotPassword(type, inputText, countryCode),
            ForgotPasswordVerifyResponse.class
        );
    }

    /**
     * postValue is used because the subscribe callbacks run on the io thread.
     */
    private void postError(final Throwable error) {
        resultHolder.postValue(ResourceWrapper.error(error));
    }

    private void postSuccess(final ForgotPasswordVerifyResponse data) {
        resultHolder.postValue(ResourceWrapper.success(data));
    }

    /**
     * An email-based response whose idp name equals the literal below, ignoring case, gives
     * SUCCESS_SENT_TO_EMAIL. Any other email-based response gives REQUIRE_OTP_EMAIL. A response
     * not sent by email gives REQUIRE_OTP_MOBILE.
     */
    public ForgotPasswordNextScreenEvent createNextScreenEvent(final ForgotPasswordVerifyResponse response) {
        if (response.getByEmail()) {
            if ("PrestoMall".equalsIgnoreCase(response.getIdpName()))
                return ForgotPasswordNextScreenEvent.SUCCESS_SENT_TO_EMAIL;
            else
                return ForgotPasswordNextScreenEvent.REQUIRE_OTP_EMAIL;
        } else {
            return ForgotPasswordNextScreenEvent.REQUIRE_OTP_MOBILE;
        }
    }
}
