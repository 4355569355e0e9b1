/*
 * Shows the lucky-money receive dialog and completes a receive. The arguments carry a record
 * reference and a JSON summary, which fill the view model. The confirm button runs attemptReceive:
 * it hides the keyboard, then requires a complete profile, then a location, then a passcode when
 * the money is protected, and only then asks the view model to finalise. The profile and location
 * steps may leave the fragment and come back through onActivityResult and the listener callbacks,
 * which resume the same chain. A successful finalise opens LuckyMoneyOpenedActivity with the
 * returned JSON and closes the dialog.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.location.LocationRequester;

import app.completeprofile.CompleteProfileLauncher;

import app.livedata.LiveDataBus;

import app.binding.FragmentDialogLuckyMoneyBinding;

import ui.widget.AppToast;

import my.lorlelin.app.R;

public class LuckyMoneyReceiveDialogFragment extends Hilt_LuckyMoneyReceiveDialogFragment
	implements LocationRequester.LocationResultListener, CompleteProfileLauncher.CompleteProfileCallback
{

	private FragmentDialogLuckyMoneyBinding binding;

	/**
	 * pucToast, locationTool and completeProfileTool are package-private so the members injector
	 * can set them during onAttach, before any view callback uses them.
	 */
	AppToast pucToast;

	LocationRequester locationTool;

	CompleteProfileLauncher completeProfileTool;

	private String relatedRecordRefNum;
	private String passcode;

	private LuckyMoneyReceiveDialogViewModel viewModel;

	public LuckyMoneyReceiveDialogFragment()
	{
	}

	/**
	 * moneyInfo is kept as a raw JSON string and parsed only in bindArguments.
	 */
	public static LuckyMoneyReceiveDialogFragment newInstance(String relatedRecordRefNum, String moneyInfo)
	{
		LuckyMoneyReceiveDialogFragment f = new LuckyMoneyReceiveDialogFragment();
		Bundle args = new Bundle();
		args.putString("relatedRecordRefNum", relatedRecordRefNum);
		args.putString("json", moneyInfo);
		f.setArguments(args);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// A title-less dialog with a transparent window background and full-width layout, so only
		// the inflated layout's own shape is visible.
		Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_dialog_lucky_money, container, false);
		// bind is used because the view was already inflated against the given container without
		// being attached.
		binding = DataBindingUtil.bind(view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Order matters: observeViewModel creates viewModel and bindArguments writes into it, so
		// swapping the two calls would reach a null view model.
		observeViewModel();
		bindArguments();
	}

	private void bindArguments()
	{
		if (getArguments() != null)
		{
			relatedRecordRefNum = getArguments().getString("relatedRecordRefNum");
			JSONObject moneyInfo = JSON.parseObject(getArguments().getString("json"));

			String note = JsonObjectUtils.getStringValue(moneyInfo, "note");
			String senderName = JsonObjectUtils.getStringValue(moneyInfo, "senderName");
			// An empty note or sender name leaves the view model's own value in place. The other
			// three fields are always written, with whatever the JsonObjectUtils getters return
			// for missing keys.
			if (!TextUtils.isEmpty(note))
			{
				viewModel.setNote(note);
			}
			if (!TextUtils.isEmpty(senderName))
			{
				viewModel.setSenderName(senderName);
			}

			viewModel.setPasscodeProtected(JsonObjectUtils.getBooleanValue(moneyInfo, "passcodeProtected"));
			viewModel.setSenderAvatar(JsonObjectUtils.getStringValue(moneyInfo, "senderPhoto"));
			viewModel.setAmountReceived(JsonObjectUtils.getIntValue(moneyInfo, "amountReceived"));
		}

		// Runs even without arguments, so the layout still binds to the view model's default
		// values.
		binding.setViewModel(viewModel);
	}

	private void observeViewModel()
	{
		// init runs before any location request so that results can come back to this fragment
		// through onLocationResultSuccess.
		locationTool.init(this);

		viewModel = new ViewModelProvider(this).get(LuckyMoneyReceiveDialogViewModel.class);

		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		final LuckyMoneyReceiveDialogViewModel.Events events = viewModel.getEvents();
		// Observers are tied to the view lifecycle, so they stop receiving events once the
		// dialog's view is destroyed.
		events.getErrorEventStream().observe(viewLifecycleOwner, prestoNetworkError -> showError(prestoNetworkError));
		events.getLoadingLive().observe(viewLifecycleOwner, loading -> setLoading(loading));
		events.getReceivedTransferFinaliseSuccess().observe(viewLifecycleOwner, transferReceived -> onReceiveFinalised(transferReceived));

		binding.confirmButton.setOnClickListener(this::onConfirmClick);
	}

	private void onConfirmClick(View button)
	{
		attemptReceive();
	}

	private void showError(PrestoNetworkError prestoNetworkError)
	{
		pucToast.setTextAndShow(prestoNetworkError.getMessage());
	}

	private void setLoading(boolean loading)
	{
		// Disabling confirm while loading keeps the same dialog from sending a second finalise
		// request.
		binding.confirmButton.setEnabled(!loading);
	}

	private void attemptReceive()
	{
		hideKeyboard();

		// When checkCompleteProfile returns false, nothing else happens here;
		// onCompleteProfileSuccess later calls attemptReceive again from the start.
		if (checkCompleteProfile())
		{
			if (locationTool.hasLocation())
			{
				submitReceive();
			}
			else
			{
				requestLocation2();
			}
		}
	}

	private boolean checkCompleteProfile()
	{
		return completeProfileTool.checkAndLaunchCompleteProfileFlow(binding.getRoot().getContext(), this, this);
	}

	private void hideKeyboard()
	{
		InputMethodManager keyboard = (InputMethodManager) binding.amountInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboard != null && keyboard.isActive())
		{
			keyboard.hideSoftInputFromWindow(binding.amountInput.getApplicationWindowToken(), 0);
		}
	}

	// ================================================ Location Support ====================================================
	private void requestLocation2()
	{
		locationTool.requestLocation(
			this,
			3,
			RequestLocationType.RECEIVE_LUCKY_MONEY
		);
	}

	@Override
	public void onLocationResultSuccess(RequestLocationType requestLocationType)
	{
		// Only results tagged RECEIVE_LUCKY_MONEY continue the receive; other request types are
		// ignored.
		if (requestLocationType == RequestLocationType.RECEIVE_LUCKY_MONEY)
		{
			submitReceive();
		}
	}

	private void submitReceive()
	{
		if (isPasscodeValid())
		{
			viewModel.receiveFinalise(relatedRecordRefNum, passcode);
		}
		else
		{
			showKeyboard();
			pucToast.setTextAndShow(R.string.transfer_passcode_required);
		}
	}

	private boolean isPasscodeValid()
	{
		// passcode is cleared on every check, so an unprotected receive always sends null and a
		// value from an earlier attempt is never reused. For example, a protected receive with an
		// empty input fails the isEmpty check, so submitReceive opens the keyboard and shows the
		// passcode-required toast instead of finalising.
		passcode = null;
		if (viewModel.isPasscodeProtected())
		{
			passcode = String.valueOf(binding.amountInput.getText());
			return !TextUtils.isEmpty(passcode);
		}
		else
		{
			return true;
		}
	}

	private void showKeyboard()
	{
		// Focus edittext
		binding.amountInput.requestFocus();
		binding.amountInput.append("");

		if (getActivity() != null)
		{
			// show the soft keyboard
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
			{
				imm.showSoftInput(binding.amountInput, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

	private void onReceiveFinalised(JSONObject transferReceived)
	{
		// Publishes key 34 on LiveDataBus before the opened screen starts.
		LiveDataBus.publish(34, "");

		Intent intent = new Intent(getContext(), LuckyMoneyOpenedActivity.class);
		intent.putExtra("json", transferReceived.toJSONString());
		startActivity(intent);
		// The dialog closes only after the opened screen has been started, leaving that screen in
		// front.
		dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Forward to the location tool
		if (getActivity() != null)
		{
			// The location tool needs an activity, so its result is dropped while the fragment is
			// detached; the complete-profile step below runs either way.
			locationTool.onActivityResult(getActivity(), requestCode, resultCode);
		}

		// Following is also need by complete profile flow
		completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCompleteProfileSuccess()
	{
		// Restarts the whole chain, so the keyboard is hidden and the profile is checked again
		// before the location and passcode steps.
		attemptReceive();
	}

	@Override
	public void onCompleteProfileFailure(CompleteProfileSetupType failType)
	{
		// Any failure type closes the dialog without attempting the receive.
		dismiss();
	}
}
