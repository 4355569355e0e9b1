/*
 * Screen for changing the transaction PIN. Each of the three inputs has a watcher that re-reads
 * all fields on every edit, enables the save button only when the length checks pass, and may hide
 * the keyboard. Save compares the new and confirmation PINs and, if they match, asks
 * TransactionPinSettingsViewModel to update. The view model's error, loading and success streams
 * then drive toasts, the pinContainer visibility and closing the screen. The three PIN fields
 * cache the text last read by the watcher, and submit uses those values.
 */
package com.obbeza.presto.deals.ui.account.settings.changetransactionpin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.binding.TransactionPinSettingsBinding;

import javax.inject.Inject;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class TransactionPinSettingsActivity extends HiltTransactionPinSettingsActivity {
    /**
     * Filled by TransactionPinSettingsMembersInjector when inject runs in the base class; every
     * toast below depends on it.
     */
    @Inject
    AppToast toast;

    private TransactionPinSettingsViewModel viewModel;
    private TransactionPinSettingsBinding binding;

    /**
     * Overwritten by collectInputsAndValidate on each edit; empty until the user types.
     */
    private String currentPin = "";
    private String newPin = "";
    private String confirmPin = "";

    @Override
    protected void navigationClick() {
        super.navigationClick();
        // The back icon both runs the base handling and closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_pin_settings);

        initView();
        setupListeners();
    }

    private void initView() {
        initToolBarData(binding.includedHeader, true, R.string.transaction_pin_title);
        setToolBarIcon(binding.includedHeader, R.drawable.ic_arrow_back_ios_white_24dp, true);
    }

    private void setupListeners() {
        binding.newPinInput.addTextChangedListener(new PinTextWatcher(binding.newPinInput));
        binding.currentPinInput.addTextChangedListener(new PinTextWatcher(binding.currentPinInput));
        binding.confirmPinInput.addTextChangedListener(new PinTextWatcher(binding.confirmPinInput));

        binding.saveButton.setOnClickListener(view1 -> onSubmitClicked(view1));

        // Observers use this activity as lifecycle owner, so updates stop once it is destroyed.
        viewModel = new ViewModelProvider(this).get(TransactionPinSettingsViewModel.class);
        TransactionPinSettingsViewModel.TransactionPinEvents events = viewModel.getEvents();
        events.getErrorEventStream().observe(this,
                error -> showErrorMessage(error));
        events.getLoadingLive().observe(this,
                isLoading -> onLoadingChanged(isLoading));
        events.getUpdateTransactionPinSuccess().observe(this,
                response -> onUpdateSuccess(response));
    }

    private void onSubmitClicked(View view) {
        // Example: new "123456" and confirm "123465" differ, so only the mismatch toast appears
        // and no update is requested.
        if (newPin.equals(confirmPin)) {
            viewModel.updateTransactionPin(this, currentPin, newPin, true);
        } else {
            toast.setTextAndShow(R.string.transaction_pin_mismatch_error);
        }
    }

    private void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onUpdateSuccess(JSONObject response) {
        toast.setTextAndShow(R.string.transaction_pin_update_successful);
        finish();
    }

    private void showLoading() {
        binding.pinContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.pinContainer.setVisibility(View.GONE);
    }

    private void showErrorMessage(PrestoNetworkError error) {
        toast.setTextAndShow(error.getMessage());
    }

    /**
     * The fields are stored before checking, so even a failing check updates the values submit
     * uses. Example: current "1234567" (7 chars) fails; current "12345678" with new and confirm
     * "123456" passes.
     */
    private boolean collectInputsAndValidate() {
        currentPin = binding.currentPinInput.getText().toString();
        newPin = binding.newPinInput.getText().toString();
        confirmPin = binding.confirmPinInput.getText().toString();

        if (TextUtils.isEmpty(currentPin) || TextUtils.isEmpty(newPin) || TextUtils.isEmpty(confirmPin)) {
            return false;
        }

        if (currentPin.length() < 8 || newPin.length() < 6 || confirmPin.length() < 6) {
            return false;
        }

        return true;
    }

    // Hides the keyboard once all inputs are valid.
    private void onFocusChanged(boolean hasFocus, EditText editText) {
        // hasFocus carries the validation result passed from afterTextChanged; for the new-PIN
        // field the keyboard is hidden only once its text reaches 20 characters.
        if (hasFocus) {
            if (editText.equals(binding.currentPinInput) || editText.equals(binding.confirmPinInput)) {
                hideInputMethodManager(editText);
            }

            if (editText.equals(binding.newPinInput)) {
                String pin = editText.getText().toString();

                if (pin.length() >= 20) {
                    hideInputMethodManager(editText);
                }
            }
        }
    }

    /**
     * One watcher per input; the stored EditText tells onFocusChanged which field was edited.
     */
    private class PinTextWatcher implements TextWatcher {
        private EditText editText;

        public PinTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit to any field re-validates all three, so the button state always reflects
            // the whole form.
            binding.saveButton.setEnabled(collectInputsAndValidate());
            onFocusChanged(collectInputsAndValidate(), editText);
        }
    }
}
