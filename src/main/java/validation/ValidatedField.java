/*
 * Contract for a form field that exposes live validation results, helper text and a required flag.
 */
package validation;

import androidx.lifecycle.LiveData;

public interface ValidatedField {
    LiveData getHelperDisplayLive();
    ValidationLiveData getValidationResultLive();
    void refreshHelperText();

    boolean isFieldRequired();
}
