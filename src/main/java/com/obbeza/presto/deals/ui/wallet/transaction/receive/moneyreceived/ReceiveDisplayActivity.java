/*
 * Shows a received money transfer or lucky packet that arrives as JSON in the launching intent,
 * and lets the user finalise it. onCreate binds the layout, reads the intent extras, sets up the
 * toolbar, then wires the view model's event streams and renders the intent JSON. Tapping receive
 * checks location first, then the passcode, then asks the view model to finalise. The finalise
 * result can trigger a details load, whose success opens the transaction details screen and closes
 * this one. The passcode is kept in a field that the text watcher on the message input updates,
 * and dialogs let the user send a buddy request to the sender.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.location.LocationRequester;

import app.completeprofile.CompleteProfileLauncher;

import app.binding.ReceiveDisplayBinding;
import app.binding.DialogInputMessageBinding;

import ui.widget.AppToast;

import app.livedata.LiveDataBus;

import my.lorlelin.app.R;

public class ReceiveDisplayActivity extends ReceiveDisplayBaseActivity implements LocationRequester.LocationResultListener,
        CompleteProfileLauncher.CompleteProfileCallback, TextWatcher {

    private ReceiveDisplayBinding binding;
    private ReceiveDisplayViewModel viewModel;
    /**
     * Trimmed text of the message input as kept by onTextChanged; null until the first edit and
     * empty string after the input is cleared.
     */
    private String passcode;
    /**
     * Taken from the intent and used both to finalise the transfer and to retry the details load
     * from the error view.
     */
    private String relatedRecordRefNum;
    /**
     * Filled, together with refNum, from the finalise response and forwarded to the transaction
     * details screen.
     */
    private String transactionType;
    private String refNum;
    private String notificationType;
    private boolean isFirstLoad = true;
    /**
     * These three fields are package-visible so the members injector can assign them; the base
     * class triggers that injection when a context becomes available, so they are set before
     * onCreate's body uses them.
     */
    LocationRequester locationRequester;
    AppToast pucToast;
    CompleteProfileLauncher completeProfileLauncher;

    /**
     * Opens the transaction details page.
     * @param jo transfer details data
     */
    private void openTransactionDetails(JSONObject jo){
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra("transactionType", transactionType);
        intent.putExtra("refNum", refNum);
        // The details screen is always told no extra info is available, and gets the whole details
        // object as a JSON string.
        intent.putExtra("isOtherInfoAvail", false);
        intent.putExtra("json", jo.toJSONString());
        startActivity(intent);
    }

    private void onAddFriendSuccess(JSONObject jo) {

        // Substitutes the sender's name into the localized success message.
        String message = String.format(this.getString(R.string.add_friend_mobile_send_success), viewModel.getSenderName());
        showSuccessDialog(message);
        // Clearing the status and rebinding refreshes any layout bindings that read it from the
        // view model.
        viewModel.setFriendRequestStatus("");
        binding.setMainVModel(viewModel);
    }

    private void launchCompleteProfileCheck() {
        // This activity is passed as both host and callback, so a failed profile check reaches
        // onCompleteProfileFailure and closes the screen.
        completeProfileLauncher.checkAndLaunchCompleteProfileFlow(this, this, this);
    }

    private void readIntentExtras() {
        relatedRecordRefNum = this.getIntent().getStringExtra("relatedRecordRefNum");
        notificationType = this.getIntent().getStringExtra("notificationType");
    }

    /**
     * Opens the transaction details page and closes this one.
     * @param jo transfer details data
     */
    private void getReceiveSuccess(JSONObject jo){
        openTransactionDetails(jo);
        // Finishing after starting the details screen means back navigation from details does not
        // return to this page.
        finish();
    }

    private void loadDetailsFromRecipient(JSONObject jo) {
        // Reads the nested "recipient" object and converts it to OtherRecipient so its detail
        // reference number can drive the details request; success comes back through
        // getReceivedTransferDetailsSuccess into getReceiveSuccess.
        OtherRecipient otherRecipient = JsonObjectUtils
                .parseObject(jo.getJSONObject("recipient").toJSONString(), OtherRecipient.class);
        String detailRefNum = otherRecipient.getDetailRefNum();
        viewModel.transferReceivedDetails(detailRefNum);
    }

    private void showErrorView(boolean isNetworkError) {
        isFirstLoad = false;
        // The retry button reloads details using relatedRecordRefNum.
        binding.errorView.setErrorViewListener(this::retryTransferDetails);
        binding.setMainVModel(viewModel);

        binding.scrollView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
        // Picks the message and image: network error versus no data.
        if (isNetworkError) {
            binding.errorView.initData(R.string.app_network_error, R.drawable.app_no_network);
        } else {
            binding.errorView.initData(R.string.notification_no_data, R.drawable.notifications_no_more_data);
        }
    }

    private void showContentState() {
        isFirstLoad = false;
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.errorView.setVisibility(View.GONE);
    }

    private void focusInputAndShowKeyboard() {
        binding.messageInput.requestFocus();
        binding.messageInput.append("");
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // getSystemService may return null, so the keyboard is only shown when a manager
            // exists.
            imm.showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showProgressDialog() {
        showPWProgressDialog();
    }

    private void dismissProgressDialog() {
        dismissPWProgressDialog();
    }

    private void retryTransferDetails() {
        // Retries with the intent's reference number, whereas the normal path uses the detail
        // reference number from the finalise response.
        viewModel.transferReceivedDetails(this.relatedRecordRefNum);
    }

    private void setupViewModel() {
        // The location helper is initialised and the profile check launched before the view model
        // is created and observed.
        locationRequester.init(this);
        binding.messageInput.addTextChangedListener(this);
        launchCompleteProfileCheck();
        // The provider uses the Hilt-aware factory returned by the base class's
        // getDefaultViewModelProviderFactory.
        viewModel = new ViewModelProvider(this).get(ReceiveDisplayViewModel.class);
        ReceiveDisplayViewModel.ViewEvents viewEvents = viewModel.getEvents();

        viewEvents.getErrorEventStream().observe(this, event -> {
            // A toast is shown for every error; only code 0 also swaps in the error view.
            showNetworkError(event);
        });

        viewEvents.getLoadingLive().observe(this, event -> {
            toggleProgress((boolean) event);
        });

        viewEvents.getReceivedTransferDetailsSuccess().observe(this, event -> {
            getReceiveSuccess(event);
        });

        viewEvents.getReceivedTransferFinaliseSuccess().observe(this, event -> {
            onTransferFinalised(event);
        });

        viewEvents.getAddFriendRequestSuccess().observe(this, event -> {
            onAddFriendSuccess(event);
        });

        // Runs before the friend status check, so the view model has already been given the intent
        // JSON when the status is read.
        displayReceivePage();
        // The prompt appears only for NotApplicable, Cancelled or Declined; a null or any other
        // status shows nothing.
        if(viewModel.getFriendRequestStatus() != null && (viewModel.getFriendRequestStatus().equals("NotApplicable") ||
                viewModel.getFriendRequestStatus().equals("Cancelled") || viewModel.getFriendRequestStatus().equals("Declined"))) {
            String message = String.format(this.getString(R.string.friends_auto_add_buddy), viewModel.getSenderName());
            showAddBuddyPrompt(message);
        }
    }

    private void initView() {
        // Both lucky-packet notification types enable the button and relabel it; other types get
        // the normal title and a flat toolbar.
        if ("LuckyMoneyReceived".equals(notificationType) || "LuckyMoney".equals(notificationType)) {
            initToolBarData(binding.toolbar, true, R.string.receive_detail_lucky_packet);
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText(R.string.receive_detail_open_now);
        } else {
            initToolBarData(binding.toolbar, true, R.string.receive_detail_title);
            setToolBarElevation(binding.toolbar, 0f);
        }
        setToolBarIcon(binding.toolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);
    }

    private void handleReceive() {
        // Once the lucky-money flag has been set by a finalise, the same button simply closes the
        // screen.
        if (viewModel.isLuckyMoneyReceived().get()) {
            finish();
        } else {
            finaliseReceive();
        }
    }

    private void finaliseReceive() {
        // Location comes first; without it a request is made with RECEIVE_MONEY, and
        // onLocationResultSuccess calls this method again to continue.
        if (locationRequester.hasLocation()) {
            if (!hasValidPasscode()) {
                focusInputAndShowKeyboard();
                pucToast.setTextAndShow(R.string.transfer_passcode_required);
                return;
            }
            viewModel.transferReceiveFinalise(this.relatedRecordRefNum, this.passcode);
        } else {
            locationRequester.requestLocation(this, 3, RequestLocationType.RECEIVE_MONEY);
        }
    }

    private boolean hasValidPasscode() {
        // A passcode is needed only for protected transfers; for example, protected with passcode
        // "" gives false, so the input is focused and a toast is shown.
        return !viewModel.getPasscodeProtected().get() || !TextUtils.isEmpty(passcode);
    }

    @Override
    protected void cancelProgressDialog() {
        super.cancelProgressDialog();
        // Cancelling the progress dialog replaces the content with the network error view.
        showErrorView(true);
    }

    private void toggleProgress(boolean loading) {
        if (loading) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    private void showNetworkError(PrestoNetworkError error) {
        pucToast.setTextAndShow(error.getMessage());
        if (error.getCode() == 0) {
            showErrorView(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to both helpers so the location and profile flows receive their
        // outcomes.
        locationRequester.onActivityResult(this, requestCode, resultCode);
        completeProfileLauncher.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and setupViewModel touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_display);
        readIntentExtras();
        initView();
        setupViewModel();
    }

    public void displayReceivePage() {
        showContentState();
        // The "json" extra is parsed on every call; when alreadyProcessed is true, the note, input
        // and submit button are hidden so the transfer cannot be received again.
        JSONObject jsonObject = JSON.parseObject(this.getIntent().getStringExtra("json"));
        boolean alreadyProcessed = JsonObjectUtils.getBooleanValue(jsonObject, "alreadyProcessed");
        viewModel.setJsonObject(jsonObject);
        if (alreadyProcessed) {
            binding.noteText.setVisibility(View.GONE);
            binding.messageInput.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
        }
        binding.setMainVModel(viewModel);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType requestLocationType) {
        // Other request types are ignored, so only a receive-money location grant resumes
        // finalising.
        if (requestLocationType == RequestLocationType.RECEIVE_MONEY) {
            finaliseReceive();
        }
    }

    public void onReceiveClick(View view) {
        Activity mActivity = this;
        // Hides the keyboard and clears focus before the receive logic runs.
        hideInputMethodManager(mActivity);
        binding.messageInput.clearFocus();
        handleReceive();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button stays enabled in both branches; the passcode is stored trimmed, e.g. " 1234 "
        // becomes "1234", and an empty input stores "".
        String tempPasscode = s.toString();
        if (!TextUtils.isEmpty(tempPasscode)) {
            binding.submitButton.setEnabled(true);
            passcode = tempPasscode.toString().trim();
        } else {
            binding.submitButton.setEnabled(true);
            passcode = "";
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCompleteProfileSuccess() {
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType completeProfileSetupType) {
        // If the profile requirement is not met, the screen is closed.
        finish();
    }

    private void onTransferFinalised(JSONObject response) {
        viewModel.setJsonObject(response);
        binding.setMainVModel(viewModel);
        // Setting the flag makes the next press of the submit button close the screen instead of
        // finalising again.
        viewModel.isLuckyMoneyReceived().set(true);
        // Announces the finalised transfer on LiveDataBus channel 34 with an empty payload.
        LiveDataBus.publish(34, "");

        this.refNum = JsonObjectUtils.getStringValue(response, "transferRequestRefNum");
        this.transactionType = JsonObjectUtils.getStringValue(response, "txnType");
        // Load the transfer details of the recipient
        if (!TextUtils.isEmpty(refNum) && !TextUtils.isEmpty(transactionType)) {
            loadDetailsFromRecipient(response);
        }
    }

    public void addFriendClick(View view) {
        Logger.d("add friend click");
        showAddBuddyDialog();
    }

    private void showAddBuddyDialog() {
        // Inflated without a parent, then bound so the dialog's input can be read when the user
        // presses send.
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_input_message, null, false);
        final DialogInputMessageBinding dialogBinding = DataBindingUtil.bind(mView);
        dialogBinding.messageInput.setInputType(InputType.TYPE_CLASS_TEXT);

        new AlertDialog.Builder(this)
                .setView(mView)
                .setTitle(R.string.friends_add_buddy)
                .setMessage(R.string.friends_enter_message)
                .setPositiveButton(R.string.dialog_send, (dialog, which) -> sendFriendMessage(dialogBinding, dialog, which))
                .setNegativeButton(R.string.dialog_cancel, this::dismissAddBuddyDialog)
                .create()
                .show();
    }

    private void sendFriendMessage(DialogInputMessageBinding dialogBinding, DialogInterface dialog, int which) {
        String message = dialogBinding.messageInput.getText().toString();
        Logger.d("Enter message--> " + message);
        viewModel.addFriend(viewModel.getSenderAccountRefNum(), message);
    }

    private void dismissAddBuddyDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showSuccessDialog(String message) {
        AlertDialog alertSuccessDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.dialog_done, this::dismissDoneDialog).create();
        // The window feature must be requested before show.
        alertSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertSuccessDialog.show();
    }

    private void dismissDoneDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showAddBuddyPrompt(String message){
        AlertDialog alertSuccessDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.add_friend_mobile_add_on_dialog, this::onAddBuddyPositive)
                .setNegativeButton(R.string.dialog_cancel, this::dismissCancelDialog).create();
        alertSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertSuccessDialog.show();
    }

    private void onAddBuddyPositive(DialogInterface dialog, int which) {
        showAddBuddyDialog();
    }

    private void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onDoneClick(View view) {
        // Done closes the screen.
        finish();
    }
}
