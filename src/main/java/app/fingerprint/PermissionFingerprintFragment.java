/*
 * Asks the user to turn on fingerprint login. Enable starts an OTP flow through OtpTool, built
 * from the injected User's mobile number and login token plus a request that allows biometrics;
 * Cancel just finishes. When OtpTool reports success, FingerprintOtpListener calls onOtpConfirmed,
 * which saves the returned bio token through PermissionFingerprintViewModel and then finishes.
 * user and otpTool are set during attach, before any view exists, and onActivityResult must keep
 * forwarding to otpTool so the flow can report back.
 */
package app.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobileWithRef;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPUpdateBiometric;
import com.obbeza.presto.deals.ui.fullscreendialog.fingerprintpermission.PermissionFingerprintViewModel;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricResponse;

import my.lorlelin.app.R;

import app.user.User;
import app.binding.PermissionFragmentBinding;
import otp.OtpTool;

public class PermissionFingerprintFragment extends FingerprintFragmentBase {

  private PermissionFragmentBinding binding;

  private PermissionFingerprintViewModel viewModel;

  /**
   * Package-private so PermissionFingerprintMembersInjector can assign it; the same holds for
   * otpTool.
   */
  User user;

  OtpTool otpTool;

  public static PermissionFingerprintFragment newInstance() {
    return new PermissionFingerprintFragment();
  }

  /**
   * One listener per fragment instance, holding this fragment; every launch passes this same
   * object to OtpTool.
   */
  private final OtpTool.OtpResultListener otpListener =
      new FingerprintOtpListener(this);

  public static void onOtpConfirmed(PermissionFingerprintFragment fragment, Intent dataWrapper) {
    fragment.handleBioTokenResult(dataWrapper);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result this fragment receives is handed to otpTool as well.
    otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_permission,
        container, false);
    // Binds to a view inflated by hand, so binding is usable only after onCreateView has run.
    binding = DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs before initView, so viewModel is set before any button click can lead to
    // handleBioTokenResult.
    initViewModel();
    initView();
  }

  private void initViewModel() {
    viewModel = new ViewModelProvider(this).get(PermissionFingerprintViewModel.class);
  }

  private void initView() {
    binding.iconImage.setImageResource(R.drawable.ic_permission_fingerprint);
    binding.titleText.setText(R.string.permission_fingerprint_title_fingerprint);
    binding.subtitleText.setText(R.string.permission_fingerprint_title_first_time);
    binding.firstButton.setText(R.string.dialog_enable);
    binding.firstButton.setOnClickListener(this::onEnableClick);
    binding.secondButton.setOnClickListener(this::onCancelClick);
  }

  private void onEnableClick(View view) {
    launchBiometricOtp();
  }

  private void onCancelClick(View view) {
    finish();
  }

  private void launchBiometricOtp() {
    otpTool.launchOTPForBiometric(
        this,
        createOtpUpdateBiometric(),
        OTPStrategyType.UPDATE_BIOMETRIC,
        otpListener
    );
  }

  private OTPUpdateBiometric createOtpUpdateBiometric() {
    OTPMobileWithRef otpData = new OTPMobileWithRef(
        user.getMobileCountryCode(),
        user.getMobileNum(),
        "",
        user.getLoginToken()
    );

    UpdateBiometricRequest apiRequest = createBiometricRequest();
    return new OTPUpdateBiometric(otpData, apiRequest);
  }

  private UpdateBiometricRequest createBiometricRequest() {
    UpdateBiometricRequest request = new UpdateBiometricRequest();
    request.setAllowBiometric(true);
    request.setLoginToken(user.getLoginToken());
    request.setOtpValue("");
    return request;
  }


  /**
   * Saves and finishes only when the intent carries an UpdateBiometricResponse under
   * ipc_otp_result_payload; a null intent or a missing payload leaves the screen open.
   * requireContext throws if the fragment is no longer attached.
   */
  private void handleBioTokenResult(Intent dataWrapper) {
    String bioTokenString = null;
    if (dataWrapper != null) {
      UpdateBiometricResponse payload = dataWrapper.getParcelableExtra("ipc_otp_result_payload");
      if (payload != null) {
        bioTokenString = payload.getBioToken();
        viewModel.saveUserBioToken(requireContext(), bioTokenString);
        finish();
      }
    }
  }
}
