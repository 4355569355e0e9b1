/*
 * Screen where the user types an amount for an existing payment described by PaymentArg. It shows
 * the merchant and item list, formats the input as money, and stores the amount in cents in
 * paymentInfo on every edit. Continue asks EnterPayViewModel to recreate the payment with that
 * amount, then opens PaymentDetailsFragment with the result. Back either goes straight back or,
 * when backRequireCancel is set, cancels through the view model first and then goes back or opens
 * the redirect web view. The toast, user and completeProfileTool fields are injected during
 * attach, before any view callback uses them.
 */
package com.obbeza.presto.deals.ui.payment.enterpayment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentItemAdapter;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.binding.EnterPaymentFragmentBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.user.User;

import common.android.inputmethod.InputMethodUtils;

import java.math.BigDecimal;

import my.lorlelin.app.R;

import ui.widget.CurrencyPrefixDrawable;
import ui.widget.AppToast;

public class EnterPaymentFragment extends BaseEnterPaymentFragment implements FragmentBackPressListener, CompleteProfileLauncher.CompleteProfileCallback {
    /**
     * These three are package-private so EnterPaymentFragmentMembersInjector can assign them.
     */
    AppToast toast;
    User user;
    CompleteProfileLauncher completeProfileTool;
    private PaymentInfo paymentInfo;
    /**
     * When true, back first cancels the payment through the view model instead of leaving at once.
     */
    private boolean backRequireCancel;
    /**
     * Origin code passed on to the web view; a value of 2 makes paymentCancelComplete pass true to
     * replaceTopScreen.
     */
    private int from;
    private String title;
    private String miniAppRefNum;
    private EnterPaymentFragmentBinding binding;
    private EnterPayViewModel viewModel;

    public static EnterPaymentFragment newInstance(PaymentArg arg) {
        EnterPaymentFragment fragment = new EnterPaymentFragment();
        fragment.setArguments(arg.asBundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the window first shows and the window resizes for it;
        // showKeyboard later opens it explicitly.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        hideInputMethodManager(binding.editText);
        // With backRequireCancel the screen stays until the cancel result arrives through
        // paymentCancelComplete.
        if (backRequireCancel) {
            viewModel.paymentCancel(user.getLoginToken(), paymentInfo.getPaymentRefNum());
        } else {
            listener.onActivityBackPressed();
        }
    }

    private boolean checkCompleteProfile(CompleteProfileSetupType setupType) {
        // Passes this fragment as both host and callback, so a failed setup comes back through
        // onCompleteProfileFailure.
        return completeProfileTool.checkAndLaunchCompleteProfileFlow(binding.getRoot().getContext(), this, this, null, setupType);
    }

    private boolean isAmountEntered() {
        String amountStr = String.valueOf(binding.editText.getText());
        try {
            // Empty text, text that is not a number, and zero or negative values all count as no
            // amount; for example "0.00" gives false and "12.5" gives true.
            return !TextUtils.isEmpty(amountStr) && (Double.valueOf(amountStr) > 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: readArguments must run before initContent, which reads paymentInfo,
        // and the view model must exist before back or continue can be handled.
        initViewModel();
        bindListeners();
        readArguments();
        initToolbar();
        initContent();
        boolean needMobileSetup = checkCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM);
        // The transaction PIN check runs only when the mobile-number check returns true.
        if (needMobileSetup) {
            checkCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    private void readArguments() {
        PaymentArg arg = PaymentArg.from(requireArguments());
        paymentInfo = arg.getPaymentInfo();
        backRequireCancel = arg.getBackRequireCancel();
        from = arg.getFrom();
        title = arg.getTitle();
        miniAppRefNum = arg.getMiniAppRefNum();
    }

    private void bindListeners() {
        binding.payButton.setOnClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View continueButton) {
        onButtonContinueClick();
    }

    private void showLoading(boolean show) {
        binding.scrollView.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.progressFrame.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.frameLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showKeyboard() {
        binding.editText.requestFocus();
        // Appending an empty string places the cursor after any text already in the field.
        binding.editText.append("");
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Stores the entered amount in cents.
    private void applyAmountInput() {
        String amountStr = String.valueOf(binding.editText.getText());
        if (!TextUtils.isEmpty(amountStr)) {
            // If parsing fails the amount stays zero, so unparseable text stores 0 cents, which
            // onButtonContinueClick rejects.
            BigDecimal amountInput = BigDecimal.ZERO;
            try {
                amountInput = new BigDecimal(amountStr);
            } catch (Exception e) {
                Logger.e(e);
            }
            // Example: "12.34" becomes 1234; intValue drops any fraction of a cent, so "1.239"
            // gives 123.9 and then 123. Empty text leaves paymentInfo as it was.
            paymentInfo = paymentInfo.copyWith(amountInput.multiply(new BigDecimal(100)).intValue());
        }
    }

    private void initContent() {
        PaymentItemAdapter adapter = new PaymentItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.updateData(paymentInfo.getItemList());
        Drawable prefix = new CurrencyPrefixDrawable(binding.editText, getString(R.string.app_rm_space));
        binding.editText.setCompoundDrawables(prefix, null, null, null);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the watcher while formatting stops formatMoneyInput's own edits from
                // calling onTextChanged again.
                binding.editText.removeTextChangedListener(this);
                AppUtils2.formatMoneyInput(s, binding.editText, true);
                binding.editText.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after formatting, so the stored amount and the button state both
                // follow the formatted text.
                applyAmountInput();
                binding.payButton.setEnabled(isAmountEntered());
            }
        });
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done on the keyboard acts like the pay button, but only when isAmountEntered
                    // accepts the text.
                    if (isAmountEntered()) {
                        onButtonContinueClick();
                    }
                }
                // Returning false lets the editor's default Done handling run as well.
                return false;
            }
        });
        showKeyboard();
        binding.titleText.setText(paymentInfo.getMerchantInfo().getName());
        binding.subtitleText.setText(paymentInfo.getDisplayDesc());
        // The divider, amount label and list are hidden together when the item list is empty.
        binding.bottomDivider.setVisibility(ListUtils.isEmpty(paymentInfo.getItemList()) ? View.GONE : View.VISIBLE);
        binding.amountText.setVisibility(ListUtils.isEmpty(paymentInfo.getItemList()) ? View.GONE : View.VISIBLE);
        binding.recyclerView.setVisibility(ListUtils.isEmpty(paymentInfo.getItemList()) ? View.GONE : View.VISIBLE);
    }

    private void initToolbar() {
        binding.stateHolder.toolbar.setNavigationOnClickListener(view -> onFragmentBackPressed());
        binding.stateHolder.titleText.setText(R.string.payment_payment_details);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(EnterPayViewModel.class);
        EnterPayViewModel.Events events = viewModel.getEvents();
        // Every observer is tied to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        events.getErrorEventStream().observe(getViewLifecycleOwner(), given -> onNetworkError(given));
        events.getLoadingLive().observe(getViewLifecycleOwner(), isLoading -> showLoading(isLoading));
        // These two observe the view's lifecycle as well. They receive results only while the
        // view exists.
        events.getPaymentCancelSuccess().observe(getViewLifecycleOwner(), given -> paymentCancelComplete(given));
        events.getPaymentRecreateSuccess().observe(getViewLifecycleOwner(), given -> paymentRecreateComplete(given));
    }

    @Override
    public void onCompleteProfileSuccess() {
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType setupType) {
        // Only a failed mobile-number setup leaves the screen; other setup failures keep the user
        // here.
        if (setupType == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            onFragmentBackPressed();
        }
    }

    private void onNetworkError(PrestoNetworkError networkError) {
        toast.setTextAndShow(networkError.getMessage());
    }

    public void netWorkError(int requestCode, String errorMessage) {
        toast.setTextAndShow(errorMessage);
    }

    public void onButtonContinueClick() {
        hideInputMethodManager(binding.editText);
        // The amount checked here is the cent value stored by applyAmountInput; zero clears the
        // field and shows an error instead of calling the view model.
        if (paymentInfo.getAmount() == 0) {
            binding.editText.setText(null);
            binding.editText.setError(getString(R.string.payment_amount_isempty));
        } else {
            InputMethodUtils.hideInputMethod(binding.getRoot());
            binding.editText.setError(null);
            // The result comes back through the paymentRecreateSuccess observer into
            // paymentRecreateComplete.
            viewModel.paymentRecreate(user.getLoginToken(), paymentInfo.getPaymentRefNum(), paymentInfo.getAmount());
        }
    }

    public void paymentCancelComplete(JSONObject object) {
        // Without a redirect URL the screen just goes back; otherwise it replaces itself with a
        // web view given the login token under "arn", the origin, title, mini-app reference, type
        // 2 and the URL.
        if (TextUtils.isEmpty(paymentInfo.getRedirectUrl())) {
            listener.onActivityBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("arn", user.getLoginToken());
            bundle.putInt("from", from);
            bundle.putString("title", title);
            bundle.putString("miniAppRefNum", miniAppRefNum);
            bundle.putInt("type", 2);
            bundle.putString("url", paymentInfo.getRedirectUrl());
            listener.replaceTopScreen(PaymentWebViewFragment.newInstance(bundle), from == 2 ? true : false);
        }
    }

    public void paymentRecreateComplete(PaymentInfo paymentInfo) {
        // Uses the PaymentInfo delivered by the view model rather than this fragment's field.
        listener.changeScreen(PaymentDetailsFragment.newInstance(PaymentArg.basic(paymentInfo)));
    }

    public void paymentRecreateError(String errMessage) {
        toast.setTextAndShow(errMessage);
    }

}
