/*
 * Connects a mobile number input to its view model so that each text change is validated against
 * the country currently chosen in that input. rebind builds a value-change callback that calls the
 * view model's validate with the restriction mode, the new text and the input's country code
 * model. It passes that callback and the validation callback to the base binder, then returns the
 * result of bind.
 */
package fieldvalidation;

import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;

import app.country.form.FormInputView;

import util.function.ActionCallback;

import validation.ValidatedFieldBinder;
import validation.ValidationResult;

public class MobileFieldBinder extends ValidatedFieldBinder {

    protected MobileFieldBinder(
            LifecycleOwner lifecycleOwner,
            MobileFieldViewModel validatedField,
            FormInputView inputField,
            ActionCallback<String> onValueChanged,
            ActionCallback<ValidationResult> onValidated) {

        super(lifecycleOwner, validatedField, inputField, onValueChanged, onValidated);
    }


    private static void validateWithCountry(
            MobileFieldViewModel viewModel,
            MobileRestrictionMode mode,
            FormInputView inputField,
            String updatedText) {

        viewModel.validate(
                mode,
                updatedText,
                inputField.getCountryCodeModel());
    }


    public static MobileFieldBinder rebind(
            LifecycleOwner lifecycleOwner,
            MobileRestrictionMode restrictionMode,
            MobileFieldViewModel fieldViewModel,
            FormInputView inputField,
            ActionCallback<ValidationResult> onValidated) {

        // The country is read from the input on every change rather than captured once, so a later
        // country switch applies to the next validation.
        ActionCallback<String> onValueChange = newValue -> {
            validateWithCountry(
                    fieldViewModel,
                    restrictionMode,
                    inputField,
                    newValue);
        };

        MobileFieldBinder binder = new MobileFieldBinder(
                lifecycleOwner,
                fieldViewModel,
                inputField,
                onValueChange,
                onValidated);

        // The cast succeeds only if bind returns a MobileFieldBinder, such as this one.
        return (MobileFieldBinder) binder.bind();
    }

}
