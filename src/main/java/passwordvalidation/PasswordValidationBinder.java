/*
 * Links a PasswordViewModel to a form field. The value-change and validation callbacks go to the
 * base binder. This class adds one observer that copies each non-null requirement list into the
 * field's password helper. bind and unbind attach and detach that observer before calling the
 * base, and rebind builds a binder whose value changes go to the view model's validate, then binds
 * it.
 */
package passwordvalidation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;
import com.obbeza.presto.deals.utils.forms.validations.password.UIPasswordRequirementItem;

import java.util.List;

import app.country.form.FormInputView;

import util.function.ActionCallback;

import validation.ValidatedFieldBinder;
import validation.ValidationResult;

/**
 * Binder for a new-password field: each (debounced) edit is checked by PasswordViewModel, every
 * result is handed to the screen's callback, and the requirement list is shown in the field's
 * password helper.
 */
public class PasswordValidationBinder extends ValidatedFieldBinder {

    private final PasswordViewModel passwordViewModel;

    /**
     * This observer is kept in a field so that unbind removes the same instance bind added. A null
     * list is skipped, which leaves the helper as it was.
     */
    private final Observer<List<UIPasswordRequirementItem>> requirementObserver;

    protected PasswordValidationBinder(
            LifecycleOwner lifecycleOwner,
            PasswordViewModel validatedField,
            FormInputView inputField,
            ActionCallback<String> onValueChanged,
            ActionCallback<ValidationResult> onValidationResult) {

        super(lifecycleOwner, validatedField, inputField, onValueChanged, onValidationResult);
        this.passwordViewModel = validatedField;
        this.requirementObserver = items -> {
            if (items != null) {
                inputField.updateAlternativePasswordHelper(items);
            }
        };
    }

    @Override
    public <T extends ValidatedFieldBinder> T bind() {
        // Removing the observer first lets bind run more than once, even under another owner,
        // because LiveData rejects one observer registered under two different owners.
        passwordViewModel.getPasswordRequirementDisplayLive().removeObserver(requirementObserver);
        passwordViewModel.getPasswordRequirementDisplayLive().observe(lifecycleOwner, requirementObserver);
        return super.bind();
    }

    @Override
    public <T extends ValidatedFieldBinder> T unbind() {
        passwordViewModel.getPasswordRequirementDisplayLive().removeObserver(requirementObserver);
        return super.unbind();
    }

    public static PasswordValidationBinder rebind(
            LifecycleOwner lifecycleOwner,
            PasswordViewModel passwordViewModel,
            FormInputView inputField,
            ActionCallback<ValidationResult> onValidationResult) {

        // Each value change is passed to passwordViewModel.validate, and the binder is returned
        // already bound.
        PasswordValidationBinder binder = new PasswordValidationBinder(
                lifecycleOwner,
                passwordViewModel,
                inputField,
                passwordViewModel::validate,
                onValidationResult);

        return (PasswordValidationBinder) binder.bind();
    }
}
