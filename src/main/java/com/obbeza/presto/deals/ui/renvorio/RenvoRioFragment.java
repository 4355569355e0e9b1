/*
 * Lets the user enter a reward code, submits it Base64-encoded through RenvoRioViewModel, and
 * moves the host to a status or scanner screen through listener.changeScreen. onCreateView
 * inflates the binding and subscribes to the view model's error, loading and success streams.
 * onViewCreated then wires the clicks, the toolbar and the text watcher, and starts the
 * complete-profile check. The view model holds the typed code, its Base64 form and the last
 * response, which onActivityResult reads for request code 1007.
 */
package com.obbeza.presto.deals.ui.renvorio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.completeprofile.CompleteProfileLauncher;
import app.binding.RenvoRioBinding;

import com.obbeza.presto.deals.bean.RenvoRioResponse;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import my.lorlelin.app.R;

public class RenvoRioFragment extends Hilt_RenvoRioFragment implements CompleteProfileLauncher.CompleteProfileCallback {

	private RenvoRioBinding binding;
	private RenvoRioViewModel viewModel;

	/**
	 * Filled on attach by the fragment's inject(). launchCompleteProfileFlow and onActivityResult
	 * both use it, so it has to be set by then.
	 */
	CompleteProfileLauncher completeProfileTool;

	public static RenvoRioFragment newInstance() {
		return new RenvoRioFragment();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_reward_code, container, false);
		initViewModel();
		return binding.getRoot();
	}

	private void initViewModel() {
		// Scoped to this fragment, so the code and response it holds survive view recreation for
		// as long as the fragment lives.
		viewModel = new ViewModelProvider(this).get(RenvoRioViewModel.class);
		// Observers are bound to the view lifecycle, so they detach when the view is destroyed and
		// are not doubled when onCreateView runs again.
		final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		final RenvoRioViewModel.RenvoRioEvents events = viewModel.getEvents();
		events.getErrorEventStream().observe(lifecycleOwner, this::onRedeemError);
		events.getLoadingLive().observe(lifecycleOwner, this::onLoadingChanged);
		events.getRenvoRioSuccess().observe(lifecycleOwner, this::onRedeemSuccess);
		binding.setViewModel(viewModel);
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		bindClickListeners();
		initToolbar();
		addRewardCodeTextWatcher();
		launchCompleteProfileFlow();
	}

	private void launchCompleteProfileFlow() {
		final Context context = binding.getRoot().getContext();
		// This fragment implements CompleteProfileCallback, so the outcome comes back through the
		// two callback methods below; on failure the screen is finished.
		completeProfileTool.checkAndLaunchCompleteProfileFlow(context, this, this);
	}

	private void initToolbar() {
		initToolBarData(binding.toolbar, R.string.redeem_reward_code_app_title);
		setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
		binding.toolbar.toolbar.setNavigationOnClickListener(this::onBackClick);
	}

	private void addRewardCodeTextWatcher() {
		binding.codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
				// Every edit copies the whole text into the view model and sets the view model on
				// the binding again so bound views re-read it. For example, typing "AB" and then
				// "C" stores "ABC".
				final String rewardCode = s.toString();
				viewModel.setRewardCode(rewardCode);
				binding.setViewModel(viewModel);
			}
		});
	}

	private void bindClickListeners() {
		// Tapping the error text opens the scanner; it does not retry the submit.
		binding.errorText.setOnClickListener(this::onScanClick);
		binding.submitButton.setOnClickListener(this::onRedeemClick);
	}

	private void onScanClick(final View view) {
		openScanner();
	}

	private void onRedeemClick(final View view) {
		submitRewardCode();
	}

	private void onRedeemError(final PrestoNetworkError error) {
		// Any network error, of whatever kind, goes to the status screen with no response, the
		// failure flag set to true, and the Base64 code that was stored at submit.
		listener.changeScreen(RenvoRioStatusFragment.newInstance(null, true, viewModel.getBase64RewardCode()));
	}

	private void submitRewardCode() {
		hideInputMethodManager(getContext());
		// The raw code's bytes are encoded without line breaks and stored before the request, so
		// onRedeemError can pass the same string later. For example, "ABC" becomes "QUJD".
		viewModel.setBase64RewardCode(Base64.encodeToString(viewModel.getRewardCode().getBytes(), Base64.NO_WRAP));
		viewModel.renvoRio(viewModel.getBase64RewardCode());
	}

	private void onRedeemSuccess(final RenvoRioResponse response) {
		// Stored so that onActivityResult can later read its redemption status.
		viewModel.setRewardCodeResponse(response);
		listener.changeScreen(RenvoRioStatusFragment.newInstance(response, false, null));
	}

	/**
	 * While loading, the progress container replaces the submit button, so the code can't be
	 * submitted again until loading ends.
	 */
	private void onLoadingChanged(final boolean isLoading) {
		if (isLoading) {
			showLoading();
		}
		else {
			hideLoading();
		}
	}

	private void onBackClick(final View view) {
		close();
	}

	private void openScanner() {
		hideInputMethodManager(getContext());
		listener.changeScreen(ScanFragment.newInstance(2));
	}

	private void close() {
		// Uses the host activity's back handling, so the toolbar arrow behaves like a system back
		// press.
		getActivity().onBackPressed();
	}

	private void showLoading() {
		binding.progressContainer.setVisibility(View.VISIBLE);
		binding.submitButton.setVisibility(View.GONE);
	}

	private void hideLoading() {
		binding.submitButton.setVisibility(View.VISIBLE);
		binding.progressContainer.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Only an OK result for request code 1007 with a stored response is checked. Status
		// "Pending" or "Success" closes the screen; any other status keeps it open.
		if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
			if (viewModel.getRewardCodeResponse() != null) {
				final String status = viewModel.getRewardCodeResponse().getRedemptionStatus();
				switch (status) {
					case "Pending" :
					case "Success" :
						close();
						break;
					default :
						break;
				}
			}
		}
		// Runs for every result, including 1007, so the complete-profile launcher also sees
		// results this fragment has already handled.
		completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCompleteProfileSuccess() {

	}

	@Override
	public void onCompleteProfileFailure(final CompleteProfileSetupType setupType) {
		// The screen ends for every setup type.
		finish();
	}
}
