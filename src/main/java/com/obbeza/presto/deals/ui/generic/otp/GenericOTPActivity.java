/*
 * Screen where the user enters a six-digit one-time code. onCreate reads OTPArgs and an
 * OTPStrategyType from the intent, inflates the layout, then binds an OTPViewModel. The view
 * model's live data drive the countdown, the progress dialog, toasts and error styling. A
 * successful verification is handed back to the current OtpRepository strategy.
 */
package com.obbeza.presto.deals.ui.generic.otp;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivitySmsOtpBinding;

import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceWrapper;

import java.lang.ref.WeakReference;
import java.util.Objects;

import my.lorlelin.app.R;

import deals.otp.OtpRepository;

import util.function.LazyViewModel;

import verification.OtpAuthObserver;
import verification.OtpCreationObserver;
import verification.SecondsLeftObserver;

import ui.widget.AppToast;

public class GenericOTPActivity extends HiltBaseOtpActivity {
  /**
   * The intent extras are read through these holders; onCreate calls get on each twice, once for
   * bindLayout and once for bindViewModel.
   */
  private final LazyViewModel otpTypeProvider = new LazyViewModel(() -> this.resolveOtpType());

  private final LazyViewModel otpArgsProvider = new LazyViewModel(() -> this.resolveOtpArgs());

  /**
   * Package-private so GenericOTPActivity_MembersInjector can assign them; they are set when
   * HiltBaseOtpActivity's context-available listener runs during super.onCreate.
   */
  AppToast pucToast;

  ProgressDialogTool progressDialogTool;

  private OTPViewModel viewModel;

  private ActivitySmsOtpBinding binding;

  public GenericOTPActivity() {
    super();
  }

  /**
   * The handlers below are private, so other classes can reach them only through these static
   * forwarders.
   */
  public static void onTimerTick(GenericOTPActivity activity, Integer given) {
    activity.updateTimerText(given);
  }

  public static void onResourceStateChanged(GenericOTPActivity activity, ResourceWrapper given) {
    activity.handleResourceState(given);
  }

  public static void onVerificationChanged(GenericOTPActivity activity, ResourceWrapper given) {
    activity.handleOtpVerification(given);
  }

  private void bindViewModel(OTPArgs args, OTPStrategyType type) {
    // Uses the default factory from HiltBaseOtpActivity; init runs on every onCreate, so a
    // retained view model is re-initialised with the current extras.
    ViewModelProvider provider = new ViewModelProvider(this);
    this.viewModel = provider.get(OTPViewModel.class);
    viewModel.init(args, type);
    viewModel.timer.getSecondsLeftLive().observe(this, new SecondsLeftObserver(this));
    viewModel.otpCreationState.observeConsuming(this, new OtpCreationObserver(this));
    viewModel.authState.observeConsuming(this, new OtpAuthObserver(this));
    binding.backButton.setOnClickListener(v -> onBackClicked(v));
    binding.resendButton.setOnClickListener(v -> onResendClicked(v));
    binding.confirmButton.setOnClickListener(v -> onSubmitClicked(v));
    // If the caller has not already sent a code, one is requested, and createOTP starts the timer
    // on success. Otherwise only the countdown starts.
    if (!args.isOTPSentOnStart()) {
      viewModel.createOTP();
    } else {
      viewModel.timer.startTimer();
    }
  }

  private void bindLayout(OTPArgs args, OTPStrategyType type) {
    binding = (ActivitySmsOtpBinding) DataBindingUtil.setContentView(this, R.layout.activity_sms_otp);
    // Six cells, matching the minimum length that OTPViewModel.validateCode accepts.
    binding.otpInput.setItemCount(6);
    binding.titleText.setText(args.makeTitle(getResources()));
    binding.errorText.setText(args.makeInstructionText(getResources()));
    binding.timerText.setText(args.makeResendCodeText(getResources()));
    binding.timerLayout.setVisibility(args.isCodeResendEnabled() ? View.VISIBLE : View.GONE);
  }

  private OTPStrategyType resolveOtpType() {
    // Reads the ordinal written by getStartIntent; a missing extra passes -1 to
    // resolveFromOrdinals.
    int ordinal = getIntent().getIntExtra("arg_otp_input_type", -1);
    return OTPStrategyType.resolveFromOrdinals(ordinal);
  }

  private OTPArgs resolveOtpArgs() {
    OTPArgs args = getIntent().getParcelableExtra("arg_otp_input");
    // Throws NullPointerException when the intent lacks the args extra.
    return Objects.requireNonNull(args);
  }

  private void handleOtpVerification(ResourceWrapper given) {
    if (given.isLoading()) {
      progressDialogTool.show(this);
    } else {
      progressDialogTool.dismiss(this);
    }
    if (given.isError()) {
      Throwable error = given.getError();
      // validateCode raises OTPValidationException for input under six characters; the line turns
      // orange and the message shows, but the entered text is kept.
      if (error instanceof OTPValidationException) {
        int errorColor = ContextCompat.getColor(this, R.color.heavy_orange);
        binding.otpInput.setLineColor(errorColor);
        CharSequence errorMsg = ((OTPArgs) this.otpArgsProvider.get()).makeInvalidCodeText(getResources());
        binding.messageText.setText(errorMsg);
        binding.messageText.setVisibility(View.VISIBLE);
      } else if (error instanceof OTPInvalidCodeException) {
        int errorColor = ContextCompat.getColor(this, R.color.heavy_orange);
        binding.otpInput.setLineColor(errorColor);
        Editable text = binding.otpInput.getText();
        if (text != null) text.clear();
        CharSequence errorMsg = ((OTPArgs) this.otpArgsProvider.get()).makeInvalidCodeText(getResources());
        binding.messageText.setText(errorMsg);
        binding.messageText.setVisibility(View.VISIBLE);
      } else if (error != null) {
        pucToast.setTextAndShow(error.getMessage());
      }
    } else {
      // Every non-error state, success included, restores the default line colour and hides the
      // message.
      ColorStateList defaultLine = ContextCompat.getColorStateList(this, R.color.pin_view_default_line_color_selector);
      if (defaultLine != null) {
        binding.otpInput.setLineColor(defaultLine);
      }
      binding.messageText.setVisibility(View.GONE);
    }
    // Checked separately from the error branch. The strategy gets only a weak reference, so it
    // does not keep this activity reachable.
    if (given.isSuccessful()) {
      OtpRepository strategy = viewModel.getCurrentStrategy();
      strategy.onOTPSuccess(new WeakReference<>(this), (OTPArgs) this.otpArgsProvider.get(), given.getData());
    }
  }

  private void onBackClicked(View v) {
    onBackPressed();
  }

  private void onSubmitClicked(View v) {
    Editable text = binding.otpInput.getText();
    // Length is not checked here; short input reaches the view model and comes back as
    // OTPValidationException.
    if (text != null) {
      viewModel.executeOTPAuth(text.toString());
    }
  }

  private void onResendClicked(View v) {
    viewModel.createOTP();
  }

  private void updateTimerText(Integer given) {
    TextView timerView = binding.helpText;
    // Visibility and the resend button follow the timer's expiry, not the tick value. For example,
    // with 30 seconds left the countdown shows and resend is disabled; once time is exceeded, the
    // text hides and resend is enabled.
    boolean expired = viewModel.timer.isTimeExceeded();
    timerView.setVisibility(expired ? View.GONE : View.VISIBLE);
    String text = getString(R.string.otp_time_remaining, given);
    timerView.setText(text);
    binding.resendButton.setEnabled(expired);
  }

  /**
   * Handles the OTP creation state: progress while loading, and a toast for an error with a
   * non-null throwable. Success needs nothing here, since the view model starts the timer.
   */
  private void handleResourceState(ResourceWrapper given) {
    ResourceState state = given.getState();
    boolean loading = ResourceState.LOADING.equals(state);
    if (loading) {
      progressDialogTool.show(this);
    } else {
      progressDialogTool.dismiss(this);
    }
    boolean isError = ResourceState.ERROR.equals(state);
    if (isError) {
      Throwable error = given.getError();
      if (error != null) {
        pucToast.setTextAndShow(error.getMessage());
      }
    }
  }

  public static Intent getStartIntent(Context context, OTPArgs args,
      OTPStrategyType type) {
    // The extra keys must match those read in resolveOtpType and resolveOtpArgs.
    Intent intent = new Intent(context, GenericOTPActivity.class).putExtra("arg_otp_input", args).putExtra("arg_otp_input_type", type.ordinal());
    return intent;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // bindLayout must run first, because bindViewModel attaches click listeners to the binding
    // that bindLayout creates.
    bindLayout((OTPArgs) this.otpArgsProvider.get(), (OTPStrategyType) this.otpTypeProvider.get());
    bindViewModel((OTPArgs) this.otpArgsProvider.get(), (OTPStrategyType) this.otpTypeProvider.get());
  }
}
