/*
 * Shows an opened lucky-money transfer: sender, amounts, note and a list of recipients, all read
 * from a JSON string passed in the launching intent under "json". onCreate binds the layout, then
 * observeViewModel creates the view model and subscribes to its events before populateDetails
 * writes to it, so that order must be kept. Adding a friend goes through one input dialog whose
 * target is chosen by selectedRecipientItem: null means the sender, otherwise a recipient row. A
 * transfer-details success event opens the transaction detail screen, and the transfer button
 * opens the money transfer screen; both then finish this activity.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DialogInputMessageBinding;
import app.binding.LuckyMoneyOpenedBinding;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import java.util.ArrayList;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class LuckyMoneyOpenedActivity extends LuckyMoneyOpenedBaseActivity {

    /**
     * Created in setupRecipients, so it is null until populateDetails has run.
     */
    private LuckyMoneyOpenedAdapter recipientAdapter;
    /**
     * Raw list of OtherRecipient entries, read back with casts. It is filled once in
     * populateDetails and handed to the adapter as the same instance, so edits to its elements
     * show after notifyDataSetChanged.
     */
    private final ArrayList recipients = new ArrayList<OtherRecipient>();
    /**
     * Target of the add-friend dialog. A row click sets it; the title click and the auto-add
     * confirmation reset it to null so the sender is used.
     */
    private LuckyMoneyOpenedItem selectedRecipientItem;
    private LuckyMoneyOpenedViewModel viewModel;
    private LuckyMoneyOpenedBinding binding;

    /**
     * Package-visible so the members injector can assign it. It is null until injection.
     */
    AppToast pucToast;

    /**
     * Injected like pucToast; drives the loading indicator through updateLoading.
     */
    ProgressDialogTool progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before observeViewModel, which attaches click listeners to its
        // views.
        binding = DataBindingUtil.setContentView(LuckyMoneyOpenedActivity.this, R.layout.activity_lucky_money_opened);

        observeViewModel();

        populateDetails();

    }

    @Override
    protected void navigationClick() {
        super.navigationClick();

        finish();
    }

    /**
     * The Send callback receives the dialog binding so the typed text is read when Send is
     * pressed. The target is also taken from selectedRecipientItem at that moment, not when the
     * dialog opens.
     */
    private void showAddFriendDialog() {
        final View view_dialog = LayoutInflater.from(this)
                .inflate(R.layout.dialog_input_message, null, false);
        DialogInputMessageBinding inputMessageBinding = DataBindingUtil.bind(view_dialog);
        // Accepts plain single-line text.
        inputMessageBinding.messageInput.setInputType(InputType.TYPE_CLASS_TEXT);

        new AlertDialog.Builder(this)
                .setView(view_dialog)
                .setTitle(R.string.friends_add_buddy)
                .setMessage(R.string.friends_enter_message)
                .setPositiveButton(
                        R.string.dialog_send,
                        (dialog, which) -> onSendMessage(inputMessageBinding, dialog, which))
                .setNegativeButton(R.string.dialog_cancel, LuckyMoneyOpenedActivity::dismissOnCancel)
                .create()
                .show();
    }

    private static void dismissOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissOnDone(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onSendMessage(
            DialogInputMessageBinding inputMessageBinding,
            DialogInterface dialog, int which) {
        // The message is sent as typed; an empty message is not rejected here.
        String message = inputMessageBinding.messageInput.getText().toString();
        Logger.d("Enter message--> " + message);

        // Example: after a row click the row's account ref and name are used. After the title
        // click, selectedRecipientItem is null and the sender's values from populateDetails are
        // used.
        if (selectedRecipientItem != null) {
            // Add friend triggered from the recipients list
            viewModel.addFriend(selectedRecipientItem.getOtherRecipient().getAccountRefNum(),
                    selectedRecipientItem.getOtherRecipient().getName(),
                    message);
        } else {
            // Add the sender as friend
            viewModel.addFriend(sender.getFriendAccountRefNum(), sender.getConsumerName(), message);
        }
    }

    private void showSendSuccessDialog(String message) {
        // Confirms a sent friend request. Its only button just dismisses it.
        Dialog successDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, LuckyMoneyOpenedActivity::dismissOnDone)
                .create();
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        successDialog.show();
    }

    /**
     * Shown from populateDetails when the sender's friend request status allows a new request.
     */
    private void showAutoAddBuddyDialog(String message) {
        Dialog autoAddDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.add_friend_mobile_add_on_dialog, this::onAddFriendConfirmed)
                .setNegativeButton(R.string.dialog_cancel, LuckyMoneyOpenedActivity::dismissOnCancelAutoAdd)
                .create();
        autoAddDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        autoAddDialog.show();
    }


    private void onAddFriendConfirmed(DialogInterface dialog, int which) {
        // Cleared so that onSendMessage and onAddFriendSuccess act on the sender rather than a
        // previously clicked row.
        selectedRecipientItem = null;

        showAddFriendDialog();
    }

    private static void dismissOnCancelAutoAdd(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shows the error text and calls dismissPWProgressDialog. The loading indicator itself is
     * handled through updateLoading.
     */
    private void showNetworkError(PrestoNetworkError error) {
        pucToast.setTextAndShow(error.getMessage());
        dismissPWProgressDialog();
    }

    private void onToolbarBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Driven by the view model's loading stream: true shows the progress dialog, false dismisses
     * it.
     */
    private void updateLoading(boolean isLoading) {
        if (isLoading) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    private void showProgressDialog() {
        progressDialog.show(this);
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss(this);
    }

    private void onTransferReceived(JSONObject data) {
        // The details screen is started first; finishing afterwards removes this screen from the
        // back stack, so Back does not return here.
        openTransactionDetails(data);
        finish();
    }

    private void openTransactionDetails(JSONObject data) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        // transactionType and refNum come from values set in populateDetails, and json carries the
        // event data as a string.
        intent.putExtra("transactionType", viewModel.getTxnType());
        intent.putExtra("refNum", viewModel.getTransferRequestRefNum());
        intent.putExtra("isOtherInfoAvail", false);
        intent.putExtra("json", data.toJSONString());
        startActivity(intent);
    }

    /**
     * Depends on selectedRecipientItem still pointing at the target from when Send was pressed.
     */
    private void onAddFriendSuccess(String message) {
        showSendSuccessDialog(
                String.format(getString(R.string.add_friend_mobile_send_success), message));

        if (selectedRecipientItem != null) {
            // Clearing the status on the shared OtherRecipient changes the list element itself,
            // and notifyDataSetChanged redraws the rows.
            selectedRecipientItem.getOtherRecipient().setFriendRequestStatus("");
            recipientAdapter.notifyDataSetChanged();
        } else {
            viewModel.setFriendRequestStatus("");
            // Rebinding the view model refreshes the views bound to the sender's status.
            binding.setVModel(viewModel);
        }
    }

    private void openTransferMoney() {
        startActivity(TransferMoneyActivity.getStartIntent(LuckyMoneyOpenedActivity.this,
                2, null));
    }

    private void transferAndFinish() {
        openTransferMoney();

        finish();
    }

    private void observeViewModel() {
        // Obtained through the Hilt factory installed by the base activity's
        // getDefaultViewModelProviderFactory.
        viewModel = new ViewModelProvider(this).get(LuckyMoneyOpenedViewModel.class);
        LuckyMoneyOpenedViewModel.Events events = viewModel.getEvents();
        // Each observer is tied to this activity's lifecycle, so events are delivered only while
        // it is active.
        events.getErrorEventStream().observe(this, event -> showNetworkError(event));

        events.getLoadingLive().observe(this, event -> updateLoading(event));

        events.getTransferReceivedDetailsSuccess().observe(this, event -> {
            onTransferReceived(event);
        });
        events.getAddFriendSuccess().observe(this, event -> {
            onAddFriendSuccess(event);
        });

        // The title text starts adding the sender as a friend.
        binding.titleText.setOnClickListener(v -> addFriendClick(v));
        binding.secondaryButton.setOnClickListener(v -> onTransferClick(v));

        // The open button re-requests the received details; a success event then opens the details
        // screen through onTransferReceived.
        binding.openButton.setOnClickListener(v -> onRefreshClick(v));
    }

    private void onTransferClick(View v) {
        transferAndFinish();
    }

    private void onRefreshClick(View v) {
        refreshReceivedDetails();
    }

    private void addFriendClick(View v) {
        Logger.d("add friend click");

        selectedRecipientItem = null;
        showAddFriendDialog();
    }

    private void refreshReceivedDetails() {
        // Uses the recipient detail ref stored by populateDetails, so it needs populateDetails to
        // have run.
        viewModel.getReceivedDetails(viewModel.getTxnRefNum());
    }

    /**
     * Built in populateDetails from the intent JSON. It is the add-friend target whenever no row
     * is selected.
     */
    private Friend sender;

    private void onRecipientAddFriendClick(LuckyMoneyOpenedItem item, int position) {
        Logger.d("add friend click on item");
        // Stored so that both the send step and the success step act on this row.
        selectedRecipientItem = item;
        showAddFriendDialog();
    }

    private void setupRecipients(ArrayList recipients) {
        // The adapter receives this same list instance, so it and this activity share the
        // elements.
        recipientAdapter = new LuckyMoneyOpenedAdapter(recipients, this);
        binding.historyList.setAdapter(recipientAdapter);
        recipientAdapter.setOnClickListener(this::onRecipientAddFriendClick);
    }

    /**
     * Reads the intent JSON into the view model and builds the recipient list, placing the current
     * recipient according to whether the user was late. It writes to viewModel and binding, so
     * both must be set up first.
     */
    private void populateDetails() {
        JSONObject json;

        initToolbar();

        Intent intent = getIntent();

        // The intent must carry a "json" extra with a JSON object; the sender fields are then read
        // from it.
        json = JSON.parseObject(intent.getStringExtra("json"));
        Logger.d("json", json.toJSONString());
        sender = new Friend();
        sender.setConsumerName(json.getString("senderName"));
        sender.setFriendAccountRefNum(json.getString("senderAccountRefNum"));

        // The amounts are read as int values.
        viewModel.setTotalAmount(JsonObjectUtils.getIntValue(json, "totalTransferAmount"));
        viewModel.setNote(JsonObjectUtils.getStringValue(json, "note"));
        viewModel.setSenderName(JsonObjectUtils.getStringValue(json, "senderName"));
        viewModel.setSenderAvatar(JsonObjectUtils.getStringValue(json, "senderPhoto"));
        viewModel.setTransferRequestRefNum(JsonObjectUtils.getStringValue(json, "transferRequestRefNum"));
        viewModel.setReceivedAmount(JsonObjectUtils.getIntValue(json, "amountReceived"));
        viewModel.setFriendRequestStatus(JsonObjectUtils.getStringValue(json, "senderFriendRequestStatus"));
        viewModel.setMobileNum(JsonObjectUtils.getStringValue(json, "senderMobileNum"));
        viewModel.setTxnType(JsonObjectUtils.getStringValue(json, "txnType"));

        // The "recipient" object is required, and its record status must be non-null for the
        // comparisons below. A status of NoneLeft or Expired marks the user as late.
        OtherRecipient currentRecipient = JsonObjectUtils.parseObject(json.getJSONObject("recipient").toJSONString(), OtherRecipient.class);
        viewModel.setLate((currentRecipient.getRecordStatus().equals("NoneLeft") || currentRecipient.getRecordStatus().equals("Expired")));
        // The detail ref becomes the transaction ref used by refreshReceivedDetails.
        viewModel.setTxnRefNum(currentRecipient.getDetailRefNum());
        JSONArray otherRecipientArray = json.getJSONArray("otherRecipients");
        // Each element of "otherRecipients" is turned back into a string and parsed as an
        // OtherRecipient. The array is required.
        for (int i = 0; i < otherRecipientArray.size(); i++) {
            Object tmpRecipientObject = otherRecipientArray.get(i);
            OtherRecipient item =
                    JsonObjectUtils.parseObject(
                            tmpRecipientObject.toString(),
                            OtherRecipient.class);
            recipients.add(item);
        }
        // Example: a status of "Declined" shows the auto-add dialog with the sender's name. A null
        // status or any status other than the three listed shows nothing.
        if (viewModel.getFriendRequestStatus() != null && (viewModel.getFriendRequestStatus().equals("NotApplicable") || viewModel.getFriendRequestStatus().equals("Cancelled") || viewModel.getFriendRequestStatus().equals("Declined"))) {
            showAutoAddBuddyDialog(String.format(getString(R.string.friends_auto_add_buddy), sender.getConsumerName()));
        }
        if (viewModel.isLate()) {
            // Insert the current recipient right after the last completed one
            boolean inserted = false;
            for (int i = 1; i < recipients.size(); i++) {
                // Example: [Completed, Completed, Pending] inserts at index 2. With fewer than two
                // entries, or with no Completed entry directly followed by a non-Completed one,
                // the fallback below places the current recipient.
                if (((OtherRecipient)recipients.get(i - 1)).getRecordStatus().equals("Completed") && !((OtherRecipient)recipients.get(i)).getRecordStatus().equals("Completed")) {
                    recipients.add(i, currentRecipient);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                // Fallback examples: [Completed, Completed] appends at index 2; [Pending] or an
                // empty list puts the current recipient at index 0.
                int index = !recipients.isEmpty() && "Completed".equals(((OtherRecipient) recipients.get(recipients.size() - 1)).getRecordStatus()) ? recipients.size() : 0;
                recipients.add(index, currentRecipient);
            }
        } else {
            // When the user was not late, the current recipient is listed first.
            recipients.add(0, currentRecipient);
        }
        // The adapter is attached only after the list is complete, so the first layout shows every
        // row.
        setupRecipients(recipients);
        binding.setVModel(viewModel);
    }

    /**
     * Initialize the toolbar of this detail activity.
     */
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        binding.toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home item behaves like Back; other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
