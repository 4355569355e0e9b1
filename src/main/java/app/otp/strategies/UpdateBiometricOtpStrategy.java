/*
 * Handles the one-time-code steps for turning biometric sign-in on or off. createOTP calls
 * createOtp with the login token from the UpdateBiometricRequest and the fixed label "Biometric",
 * emitting true once that call answers. executeOTP writes the entered code onto the same request
 * and calls updateBiometric with the args' related reference number, the allow flag and the code,
 * emitting the parsed UpdateBiometricResponse. No ResponseJsonParser.isValidOtp check is made in
 * this class, and args of any other type fail with OTPArgNotHandledException.
 */
package app.otp.strategies;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateBiometric;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class UpdateBiometricOtpStrategy implements OtpRepository {

    private final ApiModelUtil api;

    public UpdateBiometricOtpStrategy(ApiModelUtil api) {this.api = api;}

    @Override
    public Single<Object> createOTP(OTPArgs args) {
        if (args instanceof OTPUpdateBiometric) {
            // defer runs requestBiometricOtp only at subscription, once per subscriber.
            return Single.defer(() -> requestBiometricOtp(args))
                    .flatMap(response -> biometricOtpSuccess((JSONObject) response));
        } else {
            return Single.error(new OTPArgNotHandledException(args));
        }
    }

    //Request
    private SingleSource requestBiometricOtp(OTPArgs args) {
        // The cast relies on createOTP's instanceof check, and the login token is read only when
        // defer runs this.
        return Single.fromObservable(
                api.createOtp(((OTPUpdateBiometric) args).getUpdateBiometricRequest().getLoginToken(),
                        "Biometric"));
    }

    //Response
    private static SingleSource biometricOtpSuccess(JSONObject response) {
        return Single.just(true);
    }

    @Override
    public Single<Object> executeOTP(String otpValue, OTPArgs args) {
        if (args instanceof OTPUpdateBiometric) {
            UpdateBiometricRequest updateBiometricRequest =
                    ((OTPUpdateBiometric) args).getUpdateBiometricRequest();
            // The code is written into the args' request eagerly, before subscription.
            updateBiometricRequest.setOtpValue(otpValue);
            updateBiometricRequest.setAllowBiometric(updateBiometricRequest.isAllowBiometric());
            // Read eagerly, so a null getOtpMobileWithRef throws here and not as an error on the
            // Single.
            final String relatedRefNum = ((OTPUpdateBiometric) args).getOtpMobileWithRef().getRelatedRefNum();
            return Single.defer(() -> updateBiometric(relatedRefNum, updateBiometricRequest))
                    .flatMap(response -> parseBiometricResponse((JSONObject) response));
        }
        return Single.error(new OTPArgNotHandledException(args));
    }

    //Request
    private SingleSource updateBiometric(String relatedRefNum, UpdateBiometricRequest updateBiometricRequest) {
        // Passes the flag and code as separate values read from the request at subscription time,
        // not the request object itself.
        return Single.fromObservable(
                api.updateBiometric(relatedRefNum,
                        updateBiometricRequest.isAllowBiometric(), updateBiometricRequest.getOtpValue())
        );
    }

    //Response
    private static SingleSource parseBiometricResponse(JSONObject response) {
        // Parses any response without a validity check; a null parse result raises
        // NullPointerException, delivered as the Single's error.
        return Single.just(Objects.requireNonNull(
                JsonObjectUtils.parseObject(response, UpdateBiometricResponse.class)));
    }

    @Override
    public Single invalidOTP() {
        return OtpHelper.createOtpError(this);
    }

    @Override
    public void onOTPSuccess(WeakReference weakRef, OTPArgs args, Object result) {
        OtpHelper.finishWithResult(this, weakRef, args, result);
    }
}
