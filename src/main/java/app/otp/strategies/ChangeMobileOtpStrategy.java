package app.otp.strategies;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.ChangeMobileNumRequest;
import com.obbeza.presto.deals.ui.generic.otp.OTPInvalidCodeException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPChangeMobile;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import java.lang.ref.WeakReference;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import zk.i0_2;
import zk.o0_2;

public class ChangeMobileOtpStrategy implements OtpRepository {
  private final ApiModelUtil api;

  public ChangeMobileOtpStrategy(ApiModelUtil api) {this.api = api;}


  @Override
  public i0_2<Object> createOTP(OTPArgs args) {
    if (args instanceof OTPChangeMobile) {
      return i0_2.defer(() -> requestMobileOtp(args))
              .flatMap(response -> mobileOtpSuccess((JSONObject) response));

    } else {
      return i0_2.error(new OTPArgNotHandledException(args));
    }
  }

  private static o0_2 mobileOtpSuccess(JSONObject response) {
    return i0_2.just(true);
  }

  private o0_2 requestMobileOtp(OTPArgs args) {
    return i0_2.fromObservable(api.initOPSendOtp(args, OTPStrategyType.UPDATE_MOBILE, false));
  }

  @Override
  public i0_2<Object> executeOTP(String otpValue, OTPArgs args) {
    if (args instanceof OTPChangeMobile) {
      ChangeMobileNumRequest changeMobileNumRequest =
              ((OTPChangeMobile) args).getChangeMobileNumRequest();
      changeMobileNumRequest.setOtpValue(otpValue);
      final String relatedRefNum = ((OTPChangeMobile) args).getOtpMobileWithRef().getRelatedRefNum();
      return i0_2.defer(() -> changeMobileNumber(relatedRefNum, changeMobileNumRequest))
              .flatMap(response -> validateMobileOtp((JSONObject) response));
    }
    return i0_2.error(new OTPArgNotHandledException(args));
  }

  private o0_2 changeMobileNumber(String relatedRefNum,
                                    ChangeMobileNumRequest changeMobileNumRequest) {
    return i0_2.fromObservable(api.changeOPMobileNum(relatedRefNum, changeMobileNumRequest));
  }

  private static o0_2 validateMobileOtp(JSONObject response) {
    //check OTP response is valid or not.
    if (!ResponseJsonParser.isValidOtp(response)) {
      return i0_2.error(new OTPInvalidCodeException());
    }
    return i0_2.just(true);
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
