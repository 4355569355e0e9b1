/*
 * Implements the login variant of the OTP repository. createOTP asks the API helper to send a
 * one-time code for an OTPLoginVerify argument and emits true once the send succeeds. executeOTP
 * builds a login verification request from the same arguments plus the entered code, calls the
 * verify endpoint, and turns the JSON reply into a LoginVerifyResponse or an invalid-code error.
 * The API helper is not called until the returned Single is subscribed. Any other OTPArgs subtype
 * yields an OTPArgNotHandledException error, while error creation and success delivery are handed
 * to OtpHelper.
 */
package app.otp.strategies;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.OTPInvalidCodeException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPLoginVerify;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.ResponseJsonParser;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import java.lang.ref.WeakReference;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class LoginOtpStrategy implements OtpRepository {

  private final ApiModelUtil otpManager;

  public LoginOtpStrategy(ApiModelUtil otpManager) {
    this.otpManager = otpManager;
  }

  /**
   * Sets either the email or the mobile country code and number, depending on isEmailInput, so
   * only one identity is filled in. Password and login method are always copied, and the OTP value
   * is left for executeOTP to add afterwards.
   */
  private LoginVerifyRequest buildLoginRequest(OTPLoginVerify otpLogin) {
    LoginVerifyRequest request = new LoginVerifyRequest();
    boolean isEmail = otpLogin.isEmailInput();
    if (isEmail) {
      request.setEmail(otpLogin.getOtpEmail().getEmail());
    } else {
      request.setMobileCountryCode(otpLogin.getOtpMobile().getCountryCode());
      request.setMobileNum(otpLogin.getOtpMobile().getMobileNo());
    }

    request.setPassword(otpLogin.getPassword());
    request.setLoginMethod(otpLogin.getLoginMethodType());
    return request;
  }

  @WorkerThread
  @NonNull
  private SingleSource<JSONObject> sendLoginOtp(OTPArgs args) {
    // Casts to OTPLoginVerify without checking, so it relies on createOTP having tested the type
    // first. It passes the argument's own isEmailOtp flag through to the send call.
    return Single.fromObservable(otpManager.initOPSendOtp(args, OTPStrategyType.LOGIN, ((OTPLoginVerify) args).isEmailOtp()));
  }

  @NonNull
  private static SingleSource<Object> onLoginOtpSent(JSONObject jsonObject) {
    return Single.just(true);
  }

  @WorkerThread
  @NonNull
  private SingleSource<JSONObject> verifyLogin(LoginVerifyRequest request) {
    return Single.fromObservable(otpManager.verifyOPLogin(request));
  }

  @NonNull

  private static SingleSource<Object> parseLoginResponse(JSONObject jsonObject) {
    // A reply that fails isValidOtp becomes an OTPInvalidCodeException error instead of being
    // parsed, so a wrong code reaches callers as a failed Single rather than a value.
    boolean isValid = ResponseJsonParser.isValidOtp(jsonObject);
    if (!isValid) {
      return Single.error(new OTPInvalidCodeException());
    }
    LoginVerifyResponse loginVerifyResponse = JsonObjectUtils.parseObject(jsonObject, LoginVerifyResponse.class);
    return Single.just(loginVerifyResponse);
  }

  @NonNull
  @Override
  public Single<Object> createOTP(OTPArgs args) {
    if (args instanceof OTPLoginVerify) {
      // defer postpones creating the send call until subscription, and flatMap replaces the reply
      // with true.
      return Single.defer(() -> sendLoginOtp(args))
        .flatMap((given) -> onLoginOtpSent(given));
    }
    return Single.error(new OTPArgNotHandledException(args));
  }

  @NonNull
  @Override
  public Single<Object> executeOTP(String otpValue, OTPArgs args) {
    if (args instanceof OTPLoginVerify) {
      // The request is built eagerly on the calling thread. Only the verify call itself is
      // deferred to subscription.
      LoginVerifyRequest loginRequest = buildLoginRequest((OTPLoginVerify) args);
      loginRequest.setOtpValue(otpValue);
      return Single.defer(() -> verifyLogin(loginRequest))
        .flatMap((given) -> parseLoginResponse(given));
    }
    return Single.error(new OTPArgNotHandledException(args));
  }

  @Override
  public Single invalidOTP() {
    return OtpHelper.createOtpError(this);
  }

  @Override
  public void onOTPSuccess(WeakReference weakReference, OTPArgs otpArgs, Object o) {
    OtpHelper.finishWithResult(this, weakReference, otpArgs, o);
  }

}
