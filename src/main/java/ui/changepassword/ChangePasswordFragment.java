/*
 * Shows the change-password form, validates its three password inputs and sends the update through
 * ChangePasswordViewModel. The base class injects dependencies at attach. onCreateView then
 * inflates the binding, and onViewCreated runs bindInputs before setupViews; the click handler
 * needs the view model that setupViews creates. Each validation change recomputes the submit
 * button's state. Results come back through ChangePasswordResultObserver into handleResult, which
 * drives the progress dialog, an error toast or the success dialog.
 */
package ui.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ChangePasswordBinding;
import app.country.form.FormInputView;
import app.user.User;

import passwordvalidation.PasswordValidationBinder;

import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.bean.UpdatePasswordRequest;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;

import common.android.arch.resource.ResourceWrapper;

import form.verifypassword.VerifyPasswordFieldBinding;
import form.verifypassword.VerifyPasswordValidator;

import javax.inject.Inject;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;
import validation.viewmodel.FormFieldValidationViewModel;
import validation.viewmodel.ValidationBinder;

import otp.OtpTool;

public class ChangePasswordFragment extends ChangePasswordFragmentBase implements ScreenHost {

    @Inject AppToast toast;
    @Inject ValidationViewModelProvider validationViewModels;

    @Inject
    OtpTool otpTool;

    @Inject
    User user;

    private ChangePasswordBinding binding;

    private ChangePasswordViewModel viewModel;

    private final FormInputView currentPasswordInput = new FormInputView();
    private final FormInputView newPasswordInput     = new FormInputView();
    private final FormInputView confirmPasswordInput = new FormInputView();


    @Override
    @Nullable
    public SingleActivityListener getActivityListenerSafely() {
        return FragmentHelper.asSingleActivity(this);
    }

    @Override
    @NonNull
    public SingleActivityListener getActivityListenerUnsafe() {
        return FragmentHelper.requireSingleActivity(this);
    }

    public ChangePasswordFragment() {
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of ChangePasswordFragment.
     */
    public static ChangePasswordFragment newInstance() {
        Bundle bundle = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first, then the OTP helper is given every activity result delivered
        // to this fragment.
        otpTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindInputs();
        setupViews();
    }

    private void bindInputs() {
        // Each input is rebound with a view id, a binding field and this fragment, then
        // configured. The current-password input allows 50 characters and the other two allow 30.
        // Only the new-password input uses the alternative password helper.
        currentPasswordInput.rebind(R.id.currentPasswordField, binding.newPasswordField, this)
                .setMaxLength(50)
                .toggleSeparateHint(R.string.header_current_password, R.string.hint_current_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);
        newPasswordInput.rebind(R.id.newPasswordField, binding.confirmPasswordField, this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_password, R.string.hint_create_new_password_input)
                .setFormType(FormType.PASSWORD)
                .useAlternativePasswordHelper()
                .bindLifecycle(this);
        confirmPasswordInput.rebind(R.id.confirmNewPasswordField, binding.oldPasswordField, this)
                .setMaxLength(30)
                .toggleSeparateHint(R.string.header_retype_password, R.string.hint_retype_new_password_input)
                .setFormType(FormType.PASSWORD)
                .bindLifecycle(this);

        // Each validation model is retrieved for this fragment and one input, and each binder
        // calls updateSubmitEnabled whenever that field's result changes.
        FormFieldValidationViewModel currentPasswordValidationViewModel =
                validationViewModels.retrieve(this, currentPasswordInput, FormFieldValidationViewModel.class);
        ValidationBinder.rebind(this, currentPasswordValidationViewModel, currentPasswordInput,
                it -> updateSubmitEnabled(it));

        PasswordViewModel newPasswordValidationViewModel =
                validationViewModels.retrieve(this, newPasswordInput, PasswordViewModel.class);
        PasswordValidationBinder.rebind(this, newPasswordValidationViewModel, newPasswordInput,
                it -> updateSubmitEnabled(it)
        );

        VerifyPasswordValidator reTypePwdValidationViewModel =
                validationViewModels.retrieve(this, confirmPasswordInput, VerifyPasswordValidator.class);
        // The retype check is bound to both the new-password and retype inputs, so it receives
        // both texts. Its callback value arrives untyped and is cast to ValidationResult.
        VerifyPasswordFieldBinding.rebind(this, reTypePwdValidationViewModel, newPasswordInput, confirmPasswordInput,
                it -> updateSubmitEnabled((ValidationResult) it)
        );


    }

    /**
     * Passes the texts in the order current, confirm, new; that order has to match the parameters
     * of the UpdatePasswordRequest constructor.
     */
    private UpdatePasswordRequest buildRequest() {
        return new UpdatePasswordRequest(
                currentPasswordInput.getInputText(),
                confirmPasswordInput.getInputText(),
                newPasswordInput.getInputText()
        );
    }

    private void setupViews() {
        // ViewModelProvider(this) uses the factory from the base class's
        // getDefaultViewModelProviderFactory, which is needed because ChangePasswordViewModel has
        // no no-argument constructor.
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        binding.toolbarInclude.toolbar.inflateMenu(R.menu.menu_help);
        binding.toolbarInclude.titleText.setText(R.string.password_change_title);
        binding.toolbarInclude.toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(item));
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(view));
        binding.button.setOnClickListener(this::onUpdateClicked);

        // Tied to the view lifecycle rather than the fragment's, so the observer is removed when
        // the view is destroyed and registered again on the next setupViews.
        viewModel.resultLiveData.observeConsuming(getViewLifecycleOwner(), new ChangePasswordResultObserver(this));
    }

    private void onUpdateClicked(View view) {
        // The token is read from the injected User at click time. The view model ignores the click
        // while an earlier update is still in flight.
        viewModel.updatePassword(user.getLoginToken(), buildRequest());
    }



    /**
     * Static entry point that lets ChangePasswordResultObserver reach the private handleResult.
     */
    public static void dispatchResource(ChangePasswordFragment changePasswordFragment, ResourceWrapper resourceWrapper) {
        changePasswordFragment.handleResult(resourceWrapper);
    }

    private void handleResult(ResourceWrapper res) {
        // The progress dialog is shown only for the loading state and dismissed for every other
        // state, so an error or success result closes it first.
        if (res.isLoading()) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }

        // An error whose throwable is null shows nothing. On success, finish is passed as the
        // dialog's callback.
        if (res.isError()) {
            if (res.getError() != null) {
                toast.setTextAndShow(res.getError().getMessage());
            }
        } else if(res.isSuccessful()) {
            showAlertDialog(getContext(), R.string.password_updated_title,
                    getString(R.string.password_updated_message),
                    false, this::finish);
        }

    }

    private boolean onMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.help) {
            startActivity(new Intent(getContext(), HelpActivity.class));
        }

        // Returns true for every item, so the click counts as handled even when it is not the help
        // item.
        return true;
    }

    private void onNavigationClicked(View v) {
        // Stores the nullable listener in the inherited field; if the host is not a
        // single-activity listener, the click does nothing.
        this.listener = getActivityListenerSafely();
        if (listener != null) {
            listener.onActivityBackPressed();
        }
    }

    private void updateSubmitEnabled(ValidationResult result) {
        // The passed result is ignored; the button follows validationViewModels.isValid(this)
        // rather than the one field that changed.
        binding.button.setEnabled(validationViewModels.isValid(this));
    }


}
