package com.obbeza.presto.deals.ui.friends.friendinvite;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.user.User;
import app.binding.ActivityFriendInviteBinding;
import my.lorlelin.app.R;
import ui.widget.AppToast;

/**
 * <b>FriendInviteActivity.java</b>
 * <p>
 * FriendInviteActivity allow the user to send friend invite in different ways
 */
public class FriendInviteActivity extends FriendInviteBaseActivity {

    /**
     * Set by FriendInviteMembersInjector when the context becomes available, which happens inside
     * super.onCreate. It is usable only after that call returns.
     */
    User user;
    AppToast pucToast;

    private ActivityFriendInviteBinding binding;
    private FriendInviteViewModel viewModel;
    /**
     * All four stay null until readIntentExtras or onInviteInfoLoaded fills them. The click
     * handlers read whatever value they hold at click time.
     */
    private String referralType, shareMessage, referralCode, shareUrl;

    /**
     * Closes this screen.
     */
    private void closeScreen() {
        finish();
    }

    /**
     * Show dialog when any item is copied in clipboard.
     *
     * @param textCopied text of copied item
     */
    private void showCopiedMessage(String textCopied) {
        String message = String.format(getString(R.string.friend_invite_copied), textCopied);
        showDialog(message);
    }


    /**
     * It copy the passed parameter to clipboard.
     *
     * @param label clipboard label
     * @param text  text to be copied in clipboard
     */
    private void copyToClipboard(String label, String text) {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }


    /**
     * This method will call when invite info data is successfully loaded.
     *
     * @param responseData data from data layer
     */
    private void onInviteInfoLoaded(JSONObject responseData) {

        // Only message and referralCode decide whether the screen can show. shareUrl and
        // shareMessage are stored even if they are empty or null.
        String message = responseData.getString("message");
        referralCode = responseData.getString("referralCode");
        shareUrl = responseData.getString("shareUrl");
        this.shareMessage = responseData.getString("shareMessage");

        // If either value is empty or null, a toast is shown and the screen closes instead of
        // staying blank.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(referralCode)) {
            binding.emailText.setText(AppUtils2.getHtmlSpanned(getString(R.string.friend_invite_referral_code, referralCode)));
            binding.subtitleText.setText(message);
            binding.titleText.setText(AppUtils2.getHtmlSpanned(getString(R.string.friend_invite_hyperlink, shareUrl)));
        } else {
            pucToast.setTextAndShow(R.string.payment_error_description_fail);
            closeScreen();
        }
    }


    /**
     * Hide loader on view.
     */
    private void hideLoader() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);
    }


    /**
     * This method call when user click on invite link.
     *
     * @param view view that is clicked
     */
    private void onCopyLinkClicked(View view) {
        // Before the invite info arrives, shareUrl is still null and is copied as is.
        copyToClipboard("Your invite link", shareUrl);
        showCopiedMessage(binding.titleText.getText().toString());
    }


    /**
     * This method call when activity is invoke.
     * It reads intent data.
     */
    private void readIntentExtras() {
        // The key must match the one in getStartIntent. A missing extra leaves referralType null,
        // and it is still passed to getInviteInfo.
        Intent intent = getIntent();
        if (intent != null) {
            referralType = intent.getStringExtra("friendReferralType");
        }
    }


    /**
     * Closes the screen when the toolbar navigation is clicked.
     */
    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }


    /**
     * Creates the intent that starts this activity.
     *
     * @param context         Context to start activity
     * @param referralType referral scheme
     * @return Intent of friend invite activity
     */
    public static Intent getStartIntent(Context context, String referralType) {
        // The key "friendReferralType" must match the one read in readIntentExtras.
        return new Intent(context, FriendInviteActivity.class)
                .putExtra("friendReferralType", referralType);
    }


    /**
     * It set the initial data of view model and also add observer to listen different events.
     */
    private void setupViewModelAndListeners() {

        // The view model outlives configuration changes, so the observers below are attached again
        // on every onCreate.
        viewModel = new ViewModelProvider(this).get(FriendInviteViewModel.class);
        FriendInviteViewModel.FriendInviteEvents events = viewModel.getEvents();
        // The casts assume the streams carry a PrestoNetworkError, a Boolean and a JSONObject. A
        // stream carrying another type throws ClassCastException here.
        events.getErrorEventStream().observe(this, errorResponse -> onError(errorResponse));
        events.getLoadingLive().observe(this, isLoading -> onLoadingChanged(isLoading));
        events.getInviteInfoSuccess().observe(this, responseData -> onInviteInfoLoaded(responseData));

        // This runs after the observers are registered, so no result is missed. It runs on every
        // onCreate, with no check for an earlier result.
        viewModel.getInviteInfo(referralType);
        binding.inviteButton.setOnClickListener(this::onCopyLinkClicked);
        binding.shareButton.setOnClickListener(this::onCopyReferralClicked);
        binding.copyButton.setOnClickListener(this::onShareClicked);
    }


    /**
     * It will setup the content on toolbar.
     */
    private void setupToolbar() {
        initToolBarData(binding.toolbarLayout, true, R.string.friend_invite_title);
        setToolBarIcon(binding.toolbarLayout, R.drawable.ic_arrow_back_ios_white_24dp, true);
    }


    /**
     * This is the click listener to dismiss the dialog.
     * This click listener is passed as callback to show dialog.
     */
    private static void dismissDialog4(DialogInterface dialog, int which) {
        // The static method reference captures no activity, so the dialog listener holds no
        // reference to this screen.
        dialog.dismiss();
    }


    /**
     * This method is called when error comes after any service call.
     *
     * @param error error data for error.
     */
    private void onError(PrestoNetworkError error) {
        // Any service error ends the screen, and the error's own message is shown as the toast.
        pucToast.setTextAndShow(error.getMessage());
        closeScreen();
    }


    /**
     * This method call to perform operation based on loading state change.
     *
     * @param isLoading data if loading is ongoing.
     */
    private void onLoadingChanged(boolean isLoading) {
        // The loader container and the content scroll view are never visible at the same time.
        if (isLoading) {
            showLoader();
        } else {
            hideLoader();
        }
    }


    /**
     * This method call when user click on referral code link.
     *
     * @param view view that is clicked
     */
    private void onCopyReferralClicked(View view) {
        copyToClipboard("Your referral code", referralCode);
        showCopiedMessage(binding.emailText.getText().toString());
    }

    /**
     * This method call when user click on share link.
     *
     * @param view view that is clicked
     */
    private void onShareClicked(View view) {
        Logger.d("share click");
        AppUtils2.intentShare(this, getString(R.string.friend_invite_share), shareMessage, null);
    }

    private void showDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, FriendInviteActivity::dismissDialog4)
                .create();
        // The title feature must be requested before show(), which attaches the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }


    /**
     * Showing loader on view.
     */
    private void showLoader() {
        binding.container.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }


    /**
     * This method call when activity is invoke.
     *
     * @param savedInstanceState saved bundle for activity state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the toolbar and listeners use it. readIntentExtras must
        // run before setupViewModelAndListeners, which sends referralType to getInviteInfo.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_invite);
        readIntentExtras();
        setupToolbar();
        setupViewModelAndListeners();
    }


}
