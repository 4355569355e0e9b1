/*
 * Implements the account-migration variant of the OTP repository. createOTP sends a one-time code
 * for an OTPMigration argument and emits true when the send completes. executeOTP writes the
 * entered code into the argument's own AccountMigrationRequest and posts it to the migration
 * endpoint. It then reads the typed AccountMigrationResponse and, only when that reply maps to
 * MIGRATION_SUCCESS, builds AuthCredentials and finalizes a login through AuthFlowManager. Other
 * migration outcomes become the shared OTP error from invalidOTP, and unsupported argument types
 * fail with OTPArgNotHandledException.
 */
package app.otp.strategies;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgNotHandledException;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMigration;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.MigrationEvent;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonSingles;

import app.auth.AuthCredentials;
import app.auth.AuthFlowManager;

import java.lang.ref.WeakReference;

import deals.otp.OtpHelper;
import deals.otp.OtpRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class MigrationOtpStrategy implements OtpRepository {

  private final ApiModelUtil otpManager;
  private final AuthFlowManager authRepository;

  public MigrationOtpStrategy(ApiModelUtil otpManager, AuthFlowManager authRepository) {
    this.otpManager = otpManager;
    this.authRepository = authRepository;
  }

  /**
   * Mixes contact details from the OTP arguments with tokens from the migration reply. The mobile
   * number and country code come from getOtpMobile and the email from the original migration
   * request. The reply's accountRefNum is stored as the login token next to its session token.
   */
  private AuthCredentials buildAuthRequest(OTPMigration otpArgs, AccountMigrationResponse response) {
    AuthCredentials authRequest = new AuthCredentials();
    authRequest.mobileNum = otpArgs.getOtpMobile().getMobileNo();
    authRequest.mobileCountryCode = otpArgs.getOtpMobile().getCountryCode();
    authRequest.email = otpArgs.getMigrationRequest().getEmail();
    authRequest.sessionToken = response.sessionToken;
    authRequest.loginToken = response.accountRefNum;
    return authRequest;
  }

  @NonNull
  @WorkerThread
  private SingleSource<JSONObject> sendMigrationOtp(OTPMigration args) {
    // The third argument is always false here, whereas the login flow passes the argument's own
    // flag.
    return Single.fromObservable(otpManager.initOPSendOtp(args, OTPStrategyType.MIGRATION, false));
  }

  @NonNull
  private static Object onMigrationOtpSent(JSONObject jsonObject) {
    return true;
  }

  @NonNull
  @WorkerThread
  private SingleSource<AccountMigrationResponse> migrate(AccountMigrationRequest request) {
    // Hands the raw reply and the target class to JsonSingles.asSingle to get a typed Single for
    // the next step.
    return JsonSingles.asSingle(otpManager.migrationOP(request), AccountMigrationResponse.class);
  }

  @WorkerThread
  private SingleSource<Object> finishMigration(OTPMigration otpArgs, AccountMigrationResponse response) {
    MigrationEvent migrationEvent = MigrationEvent.from(response);
    // Only MIGRATION_SUCCESS continues to authentication, and every other event falls through to
    // invalidOTP. The cast lets the auth result fit the Object-typed chain.
    if (MigrationEvent.MIGRATION_SUCCESS.equals(migrationEvent)) {
      AuthCredentials authRequest = buildAuthRequest(otpArgs, response);
      return authRepository.finalizeAuth(authRequest, AuthType.LOGIN).cast(Object.class);
    }
    return invalidOTP();
  }

  @Override
  public Single<Object> createOTP(OTPArgs args) {
    if (args instanceof OTPMigration) {
      // The argument is already cast here. sendMigrationOtp runs only when the chain is subscribed
      // and the value flows into flatMap.
      return Single.just((OTPMigration) args)
        .flatMap((given) -> sendMigrationOtp(given))
        .map((given) -> onMigrationOtpSent(given));
    }
    return Single.error(new OTPArgNotHandledException(args));
  }

  @Override
  public Single<Object> executeOTP(String otp, OTPArgs args) {
    if (args instanceof OTPMigration) {
      OTPMigration migration = (OTPMigration) args;
      AccountMigrationRequest migrationRequest = migration.getMigrationRequest();
      // This mutates the request object held by the arguments, so the OTP value stays on it and a
      // later executeOTP call overwrites it.
      migrationRequest.setOtpValue(otp);
      return Single.just(migrationRequest)
        .flatMap((given) -> migrate(given))
        .flatMap((given) -> finishMigration(migration, given));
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
