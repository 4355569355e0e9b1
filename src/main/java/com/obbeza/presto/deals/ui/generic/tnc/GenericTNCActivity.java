/*
 * Shows terms and conditions in a web view. The activity finishes with RESULT_OK after the user
 * agrees and is verified, or with RESULT_CANCELED on decline or close, and in both cases hands
 * back its start intent as the result data. onCreate builds the binding, then the views and view
 * model, and only then gives the biometric callback to the injected TransactionPinHelper. Agreeing
 * starts multi-factor verification. Acceptance then arrives either as an activity result tagged
 * 1018 or as a SUCCESS resource passed to onResourceChanged.
 */
package com.obbeza.presto.deals.ui.generic.tnc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.GenericTncBinding;
import app.tnc.BiometricTnCViewModel;
import app.tnc.GenericTNCObserver;
import app.user.User;

import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.OtpPromptHelper;

import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceStatus;
import common.android.inputmethod.InputMethodUtils;

import java.util.Objects;

import my.lorlelin.app.R;

import transactionpin.TransactionPinHelper;

import ui.widget.AppToast;

public class GenericTNCActivity extends GenericTNCBaseActivity {
	
	/**
	 * Sent by ordinal under "tnc_input_type". setupViews loads the input value into the web view
	 * only for TEXT_FROM_URL.
	 */
	public enum InputType {
		TEXT_FROM_URL,
		TEXT_FROM_API,
		TEXT_FROM_RES;

	}

	/**
	 * These three are assigned by GenericTNCActivityMembersInjector, which is why they are
	 * package-private, and they are set before onCreate's body uses them.
	 */
	TransactionPinHelper mfaTool;
	AppToast pucToast;
	User user;

	private GenericTncBinding binding;
	private BiometricTnCViewModel viewModel;

	/**
	 * Handed to mfaTool in onCreate. Its methods finish the activity, submit a biometric
	 * agreement, switch to transaction PIN entry, or forward OTP and keyboard requests.
	 */
	private final BiometricHelper.BiometricCallback verificationCallback = new BiometricHelper.BiometricCallback() {
		@Override
		public void requestClose() {
			finish();
		}

		@Override
		public void verifyResult(int code, String msg, Object payload) {
			// Agreement is submitted only for code 0 with a String payload. That string goes to
			// the view model together with the mini app reference number.
			if (payload != null && code == 0 && payload instanceof String) {
				viewModel.biometricAgreeTnC(((String) payload), getMiniAppRefNum());
			}
		}

		@Override
		public void promptAlternative() {
			mfaTool.onUseTransactionPinClick(GenericTNCActivity.this);
		}

		@Override
		public void createOtp(String mobileNo, boolean check) {
			// Here "this" is the callback object, not the activity; the same holds for
			// createOtpSuccess below.
			OtpPromptHelper.createOtp(this, mobileNo, check);
		}

		@Override
		public void createOtpSuccess(boolean isSuccess) {
			OtpPromptHelper.createOtpSuccess(this, isSuccess);
		}

		@Override
		public void hideInputMethod(EditText et) {
			InputMethodUtils.hideInputMethod(et);
		}

	};

	/**
	 * These static accessors let other classes in the package reach the private result handler,
	 * view model and reference number.
	 */
	public static void onResourceChanged(GenericTNCActivity activity, ResourceStatus resource){
		activity.handleResourceState(resource);
	}

	static BiometricTnCViewModel getViewModelOf(GenericTNCActivity activity) {
		return activity.viewModel;
	}

	static String getMiniAppRefNumOf(GenericTNCActivity activity) {
		return activity.getMiniAppRefNum();
	}

	private void startMfaVerification() {
		MiniAppTermUpdateStatusInput input = new MiniAppTermUpdateStatusInput();
		input.setAgreeTnC(true);
		input.setMiniAppRefNum(getMiniAppRefNum());
		// The user's login token is sent as the user reference number.
		input.setUserRefNum(user.getLoginToken());
		Intent intent = MultiFactorAuthenticationActivity.getStartIntent(this, 2);
		intent.putExtra("mfaType", "TNC");
		intent.putExtra("rawParcelable", input);
		// Echoed back in onActivityResult to recognise the TnC verification result
		intent.putExtra("tnc_rc_out", 1018);
		mfaTool.showVerifyScreen(this, intent, pucToast, "TNC");
	}

	private String getMiniAppRefNum() {
		// The "tnc_mini_app_ref_num" extra is required; when it is absent, both verification paths
		// throw a NullPointerException.
		return Objects.requireNonNull(getIntent().getStringExtra("tnc_mini_app_ref_num"));
	}

	private void setupViews(){
		viewModel = new ViewModelProvider(this).get(BiometricTnCViewModel.class);
		Intent intent = getIntent();
		// The input type extra is required, because a missing one defaults to -1 and indexing
		// values() then throws.
		InputType input_type = InputType.values()[intent.getIntExtra("tnc_input_type", -1)];
		switch (input_type){
			case TEXT_FROM_URL:
				// For URL input, a missing value throws a NullPointerException with the message
				// "Input is missing".
				binding.webView.loadUrl(Objects.requireNonNull(
						intent.getStringExtra("tnc_input_value"),
						"Input is missing"
				));
				break;
			default:
				break;
		}
		AppUtils2.optionallyLinkifyTermsAndPolicy(binding.titleView, R.string.generic_tnc_cta_hint, "Generic TNC");
		binding.primaryButton.setOnClickListener(this::onVerifyClick);
		binding.secondaryButton.setOnClickListener(this::onDeclineClick);
		binding.includedTnc.toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
		binding.refreshLayout.setOnRefreshListener(this::reloadWebView);
		viewModel.resultLiveData.observeConsuming(this, new GenericTNCObserver(this));
	}

	private void initBinding(){
		binding = DataBindingUtil.setContentView(this, R.layout.activity_generic_tnc);
		initToolBarData(binding.includedTnc, true,R.string.generic_tnc_title);
		binding.includedTnc.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
		binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	private void onVerifyClick(View v){
		startMfaVerification();
	}

	private void onDeclineClick(View v){
		finishCancelled();
	}

	private void onNavigateUpClick(View v){
		finishCancelled();
	}

	public static Intent getStartIntent(Context context, InputType type, String input, String miniAppRefNum, Intent intent){
		// Reusing the caller's intent keeps its extras. Since both finish methods return
		// getIntent() as result data, the caller gets its own extras back.
		return (intent == null ? new Intent() : intent)
				.setClass(context, GenericTNCActivity.class)
				.putExtra("tnc_input_type", type.ordinal())
				.putExtra("tnc_input_value", input)
				.putExtra("tnc_mini_app_ref_num", miniAppRefNum);
	}

	private void reloadWebView() {
		binding.webView.reload();
	}

	private void handleResourceState(ResourceStatus resource) {
		// The refresh spinner shows only while LOADING; SUCCESS and ERROR both hide it first.
		showLoading(resource.getState() == ResourceState.LOADING);
		switch (resource.getState()){
			case SUCCESS:
				finishAccepted();
				break;
			case ERROR:
				// On error the activity stays open, so the user can try agreeing again.
				pucToast.setTextAndShow(resource.getErrorText());
				break;
			case LOADING:
			default:
				break;
		}
	}

	private void finishCancelled(){
		setResult(RESULT_CANCELED, getIntent());
		finish();
	}

	private void finishAccepted(){
		setResult(RESULT_OK, getIntent());
		finish();
	}

	private void showLoading(boolean show){
		binding.refreshLayout.setRefreshing(show);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mfaTool sees every result first. Only data tagged with 1018 and a RESULT_OK code
		// finishes as accepted; a result whose data lacks the tag reads as -1 and is ignored.
		mfaTool.onActivityResult(this, requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		if (1018 == data.getIntExtra("tnc_rc_out", -1) && resultCode == RESULT_OK) {
			finishAccepted();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBinding();
		// Must follow initBinding because it uses the binding, and the callback registered next
		// relies on the view model created here.
		setupViews();
		mfaTool.init(verificationCallback);
	}
}
