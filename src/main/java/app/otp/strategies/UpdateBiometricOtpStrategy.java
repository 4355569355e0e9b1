package app.otp.strategies;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateBiometric;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import zk.i0_2;
import zk.o0_2;

public class UpdateBiometricOtpStrategy implements OtpRepository {

    private final ApiModelUtil api;

    public UpdateBiometricOtpStrategy(ApiModelUtil api) {this.api = api;}

    @Override
    public i0_2<Object> createOTP(OTPArgs args) {
        if (args instanceof OTPUpdateBiometric) {
            return i0_2.defer(() -> requestBiometricOtp(args))
                    .flatMap(response -> biometricOtpSuccess((JSONObject) response));
        } else {
            return i0_2.error(new OTPArgNotHandledException(args));
        }
    }

    //Request
    private o0_2 requestBiometricOtp(OTPArgs args) {
        return i0_2.fromObservable(
                api.createOtp(((OTPUpdateBiometric) args).getUpdateBiometricRequest().getLoginToken(),
                        "Biometric"));
    }

    //Response
    private static o0_2 biometricOtpSuccess(JSONObject response) {
        return i0_2.just(true);
    }

    @Override
    public i0_2<Object> executeOTP(String otpValue, OTPArgs args) {
        if (args instanceof OTPUpdateBiometric) {
            UpdateBiometricRequest updateBiometricRequest =
                    ((OTPUpdateBiometric) args).getUpdateBiometricRequest();
            updateBiometricRequest.setOtpValue(otpValue);
            updateBiometricRequest.setAllowBiometric(updateBiometricRequest.isAllowBiometric());
            final String relatedRefNum = ((OTPUpdateBiometric) args).getOtpMobileWithRef().getRelatedRefNum();
            return i0_2.defer(() -> updateBiometric(relatedRefNum, updateBiometricRequest))
                    .flatMap(response -> parseBiometricResponse((JSONObject) response));
        }
        return i0_2.error(new OTPArgNotHandledException(args));
    }

    //Request
    private o0_2 updateBiometric(String str, UpdateBiometricRequest updateBiometricRequest) {
        return i0_2.fromObservable(
                api.updateBiometric(str,
                        updateBiometricRequest.isAllowBiometric(), updateBiometricRequest.getOtpValue())
        );
    }

    //Response
    private static o0_2 parseBiometricResponse(JSONObject response) {
        return i0_2.just(Objects.requireNonNull(
                JsonUtils.parseObject(response, UpdateBiometricResponse.class)));
    }

    @Override
    public i0_2 invalidOTP() {
        return OtpHelper.createOtpError(this);
    }

    @Override
    public void onOTPSuccess(WeakReference weakRef, OTPArgs args, Object result) {
        OtpHelper.finishWithResult(this, weakRef, args, result);
    }
}
