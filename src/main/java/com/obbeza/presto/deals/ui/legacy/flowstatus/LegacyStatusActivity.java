/*
 * Builds a single result page from intent extras. onCreate inflates the data-binding layout and
 * then bindStatusView reads "type" and the extras for that type. It sets the toolbar title and
 * icon, badge, caption, footer and secondary-button label. The chosen type and any share link are
 * stored in fields because the click handler needs them later. The finishOnResume flag connects
 * the share action to onResume, so the page closes only after the user returns from sharing.
 */
package com.obbeza.presto.deals.ui.legacy.flowstatus;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import app.binding.LegacyStatusBinding;
import my.lorlelin.app.R;
import ui.widget.AppToast;
import app.user.User;
import com.obbeza.presto.deals.utils.AppUtils2;

/**
 * Result screen whose content is chosen by the "type" extra. Every exit path (both buttons, back
 * press, toolbar navigation) finishes the activity; on the share-link page the secondary button
 * first shares the link and the page finishes when the user comes back.
 */
public class LegacyStatusActivity extends InjectableBaseActivity {
    /**
     * Each constant's value is compared with equals against the "type" extra. A missing or
     * unmatched value drops into the final else branch.
     */
    private static final String addCard = "addCard";
    private static final String setPwd = "setPwd";
    private static final String topUp = "topUp";
    private static final String topUpFailed = "topUpFailed";
    private static final String withdraw = "withdraw";
    private static final String terminateAccount = "terminateAccount";
    private static final String purchaseFailed = "purchaseFailed";
    private static final String addCardPending = "addCardPending";
    private static final String addCardFailed = "addCardFailed";
    private static final String sendMoneyShareLink = "sendMoneyShareLink";
    private static final String sendMoneySuccess = "sendMoneySuccess";
    private static final String redeemSuccess = "redeemSuccess";
    private static final String redeemFailed = "redeemFailed";
    @Inject
    User user;

    /**
     * Set in bindStatusView and read again by onCancelClick to decide whether the secondary button
     * shares or finishes.
     */
    private String type;
    private LegacyStatusBinding binding;
    private String shareLink;

    @Inject
    AppToast appToast;

    /**
     * Set only after the share sheet is launched. It stays false on the first onResume, so a
     * freshly opened page is not closed.
     */
    private boolean finishOnResume;

    private void bindStatusView() {
        // getStringExtra returns null when the extra is absent. Every comparison below calls
        // equals on a constant, so a null type safely reaches the else branch.
        type = getIntent().getStringExtra("type");
        // Only topUpFailed, addCardPending and addCardFailed use this. In each, a null or empty
        // message falls back to a default string resource.
        String message = getIntent().getStringExtra("message");
        // The result panel is shown by default. The withdraw branch is the only one that hides it
        // again.
        binding.rootLayout.setVisibility(View.VISIBLE);
        // Listeners are attached before branching, so every type, including an unknown one, gets
        // working buttons.
        binding.secondaryButton.setOnClickListener(this::onCancelClick);
        binding.primaryButton.setOnClickListener(this::onConfirmClick);
        if (addCard.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.add_card_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.add_card_success_tips_deals);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.regist_completed_congratulations);
            // The one-argument setTextSize takes scaled pixels, so 18 follows the user's font
            // scaling.
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.profile_update_done);
        } else if (setPwd.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.set_pwd_reset_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.regist_completed_reset_deals2);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.regist_completed_reset_deals1);
            binding.captionView.setTextSize(18);
        } else if (topUp.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.top_up_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.regist_completed_congratulations);
            binding.footerView.setText(R.string.credit_top_up_success);
            binding.secondaryButton.setText(R.string.credit_top_up_done);
        } else if (topUpFailed.equals(type)) {
            // Error types replace the badge image. Success types keep whatever badge the layout
            // defines.
            binding.badgeView.setImageResource(R.drawable.result_error_x);
            initToolBarData(binding.bannerBinding, true, R.string.top_up_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.confirm_purchase_failed_opps);
            binding.captionView.setTextSize(18);
            // For example, a message extra of "" or no extra at all shows credit_top_up_failed,
            // while "Card declined" is shown as given.
            binding.footerView.setText(TextUtils.isEmpty(message) ? getString(R.string.credit_top_up_failed) : message);
            binding.secondaryButton.setText(R.string.credit_top_up_done);
        } else if (withdraw.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.with_draw_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            // Withdraw swaps the standard panel for the separate content layout, so footer,
            // caption and buttons are not shown for this type.
            binding.rootLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.subtitleView.setText(R.string.withdraw_success_title);
            // Without the "days" extra the title view keeps its layout text, and no format call is
            // made.
            if (getIntent().hasExtra("days")) {
                String days = getIntent().getStringExtra("days");
                // The days string is substituted into the resource's format, and String.format
                // uses the default locale.
                binding.titleView.setText(String.format(getString(R.string.withdraw_success_description), days));
            }
        } else if (terminateAccount.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.terminate_account_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.terminate_account_success);
            binding.secondaryButton.setText(R.string.profile_update_done);
        } else if (addCardPending.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.add_card_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(TextUtils.isEmpty(message) ? getString(R.string.add_card_pending_tips) : message);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.confirm_purchase_failed_opps);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.confirm_purchase_back);
            binding.badgeView.setImageResource(R.drawable.ic_legacy_status_badge);
        } else if (addCardFailed.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.add_card_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(TextUtils.isEmpty(message) ? getString(R.string.add_card_failed_tips) : message);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.confirm_purchase_failed_opps);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.confirm_purchase_back);
            binding.badgeView.setImageResource(R.drawable.result_error_x);
        } else if (purchaseFailed.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.confirm_purchase_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.confirm_purchase_failed_tips);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.confirm_purchase_failed_opps);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.confirm_purchase_back);
            binding.badgeView.setImageResource(R.drawable.result_error_x);
        } else if (redeemSuccess.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.confirm_purchase_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.confirm_purchase_redeem_success);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.confirm_purchase_completed_congratulations);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.profile_update_done);
        } else if (redeemFailed.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.confirm_purchase_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.confirm_purchase_redeem_failed);
            // Unlike the other failure pages, this branch sets only the caption's size and leaves
            // its visibility and text untouched.
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.confirm_purchase_back);
            binding.badgeView.setImageResource(R.drawable.result_error_x);
        } else if (sendMoneyShareLink.equals(type)) {
            initToolBarData(binding.bannerBinding, true, R.string.transfer_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            binding.footerView.setText(R.string.transfer_outside_share_link);
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.transfer_is_ready);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.transfer_share_outside_presto);
            // shareLink is read only on this page, so it stays null for every other type.
            shareLink = getIntent().getStringExtra("shareLink");
        } else if (sendMoneySuccess.equals(type)) {
            String amount = getIntent().getStringExtra("amount");
            String targetName = getIntent().getStringExtra("recipient");
            initToolBarData(binding.bannerBinding, true, R.string.transfer_title);
            setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp, true);
            // Amount and recipient are passed to the format in that order. An absent extra is
            // passed as null.
            binding.footerView.setText(String.format(getString(R.string.transfer_transfer_successful_tips), amount, targetName));
            binding.captionView.setVisibility(View.VISIBLE);
            binding.captionView.setText(R.string.transfer_transfer_successful);
            binding.captionView.setTextSize(18);
            binding.secondaryButton.setText(R.string.dialog_done);
        } else {
            // An unknown type gets no toolbar title or icon, only a transparent toolbar
            // background.
            setToolBarBg(Color.TRANSPARENT);
        }
    }

    /**
     * Both buttons finish the activity, so the per-type button labels change only the text, not
     * the behaviour, except the share-link page's secondary button, which shares the link first.
     */
    private void onCancelClick(View ignored) {
        // On the share-link page this button opens sharing instead of closing. Returning early
        // keeps the page alive until onResume sees finishOnResume.
        if (sendMoneyShareLink.equals(type)) {
            // The share uses the invite-link title string and the link read from the intent.
            AppUtils2.intentShare(this, getString(R.string.transfer_share_invite_link), shareLink, null);
            finishOnResume = true;
            return;
        }
        finish();
    }

    private void onConfirmClick(View ignored) {
        finish();
    }

    @Override
    protected void navigationClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through navigationClick so there is one place that decides how the page
        // closes.
        navigationClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before bindStatusView, because every branch there writes to
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legacy_status);
        bindStatusView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is true only after the share button was pressed, so the page closes as soon as the
        // user comes back from the share target.
        if (finishOnResume) {
            navigationClick();
        }
    }
}
