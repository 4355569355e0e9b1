/*
 * Screen for finding a user by mobile number and sending them a friend request. onCreate builds
 * the views and ViewModel in initViews, then bindEvents wires LiveData observers, field validation
 * and click listeners; initViews must run first because bindEvents reads viewModel and binding. A
 * search hands the country code and typed number to the ViewModel, and its success response picks
 * the view mode and the state of the phoneText button. That button opens a message dialog whose
 * Send action calls addFriend, while picking a country code round-trips through another activity
 * and returns via onActivityResult.
 */
package com.obbeza.presto.deals.ui.friends.addfriendviamobile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import fieldvalidation.MobileFieldBinder;
import fieldvalidation.MobileFieldViewModel;

import app.country.form.FormInputView;
import app.binding.AddFriendMobileBinding;
import app.binding.DialogInputMessageBinding;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

public class AddFriendMobileActivity extends AddFriendMobileHiltBase {
    private AddFriendMobileBinding binding;
    private AddFriendMobileViewModel viewModel;
    /**
     * Package-private so the members injector can assign it directly; it is set before this
     * class's onCreate body runs.
     */
    AppToast pucToast;
    ValidationViewModelProvider validationViewModels;
    /**
     * One input reused for the search field: initViews binds it to the phone input layout, and
     * searchClick and onCountrySelected read from it.
     */
    private final FormInputView mobileInputView = new FormInputView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_friend_mobile);

        initViews();
        bindEvents();
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        // Toolbar back closes the screen instead of only delegating to the base class.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1026 is the request code used when opening the country code picker
        if (resultCode == RESULT_OK && requestCode == 1026) {
            // resolveOnActivityResult may yield null, in which case the current country is kept.
            UICountry country = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            if (country != null) {
                onCountrySelected(country);
            }
        }
    }

    private void addFriendClick(final View view) {
        Logger.d("add friend click");
        showAddMessageDialog();
    }

    public void searchClick(View view) {
        Logger.d("search click ---> ");
        // The result comes back asynchronously through the search-success or error streams
        // observed in bindEvents, not as a return value.
        viewModel.searchFriend(this, mobileInputView.getInputCountryCode(false), mobileInputView.getInputText());
    }

    private void hideLoading() {
        dismissPWProgressDialog();
    }

    private void bindEvents() {
        final AddFriendMobileViewModel.Events viewModelEvents = viewModel.getEvents();
        // Each observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        viewModelEvents.getErrorEventStream().observe(this, prestoNetworkError -> showError(prestoNetworkError));
        viewModelEvents.getLoadingLive().observe(this, isLoading -> onLoadingChanged(isLoading));
        viewModelEvents.getSendFriendRequestSuccess().observe(this, jsonObject -> onSendFriendRequestSuccess(jsonObject));
        viewModelEvents.getSearchFriendByMobileSuccess().observe(this, jsonObject -> onSearchSuccess(jsonObject));

        // onCountrySelected calls retrieve with the same arguments to revalidate after the country
        // changes.
        final MobileFieldViewModel mobileFieldViewModel = validationViewModels.retrieve(this, mobileInputView, MobileFieldViewModel.class);
        MobileFieldBinder.rebind(this, MobileRestrictionMode.DEFAULT, mobileFieldViewModel, mobileInputView,
                validationResult -> onValidationChanged(validationResult));
        mobileInputView.setOnCountryCodeClick(view -> onCountryCodeClick(view));

        // addButton starts the search and its enabled state follows validation; phoneText opens
        // the add-message dialog once a result is shown.
        binding.addButton.setOnClickListener(this::searchClick);
        binding.phoneText.setOnClickListener(view -> addFriendClick(view));
    }

    private void initViews() {
        viewModel = new ViewModelProvider(this).get(AddFriendMobileViewModel.class);
        binding.setViewModel(viewModel);
        initToolBarData(binding.headerBinding, true, R.string.add_friend_mobile_title);
        setToolBarIcon(binding.headerBinding, R.drawable.ic_arrow_back_ios_white_24dp, true);

        mobileInputView.rebind(R.id.addFriendSearchField, binding.phoneInputBinding, this)
                .setMaxLength(10)
                .setHintText(getString(R.string.hint_mobile))
                .setFormType(FormType.MOBILE)
                .bindLifecycle(this);
        // Mode 11 is neither 12 nor 13, so both subtitleText and container start hidden until a
        // search returns.
        setViewMode(11);
    }

    private void onSendMessageClick(DialogInputMessageBinding dialogInputMessageBinding, DialogInterface dialogInterface, int i) {
        // Read when Send is pressed; AlertDialog dismisses itself after a button click, so no
        // explicit dismiss is needed here.
        String message = dialogInputMessageBinding.messageInput.getText().toString();
        Logger.d("Enter message--> " + message);
        // send add buddy request
        viewModel.addFriend(viewModel.getBuddyAccountRefNum(), message);
    }

    private static void onCancelClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private static void onDoneClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void showError(PrestoNetworkError networkError) {
        pucToast.setTextAndShow(networkError.getMessage());
    }

    private void onCountryCodeClick(View x) {
        startActivityForResult(SelectCountryCodeActivity.getStartIntent(this), 1026);
    }

    private void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onValidationChanged(ValidationResult result) {
        // The passed result is ignored; the button reflects whether all fields registered for this
        // activity are valid.
        binding.addButton.setEnabled(validationViewModels.isValid(this));
    }

    private void onCountrySelected(final UICountry country) {
        // Only a different code clears the typed number and revalidates; picking the same code
        // again keeps the input untouched.
        if (!mobileInputView.getInputCountryCode(false).equals(country.getUnsignedCode())) {
            mobileInputView.setCountryCode(country).clearInput();
            validationViewModels.retrieve(this, mobileInputView, MobileFieldViewModel.class)
                    .validate(MobileRestrictionMode.DEFAULT, mobileInputView.getInputText(), country);
        }
    }

    private void onSearchSuccess(JSONObject response) {
        // An empty JSON object means no match and shows mode 12; otherwise the returned status
        // configures the button and mode 13 shows the found user.
        if (response.isEmpty()) {
            setViewMode(12);
        } else {
            updateAddButton(response.getString("friendRequestStatus"));
            setViewMode(13);
        }

        // Re-setting the ViewModel and executing pending bindings refreshes bound views
        // immediately rather than on the next frame.
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    private void onSendFriendRequestSuccess(JSONObject response) {
        // An empty status falls into the else branch and is not "Accepted", so the button turns
        // into the disabled pending label and cannot send again.
        updateAddButton("");
        showSuccessDialog(String.format(getString(R.string.add_friend_mobile_send_success),
                viewModel.getFriend().getConsumerName()));
    }

    private void showAddMessageDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_message, null, false);
        final DialogInputMessageBinding dialogInputMessageBinding = DataBindingUtil.bind(dialogView);
        dialogInputMessageBinding.messageInput.setInputType(InputType.TYPE_CLASS_TEXT);
        new AlertDialog.Builder(this)
                .setView(dialogView)
                .setTitle(R.string.friends_add_buddy)
                .setMessage(R.string.friends_enter_message)
                .setPositiveButton(R.string.dialog_send, (dialogInterface, i) -> onSendMessageClick(dialogInputMessageBinding, dialogInterface, i))
                .setNegativeButton(R.string.dialog_cancel, (dialogInterface, i) -> onCancelClick(dialogInterface, i))
                .create()
                .show();
    }

    private void showSuccessDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, (dialogInterface, i) -> onDoneClick(dialogInterface, i))
                .create();
        // Has to be called before show for the window feature to apply.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void showLoading() {
        showPWProgressDialog();
    }

    /**
     * Three outcomes: "NotApplicable" gives a red, enabled add button; "Accepted" gives a disabled
     * exists label; any other value, including null since equals is called on the literal, gives a
     * disabled pending label.
     */
    private void updateAddButton(String friendRequestStatus) {
        TextView v = binding.phoneText;

        final String text;
        if ("NotApplicable".equals(friendRequestStatus)) {
            v.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_red_solid));
            v.setTextColor(Color.WHITE);
            v.setEnabled(true);
            text = getString(R.string.add_friend_mobile_add);
        } else {
            v.setBackgroundColor(Color.TRANSPARENT);
            v.setEnabled(false);
            v.setTextColor(ContextCompat.getColor(this, R.color.puc_gray_body));

            if ("Accepted".equals(friendRequestStatus)) {
                text = getString(R.string.add_friend_mobile_exist);
            } else {
                text = getString(R.string.add_friend_mobile_pending);
            }
        }
        v.setText(text);
    }

    // Mode 12 shows the no-result view, mode 13 shows the found-friend view
    private void setViewMode(int viewMode) {
        // Any mode other than 12 or 13 hides both views.
        binding.subtitleText.setVisibility(viewMode == 12 ? View.VISIBLE : View.GONE);
        binding.container.setVisibility(viewMode == 13 ? View.VISIBLE : View.GONE);
    }
}
