package validation.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import app.country.form.FormInputView;

import util.function.ActionCallback;

import validation.ValidatedFieldBinder;
import validation.ValidationResult;

/**
 * Binder for a plain form field: each (debounced) edit is validated by the field's view model and
 * every result is handed to the screen's callback.
 */
public class ValidationBinder extends ValidatedFieldBinder {

    protected ValidationBinder(
            LifecycleOwner lifecycleOwner,
            FormFieldValidationViewModel validatedField,
            FormInputView inputField,
            ActionCallback<String> onValueChanged,
            ActionCallback<ValidationResult> onValidationResult) {

        super(lifecycleOwner, validatedField, inputField, onValueChanged, onValidationResult);
    }

    public static ValidationBinder rebind(
            LifecycleOwner lifecycleOwner,
            FormFieldValidationViewModel fieldViewModel,
            FormInputView inputField,
            ActionCallback<ValidationResult> onValidationResult) {

        ValidationBinder binder = new ValidationBinder(
                lifecycleOwner,
                fieldViewModel,
                inputField,
                fieldViewModel::validate,
                onValidationResult);

        return (ValidationBinder) binder.bind();
    }
}
