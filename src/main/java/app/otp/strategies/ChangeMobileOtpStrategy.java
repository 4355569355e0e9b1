/*
 * Runs the one-time-code steps for changing the account's mobile number. createOTP asks the API to
 * send a code with OTPStrategyType.UPDATE_MOBILE and emits true once that call answers. executeOTP
 * writes the entered code into the ChangeMobileNumRequest carried by the OTPChangeMobile args and
 * submits it under the args' related reference number, emitting true only when the response passes
 * ResponseJsonParser.isValidOtp. Args of any other type fail with OTPArgNotHandledException, and
 * error and success handling go to OtpHelper.
 */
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

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class ChangeMobileOtpStrategy implements OtpRepository {
  private final ApiModelUtil api;

  public ChangeMobileOtpStrategy(ApiModelUtil api) {this.api = api;}


  @Override
  public Single<Object> createOTP(OTPArgs args) {
    if (args instanceof OTPChangeMobile) {
      // Single.defer delays the API call until subscription and repeats it for each new
      // subscriber; the response content is ignored.
      return Single.defer(() -> requestMobileOtp(args))
              .flatMap(response -> mobileOtpSuccess((JSONObject) response));

    } else {
      return Single.error(new OTPArgNotHandledException(args));
    }
  }

  private static SingleSource mobileOtpSuccess(JSONObject response) {
    return Single.just(true);
  }

  private SingleSource requestMobileOtp(OTPArgs args) {
    // The third argument is false here, where the forgot-password strategy passes whether the
    // input is an email.
    return Single.fromObservable(api.initOPSendOtp(args, OTPStrategyType.UPDATE_MOBILE, false));
  }

  @Override
  public Single<Object> executeOTP(String otpValue, OTPArgs args) {
    if (args instanceof OTPChangeMobile) {
      ChangeMobileNumRequest changeMobileNumRequest =
              ((OTPChangeMobile) args).getChangeMobileNumRequest();
      // The code is set on the request held by the args eagerly, before anything subscribes.
      changeMobileNumRequest.setOtpValue(otpValue);
      // Read eagerly, so a null getOtpMobileWithRef throws here instead of becoming an error on
      // the Single.
      final String relatedRefNum = ((OTPChangeMobile) args).getOtpMobileWithRef().getRelatedRefNum();
      return Single.defer(() -> changeMobileNumber(relatedRefNum, changeMobileNumRequest))
              .flatMap(response -> validateMobileOtp((JSONObject) response));
    }
    return Single.error(new OTPArgNotHandledException(args));
  }

  private SingleSource changeMobileNumber(String relatedRefNum,
                                    ChangeMobileNumRequest changeMobileNumRequest) {
    return Single.fromObservable(api.changeOPMobileNum(relatedRefNum, changeMobileNumRequest));
  }

  /**
   * A response rejected by isValidOtp becomes an OTPInvalidCodeException error; any other response
   * yields true.
   */
  private static SingleSource validateMobileOtp(JSONObject response) {
    //check OTP response is valid or not.
    if (!ResponseJsonParser.isValidOtp(response)) {
      return Single.error(new OTPInvalidCodeException());
    }
    return Single.just(true);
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
