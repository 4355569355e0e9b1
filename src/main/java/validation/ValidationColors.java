/*
 * Colours a form input's helper text and underline from validation and focus, using one error
 * colour, one helper colour and one neutral colour.
 */
package validation;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.country.form.FormInputView;

import my.lorlelin.app.R;

public abstract class ValidationColors {

    public static void applyValidationState(FormInputView inputLayout, ValidationResult validation,
            boolean focused) {
        Context context = inputLayout.getBinding().getRoot().getContext();
        int helperColor = ContextCompat.getColor(context, R.color.charcoal_100);
        int errorColor = ContextCompat.getColor(context, R.color.heavy_orange);
        int defaultUnderlineColor = ContextCompat.getColor(context, R.color.charcoal_20);

        // Only an invalid result on an unfocused field counts as an error, and a null result never
        // does. Invalid and unfocused gives the error colour on both; invalid but focused gives
        // the helper colour on both; valid and unfocused gives helper text over a neutral
        // underline.
        boolean invalidFocusOut = validation != null && !validation.isValid() && !focused;
        int textColor = invalidFocusOut ? errorColor : helperColor;
        inputLayout.setHelperTextColor(textColor);

        int underlineColor = invalidFocusOut ? errorColor :
            (focused ? helperColor : defaultUnderlineColor);
        inputLayout.setInputLineColor(underlineColor);
    }

    public static void applyHelperText(FormInputView inputLayout, int helperTextResId,
            boolean focused, boolean valid) {
        Context context = inputLayout.getBinding().getRoot().getContext();
        int helperColor = ContextCompat.getColor(context, R.color.charcoal_100);
        int errorColor = ContextCompat.getColor(context, R.color.heavy_orange);
        int defaultUnderlineColor = ContextCompat.getColor(context, R.color.charcoal_20);

        // Here the error case needs focus. Focused and invalid gives error colours, unfocused and
        // invalid gives helper text over the neutral underline, and valid gives the helper colour
        // on both.
        boolean invalidFocusOut = focused && !valid;
        int textColor = invalidFocusOut ? errorColor : helperColor;
        inputLayout.setHelperTextColor(textColor);

        int underlineColor = invalidFocusOut ? errorColor : (valid ? helperColor : defaultUnderlineColor);
        inputLayout.setInputLineColor(underlineColor);
        inputLayout.setHelperText(context.getString(helperTextResId));
    }
}
