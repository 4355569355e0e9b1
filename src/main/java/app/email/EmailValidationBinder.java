/*
 * Ties an email input field to EmailValidationViewModel through the shared ValidatedFieldBinder.
 * rebind builds a binder whose value-changed callback is the view model's validate, binds it, and
 * returns it, while results go to the caller's onValidationResult.
 */
package app.email;

import androidx.lifecycle.LifecycleOwner;

import app.country.form.FormInputView;

import util.function.ActionCallback;

import validation.ValidatedFieldBinder;
import validation.ValidationResult;

/**
 * Binder for an email field: each (debounced) edit is checked by EmailValidationViewModel and
 * every result is handed to the screen's callback.
 */
public class EmailValidationBinder extends ValidatedFieldBinder {

    protected EmailValidationBinder(
            LifecycleOwner lifecycleOwner,
            EmailValidationViewModel validatedField,
            FormInputView inputField,
            ActionCallback<String> onValueChanged,
            ActionCallback<ValidationResult> onValidationResult) {

        super(lifecycleOwner, validatedField, inputField, onValueChanged, onValidationResult);
    }

    public static EmailValidationBinder rebind(
            LifecycleOwner lifecycleOwner,
            EmailValidationViewModel emailViewModel,
            FormInputView inputField,
            ActionCallback<ValidationResult> onValidationResult) {

        // Passing emailViewModel::validate feeds each new field value straight to the view model
        // for checking.
        EmailValidationBinder binder = new EmailValidationBinder(
                lifecycleOwner,
                emailViewModel,
                inputField,
                emailViewModel::validate,
                onValidationResult);

        // The cast holds only if bind returns the binder it was called on.
        return (EmailValidationBinder) binder.bind();
    }
}
