/*
 * Settings screen: it inflates the layout, sets up five option rows and four switches, observes
 * SettingsViewModel's event streams and subscribes to two LiveDataBus keys. Switch changes go to
 * the view model, and a successful update writes the three switch states to preferences and sets
 * the marketing push topic. The biometric switch is gated by a complete-profile check and an OTP
 * flow. Option rows open other activities, often only after complete-profile checks pass. Results
 * that change credentials refresh the credential status and set a flag, so onDestroy publishes key
 * 48. onCreate needs its order: binding, initView, bindViewModel, then subscribeEvents.
 */
package com.obbeza.presto.deals.ui.account.settings.main;

import static com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType.SETUP_ALL;
import static com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType.SETUP_MOBILE_NUM;
import static com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType.SETUP_PASSWORD;
import static com.obbeza.presto.deals.utils.optionsview.WidgetOptionsViewHelper.OptionsViewType.SETTINGS_OPTION;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;
import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateBiometric;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricResponse;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.optionsview.WidgetOptionsViewHelper;

import app.completeprofile.CompleteProfileLauncher;
import app.binding.SettingsBinding;
import app.livedata.LiveDataBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import my.lorlelin.app.R;
import otp.OtpTool;
import ui.widget.AppToast;
import app.user.User;

import kotlin.Pair;

/**
 * The Setting UI.
 */
public class SettingsActivity extends BaseSettingsActivity
  implements CompoundButton.OnCheckedChangeListener, CompleteProfileLauncher.CompleteProfileCallback {

  /**
   * Package-private so SettingsActivityMembersInjector in the same package can assign these four
   * fields during inject().
   */
  AppToast pucToast;
  
  User user;
  
  CompleteProfileLauncher completeProfileTool;
  
  OtpTool otpTool;
  
  /**
   * Created in bindViewModel; methods that use it assume onCreate has already run.
   */
  private SettingsViewModel viewModel;
  private SettingsBinding binding;
  private Switch pushNotificationSwitch;
  private Switch searchableSwitch;
  private Switch marketingSwitch;
  private final WidgetOptionsViewHelper accountVerifyOptions = new WidgetOptionsViewHelper();
  private final WidgetOptionsViewHelper transactionPinOptions = new WidgetOptionsViewHelper();
  private final WidgetOptionsViewHelper passwordOptions = new WidgetOptionsViewHelper();
  private final WidgetOptionsViewHelper mobileOptions = new WidgetOptionsViewHelper();
  private final WidgetOptionsViewHelper emailOptions = new WidgetOptionsViewHelper();
  
  /**
   * Failure turns the biometric switch off. Success needs both the data Intent and an
   * UpdateBiometricResponse under "ipc_otp_result_payload"; without either, the switch is left as
   * it is.
   */
  private final OtpTool.OtpResultListener otpResultCallback = new OtpTool.OtpResultListener() {
  
    @Override
    public void onConfirmOTPFailure(Intent data) {
      binding.switch1.setChecked(false);
    }
    
    @Override
    public void onConfirmOTPSuccess(Intent data) {
      if (data == null) {
        return;
      }
      final UpdateBiometricResponse resp = data.getParcelableExtra("ipc_otp_result_payload");
      if (resp != null) {
        viewModel.saveUserLocalBiometricSettings(
          SettingsActivity.this,
          true,
          resp.getBioToken()
        );
        // Status 100 matches no case in updateBiometricUi, so no warning toast is shown.
        updateBiometricUi(true, 100);
      }
    }
    
  };
  
  /**
   * Registered as a field initializer because registerForActivityResult must be called before the
   * activity is started. Email change, email setup, password setup and multi-factor auth all use
   * this launcher, so each of their results goes through onChangeEmailResult.
   */
  private final ActivityResultLauncher changeEmailLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(),
    this::onChangeEmailResult
  );
  
  /**
   * Launched only from updateSettings when marketing is switched on without an email; its result
   * is handled by onSetupPasswordResult.
   */
  private final ActivityResultLauncher setupEmailLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(),
    this::onSetupPasswordResult
  );
  
  /**
   * Attached to the marketing switch (switch2) in bindViewModel and updateSettings; it routes
   * through updateSettings rather than onCheckedChanged.
   */
  private final CompoundButton.OnCheckedChangeListener biometricSwitchListener = (buttonView, isChecked) -> {
    onPushToggled(buttonView, isChecked);
  };
  
  public SettingsActivity() {
    
  }
  
  /**
   * Runs on an io thread when the Observable built in deleteFirebaseInstanceId is subscribed; the
   * emitter is not used.
   */
  private static void deleteFirebaseToken(ObservableEmitter emitter) {
    //deletes the messaging token
    final FirebaseMessaging inst = FirebaseMessaging.getInstance();
    inst.deleteToken();
  }
  
  /**
   * Handler for LiveDataBus key 43; it reads the injected User again instead of the event payload.
   */
  private void onVerificationEvent(Object event) {
    updateVerificationBadge();
  }
  
  /**
   * Handler for LiveDataBus key 48, the same key this activity publishes in onDestroy.
   */
  private void onCredentialStatusEvent(Object event) {
    updateRedDots(user.getCredentialStatus());
  }
  
  /**
   * Only when the mobile-number profile check passes: switching on with a fingerprint available
   * starts the OTP flow, and the switch stays on until the OTP result. Switching off, or switching
   * on without a fingerprint, shows the fingerprint-status toast, clears the local setting and
   * sends a disable request. If the check fails, the switch is forced off.
   */
  private void onBiometricToggled(CompoundButton buttonView, boolean isChecked) {
    if (checkForCompleteProfile(SETUP_MOBILE_NUM)) {
      if (isChecked && viewModel.isSystemFingerprintAvailable(this)) {
        launchBiometricOtp();
      } else {
        updateBiometricUi(false, viewModel.getSystemFingerprintStatus(this));
        viewModel.saveUserLocalBiometricSettings(this, false, null);
        viewModel.updateBiometric(this, false, null);
      }
    } else {
      binding.switch1.setChecked(false);
    }
  }
  
  /**
   * Only RESULT_OK refreshes. The flag makes onDestroy publish key 48, and passing false (startup
   * passes true) asks for a status reload.
   */
  private void onChangeEmailResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      //refresh credential status.
      viewModel.setCredentialStatusUpdated(true);
      viewModel.userCredentialStatus(false);
    }
  }
  
  private void onSetupPasswordResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      //refresh credential status.
      viewModel.setCredentialStatusUpdated(true);
      viewModel.userCredentialStatus(false);
      // The switch was unchecked before this flow started, so checking it fires the marketing
      // listener, and updateSettings runs again with the switch on.
      binding.switch2.setChecked(true);
    }
  }
  
  private void onPushToggled(CompoundButton button, boolean isChecked) {
    updateSettings(isChecked);
  }
  
  private void performLogout() {
    viewModel.logout();
  }
  
  /**
   * Observer of the logout success stream; the JSON payload is ignored.
   */
  private void logOutApp(JSONObject unused) {
    //call after logout API.
    ((PucApplication) getApplication()).logOut();
  }
  
  private void launchBiometricOtp() {
    otpTool.launchOTPForBiometric(
      this,
      buildBiometricOtp(),
      OTPStrategyType.UPDATE_BIOMETRIC,
      otpResultCallback
    );
  }
  
  /**
   * Shows the error, then resets every switch to its saved preference. Biometric defaults to off;
   * push, searchable and marketing default to on.
   */
  private void onSettingsLoadError(PrestoNetworkError ne) {
    pucToast.setTextAndShow(ne.getMessage());
    
    binding.switch1.setChecked(PreferenceUtils.getBoolean(context, "user", "user_touch_id", false));
    pushNotificationSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_push_notification", true));
    searchableSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_account_searchable", true));
    marketingSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_account_marketing", true));
  }
  
  private void onEmailAddressClick(View view) {
    // With an email already set, a change also needs the password step of the profile; without
    // one, setup opens straight away.
    if (user.getCredentialStatus().getEmailSetup()) {
      if (checkForCompleteProfile(SETUP_PASSWORD)) {
        changeEmailLauncher.launch(
          ChangeEmailAddressActivity.getStartIntent(
            SettingsActivity.this
          )
        );
      }
    } else {
      changeEmailLauncher.launch(
        SetUpEmailActivity.getStartIntent(
          SettingsActivity.this
        )
      );
    }
  }
  
  private void showOrHideProgress(boolean show) {
    if (show) {
      showProgress();
    } else {
      hideProgress();
    }
  }
  
  /**
   * Confirming runs performLogout; only a successful logout response reaches logOutApp through the
   * observer.
   */
  private void onLogoutClick(View clk) {
    showAlertDialog(SettingsActivity.this,
      R.string.blank,
      R.string.settings_logout_notes,
      R.string.dialog_confirm,
      this::performLogout,
      R.string.dialog_cancel);
  }
  
  private void updateSettings(boolean isChecked) {
    // Only turning marketing on without an email diverts to email setup. Every other case sends
    // all three switch states together.
    if (isChecked && !user.getCredentialStatus().getEmailSetup()) {
      //prevent recursive call.
      binding.switch2.setOnCheckedChangeListener(null);
      binding.switch2.setChecked(false);
      binding.switch2.setOnCheckedChangeListener(biometricSwitchListener);
      setupEmailLauncher.launch(
        SetUpEmailActivity.getStartIntent(
          SettingsActivity.this
        )
      );
    } else {
      viewModel.updateSetting(
        pushNotificationSwitch.isChecked(),
        searchableSwitch.isChecked(),
        marketingSwitch.isChecked());
    }
  }
  
  private void onMobileNumberClick(View view) {
    // && short-circuits, so the password check runs, and may start its own flow, only when the
    // mobile check passes.
    if (checkForCompleteProfile(SETUP_MOBILE_NUM)
      && checkForCompleteProfile(SETUP_PASSWORD)) {
      startActivity(
        new Intent(
          ChangeMobileNumberActivity.getStartIntent(
            SettingsActivity.this,
            0b1
          )
        )
      );
    }
  }
  
  private void onPasswordClick(View view) {
    if (user.getCredentialStatus().getPasswordSetup()) {
      startActivity(
        new Intent(
          SettingsActivity.this,
          ChangePasswordActivity.class
        )
      );
    } else {
      changeEmailLauncher.launch(
        SetupPasswordActivity.getStartIntent(
          SettingsActivity.this
        )
      );
    }
  }
  
  private void onTransactionPinClick(View clk) {
    //check and perform complete profile
    if (checkForCompleteProfile(
      SETUP_MOBILE_NUM
    )) {
      // The local "user_transaction_pin" preference, default false, picks the branch. When it is
      // true the password step is also needed before the PIN settings open; otherwise multi-factor
      // auth starts.
      if (isTransactionPinEnabled()) {
        if (checkForCompleteProfile(SETUP_PASSWORD)) {
          startActivity(new Intent(this, TransactionPinSettingsActivity.class));
        }
      } else {
        launchMultiFactorAuth();
      }
    }
  }
  
  private void onVerifyAccountClick(View view) {
    viewModel.accountKycStatus();
  }
  
  /**
   * Static bridge used by the loading observer: true shows the progress dialog, false dismisses
   * it.
   */
  public static void onLoadingChanged(SettingsActivity object, boolean bl) {
    object.showOrHideProgress(bl);
  }
  
  /**
   * Always sets the biometric switch first; the toast depends on status. For example, 102 and 103
   * share one message, while 0 (initial load) and 100 (success) match no case and show nothing. It
   * then sets the label and reloads the other three switches from preferences.
   */
  private void updateBiometricUi(boolean isEnabled, int status) {
    binding.switch1.setChecked(isEnabled);
    switch (status) {
      case 101:
        pucToast.setTextAndShow(R.string.security_no_hardware_detected);
        break;
      case 102:
      case 103:
        pucToast.setTextAndShow(R.string.security_no_enrolled_fingerprints);
        break;
      case 104:
        pucToast.setTextAndShow(R.string.security_no_permission);
        break;
      case 105:
        pucToast.setTextAndShow(R.string.security_fingerprints_not_available);
        break;
    }
    // The format argument is an empty string, and the result is parsed as HTML before display.
    final Spanned spannedText = AppUtils2.getHtmlSpanned(getString(R.string.settings_logout_find_tips, ""));
    binding.label1.setText(spannedText);
    
    pushNotificationSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_push_notification", true));
    searchableSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_account_searchable", true));
    marketingSwitch.setChecked(PreferenceUtils.getBoolean(this, "user", "user_account_marketing", true));
  }
  
  private void showProgress() {
    showPWProgressDialog();
  }
  
  private void launchMultiFactorAuth() {
    changeEmailLauncher.launch(MultiFactorAuthenticationActivity.getStartIntent(context, 2));
  }
  
  private void onTerminateMembershipClick(View v) {
    startActivity(new Intent(SettingsActivity.this, MembershipTerminationActivity.class));
  }
  
  /**
   * Runs only after the server accepts the update, so preferences mirror the server state. The
   * marketing topic needs both switches on; for example, push off with marketing on unsubscribes.
   */
  private void saveSettingsAndSubscribe(JSONObject unused) {
    PreferenceUtils.put(this, "user", "user_push_notification", pushNotificationSwitch.isChecked());
    PreferenceUtils.put(this, "user", "user_account_searchable", searchableSwitch.isChecked());
    PreferenceUtils.put(this, "user", "user_account_marketing", marketingSwitch.isChecked());
    if (marketingSwitch.isChecked() && pushNotificationSwitch.isChecked()) {
      FirebaseMessaging.getInstance().subscribeToTopic("presto-c-marketing");
    } else {
      FirebaseMessaging.getInstance().unsubscribeFromTopic("presto-c-marketing");
    }
  }
  
  /**
   * A red dot appears on each row whose credential is not yet set up.
   */
  private void updateRedDots(CredentialStatus status) {
    passwordOptions.setRedDotBadgeVisibility(
      !status.getPasswordSetup()
    );
    
    transactionPinOptions.setRedDotBadgeVisibility(
      !status.getTransactionPinSetup()
    );
    emailOptions.setRedDotBadgeVisibility(
      !status.getEmailSetup()
    );
    mobileOptions.setRedDotBadgeVisibility(
      !status.getMobileSetup()
    );
  }
  
  /**
   * The dot shows only when the user is verified and CDD has not been submitted.
   */
  private void updateVerificationBadge() {
    accountVerifyOptions.setRedDotBadgeVisibility(
      user.isVerified() && !user.isCddSubmitted());
  }
  
  /**
   * The pair's first value must be a Boolean and its second a CredentialStatus, or these casts
   * throw ClassCastException.
   */
  private void onCredentialStatusLoaded(Pair pair) {
    final boolean needsProfileCompleted = ((Boolean) pair.getFirst());
    final CredentialStatus status = (CredentialStatus) pair.getSecond();
    updateRedDots(status);
    if (needsProfileCompleted) {
      // SETUP_ALL asks the launcher to check every profile step at once, after the dots reflect
      // the new status.
      checkForCompleteProfile(SETUP_ALL);
    }
  }
  
  private void initView() {
    // Maps the layout switches: switch3 is push, switch4 is searchable, switch2 is marketing;
    // switch1, used directly, is biometric. These fields must be set before bindViewModel reads
    // them.
    pushNotificationSwitch = binding.switch3;
    searchableSwitch = binding.switch4;
    marketingSwitch = binding.switch2;
    
    initToolBarData(binding.toolbar,
      true, R.string.security_setting_title);
    setToolBarIcon(binding.toolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);
    //setup options views
    accountVerifyOptions
      .rebind(
        binding.option5,
        WidgetOptionsViewHelper.OptionsViewType.SETTINGS_OPTION
      )
      .setTitle(getString(R.string.security_verify_account))
      .setIcon(R.drawable.ic_account_verification_icon);
    transactionPinOptions
      .rebind(
        binding.option4,
        SETTINGS_OPTION
      )
      .setTitle(getString(R.string.transaction_pin_title))
      .setIcon(R.drawable.ic_transaction_pin_icon);
    passwordOptions
      .rebind(
        binding.option3,
        SETTINGS_OPTION
      )
      .setTitle(getString(R.string.security_password))
      .setIcon(R.drawable.ic_password);
    mobileOptions
      .rebind(binding.option2,
        SETTINGS_OPTION
      )
      .setTitle(getString(R.string.security_change_mobile_number))
      .setIcon(R.drawable.ic_devices_other_black);
    emailOptions
      .rebind(
        binding.accountOptions,
        SETTINGS_OPTION
      )
      .setTitle(getString(R.string.email_address_title))
      .setIcon(R.drawable.ic_account_box);
  }
  
  private void bindViewModel() {
    AppUtils.hasFingerApi(this);
    // The view model must exist before updateBiometricUi, which calls it. That first call runs
    // before any switch listener is attached, so its setChecked calls send no updates.
    viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
    updateBiometricUi(viewModel.checkIsBiometricEnabled(this), 0);
    
    final SettingsViewModel.Events events = viewModel.getEvents();
    
    events.getErrorEventStream().observe(this, (PrestoNetworkError ne) -> {
      onSettingsLoadError(ne);
    });
    
    events.getLoadingLive().observe(this, (Boolean bln) -> {
      SettingsActivity.onLoadingChanged(SettingsActivity.this, bln);
    });
    
    events.getUpdateBiometricSuccess().observe(this, (Boolean isEnabled) -> {
      onBiometricUpdateSuccess(isEnabled);
    });
    
    events.getLogoutSuccess().observe(this, (JSONObject data) -> {
      this.logOutApp(data);
    });
    
    events.getUpdateSettingsSuccess().observe(this, (JSONObject data) -> {
      saveSettingsAndSubscribe(data);
    });
    
    events.getKycStatusSuccess().observe(this, (VerificationStatusBean verificationStatusBean) -> {
      openVerifyAccount(verificationStatusBean);
    });
    
    events.getUserCredentialStatusSuccess().observe(this, (Pair p) -> {
      onCredentialStatusLoaded(p);
    });
    
    accountVerifyOptions.setOnClickListener((clk) -> onVerifyAccountClick(clk));
    passwordOptions.setOnClickListener((clk) -> onPasswordClick(clk));
    mobileOptions.setOnClickListener((clk) -> onMobileNumberClick(clk));
    transactionPinOptions.setOnClickListener((clk) -> onTransactionPinClick(clk));
    emailOptions.setOnClickListener((clk) -> onEmailAddressClick(clk));
    binding.button1.setOnClickListener((clk) -> onLogoutClick(clk));
    binding.button2.setOnClickListener((v) -> onTerminateMembershipClick(v));
    
    // Push and searchable report straight to onCheckedChanged; marketing goes through
    // updateSettings, which can divert to email setup.
    pushNotificationSwitch.setOnCheckedChangeListener(this);
    searchableSwitch.setOnCheckedChangeListener(this);
    marketingSwitch.setOnCheckedChangeListener(biometricSwitchListener);
    binding.switch1.setOnCheckedChangeListener(
      (CompoundButton cb, boolean ic) -> onBiometricToggled(cb, ic)
    );
    // Attached last, so the credential reload (true, unlike later refreshes) starts only after
    // every observer is in place.
    viewModel.userCredentialStatus(true);
  }
  
  private boolean isTransactionPinEnabled() {
    return PreferenceUtils.getBoolean(getApplicationContext(), "user", "user_transaction_pin", false);
  }
  
  private void openVerifyAccount(final VerificationStatusBean statusBean) {
    final Bundle bundle = new Bundle();
    bundle.putParcelable("statusBean", statusBean);
    startActivity(VerifyAccountActivity.getStartIntent(
      this,
      bundle
    ));
  }
  
  /**
   * The request always asks to enable biometrics, carries the login token and leaves the OTP value
   * empty.
   */
  private UpdateBiometricRequest buildBiometricRequest() {
    final UpdateBiometricRequest req = new UpdateBiometricRequest();
    req.setAllowBiometric(true);
    req.setLoginToken(user.getLoginToken());
    req.setOtpValue("");
    return req;
  }
  
  private OTPUpdateBiometric buildBiometricOtp() {
    final OTPMobileWithRef mobileWithRef = new OTPMobileWithRef(
      user.getMobileCountryCode(),
      user.getMobileNum(),
      "",
      user.getLoginToken()
    );
    // Pairs the user's country code, number and login token with the request for the
    // UPDATE_BIOMETRIC OTP flow.
    return new OTPUpdateBiometric(mobileWithRef, buildBiometricRequest());
  }
  
  private void onBiometricUpdateSuccess(boolean isEnabled) {
    updateBiometricUi(isEnabled, 100);
  }
  
  private void hideProgress() {
    dismissPWProgressDialog();
  }
  
  private void subscribeEvents() {
    //subscribe to verification updates
    LiveDataBus.subscribe(
      43,
      this,
      this::onVerificationEvent
    );
    LiveDataBus.subscribe(
      48,
      this,
      this::onCredentialStatusEvent
    );
  }
  
  /**
   * This activity is passed as all three of the first arguments; callers go ahead only when the
   * launcher returns true.
   */
  public boolean checkForCompleteProfile(final CompleteProfileSetupType type) {
    return completeProfileTool.checkAndLaunchCompleteProfileFlow(
      this, this, this, null, type
    );
  }
  
  @Override
  public void onCompleteProfileFailure(CompleteProfileSetupType type) {
    //nothing
  }
  
  @Override
  public void onCompleteProfileSuccess() {
    // Any completed profile step reloads credential status so the red dots update.
    viewModel.userCredentialStatus(false);
  }
  
  /**
   * Unsubscribes from the marketing topic and from the per-user topic built from the login token,
   * then deletes the messaging token on an io thread.
   */
  public void deleteFirebaseInstanceId() {
    AppUtils2.logFirebaseId("Test firebase");
    AppUtils2.logFirebaseToken("Test firebase");
    FirebaseMessaging.getInstance().unsubscribeFromTopic("presto-c-marketing");
    FirebaseMessaging.getInstance().unsubscribeFromTopic("presto-c-notif-" + user.getLoginToken());
    Observable.create(
        SettingsActivity::deleteFirebaseToken
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe();
  }
  
  @Override
  protected void navigationClick() {
    super.navigationClick();
    finish();
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //delegate to tools
    otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
    completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    viewModel.updateSetting(
      pushNotificationSwitch.isChecked(),
      searchableSwitch.isChecked(),
      marketingSwitch.isChecked());
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before initView, which reads views from the binding.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    initView();
    bindViewModel();
    subscribeEvents();
  }
  
  @Override
  protected void onDestroy() {
    //send broadcast if needed
    if (viewModel.getCredentialStatusUpdated()) {
      LiveDataBus.publish(48, "");
    }
    super.onDestroy();
  }
}
