/*
 * Validates a mobile number on a background thread and turns the outcome into helper text for the
 * field. validate runs the rule check and clears a blank failure when the field is optional. It
 * then posts the result to validationResultLive and builds and posts the helper text to
 * helperDisplayLive. refreshHelperText rebuilds that text from whatever result is currently held,
 * and setCustomHelperText changes which string resources the builders use for the original and
 * success texts. Each subscription is added to the inherited disposables so it is disposed with
 * the holder.
 */
package fieldvalidation;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRestrictionMode;
import com.obbeza.presto.deals.utils.forms.validations.mobile.MobileRule;

import common.android.rx.arch.DisposableHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import my.lorlelin.app.R;

import validation.ValidatedField;
import validation.ValidationFailure;
import validation.ValidationLiveData;
import validation.ValidationResult;

import helpertext.HelperTextHolder;
import helpertext.HelperTextState;

import io.reactivex.Single;

/**
 * Holds validation state and helper text for a mobile field. Validation and helper text building
 * run through chains subscribed on background schedulers, with results posted to the live fields.
 */
public class MobileFieldViewModel

        extends DisposableHolder

        implements ValidatedField {

    public final ValidationLiveData validationResultLive;

    public final HelperTextLive helperDisplayLive;

    public final HelperTextHolder helperState;

    /**
     * Starts true, so a blank number fails until setFieldRequired(false) is called; it is atomic
     * because it is read on the validation thread.
     */
    private final AtomicBoolean fieldRequiredFlag = new AtomicBoolean(true);

    private final Application application;


    public MobileFieldViewModel(
            ValidationLiveData validationResultLive,
            HelperTextLive helperDisplayLive,
            HelperTextHolder helperState,
            Application application) {

        this.validationResultLive = validationResultLive;
        this.helperDisplayLive = helperDisplayLive;
        this.helperState = helperState;
        this.application = application;
    }


    @Override
    public MutableLiveData<SpannableStringBuilder> getHelperDisplayLive() {
        return helperDisplayLive;
    }


    @Override
    public ValidationLiveData getValidationResultLive() {
        return validationResultLive;
    }


    @Override
    public boolean isFieldRequired() {
        return fieldRequiredFlag.get();
    }


    /**
     * Uses the last stored validation result, so the text can be rebuilt after the helper state
     * changes without validating again.
     */
    @Override
    public void refreshHelperText() {
        io.reactivex.disposables.Disposable disposable = Single
                .fromCallable(this::currentHelperText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(helperDisplayLive::postValue);

        disposables.add(disposable);
    }


    public void setCustomHelperText(
            @StringRes int originalHelperTextRes,
            @StringRes int onSuccessHelperTextRes,
            boolean useOriginalHelperText) {

        HelperTextState newHelperState = new HelperTextState(
                originalHelperTextRes,
                onSuccessHelperTextRes,
                useOriginalHelperText);

        helperState.postValue(newHelperState);
    }


    /**
     * Chooses the text shown when the input is not valid. A null result shows the original helper
     * text if one is set, and the blank string otherwise. A failure maps to a message by rule. A
     * failure that is not a MobileRule, or a rule value not listed in the switch, leaves stringRes
     * at 0 and returns an empty builder.
     */
    private SpannableStringBuilder buildErrorText(ValidationResult errorResult) {
        SpannableStringBuilder helperText = new SpannableStringBuilder();

        HelperTextState helperState = this.helperState.getValue();

        int stringRes = 0;

        if (errorResult == null) {
            if (hasOriginalHelperText(helperState)) {
                stringRes = helperState.getOriginalHelperTextRes();
            } else {
                stringRes = R.string.blank;
            }

        } else {
            ValidationFailure cast = errorResult.getFailure();

            if (cast instanceof MobileRule) {
                MobileRule failureCode = (MobileRule) cast;

                switch (failureCode) {
                    case BLANK_OR_EMPTY: {
                        stringRes = R.string.form_field_is_required;
                        break;
                    }

                    case BELOW_MIN_CHARACTER_LENGTH: {
                        stringRes = R.string.form_error_invalid_mobile;
                        break;
                    }

                    case BELOW_MIN_CHARACTER_LENGTH_MALAYSIA:
                    case NON_MOBILE_FORMAT_MALAYSIA: {
                        stringRes = R.string.form_error_invalid_mobile_malaysia;
                        break;
                    }
                }

            }

        }

        // 0 means no resource was chosen, so nothing is looked up and the text stays empty.
        if (stringRes != 0) {
            String text = application.getString(stringRes);
            helperText.append(text);
        }

        return helperText;
    }


    /**
     * Picks the success text from the helper state: the original text when isUseOriginalHelperText
     * is set, and the on-success text otherwise. With no state, or with a chosen resource of 0,
     * the result is empty.
     */
    private SpannableStringBuilder buildSuccessText() {
        SpannableStringBuilder helperText = new SpannableStringBuilder();

        HelperTextState helperState = this.helperState.getValue();

        int stringRes = 0;

        if (helperState != null) {
            if (helperState.isUseOriginalHelperText()) {
                stringRes = helperState.getOriginalHelperTextRes();
            } else {
                stringRes = helperState.getOnSuccessHelperTextRes();
            }
        }

        if (stringRes != 0) {
            String text = application.getString(stringRes);
            helperText.append(text);
        }

        return helperText;
    }


    private SpannableStringBuilder buildHelperText(ValidationResult validationResult) {
        SpannableStringBuilder helperText;

        // A null result counts as invalid, so before any validation the error builder runs and
        // shows the original or blank text.
        boolean isValidInput = validationResult != null && validationResult.isValid();

        if (isValidInput) {
            helperText = buildSuccessText();
        } else {
            helperText = buildErrorText(validationResult);
        }

        return helperText;
    }


    private SpannableStringBuilder currentHelperText() {
        ValidationResult result = validationResultLive.getValue();
        return buildHelperText(result);
    }


    private boolean hasOriginalHelperText(HelperTextState helperState) {
        return helperState != null && helperState.getOriginalHelperTextRes() != 0;
    }


    public void setFieldRequired(boolean fieldRequiredFlag) {
        this.fieldRequiredFlag.set(fieldRequiredFlag);
    }


    /**
     * The helper text is built from the result passed down the chain, not read back from
     * validationResultLive. postValue has not yet applied the new result when the next step runs,
     * so reading it back could give the previous one.
     */
    public void validate(
            MobileRestrictionMode restrictionMode,
            String inputText,
            UICountry countryModel) {

        io.reactivex.disposables.Disposable disposable = Single
                .fromCallable(() -> validateInput(restrictionMode, inputText, countryModel))
                .map(this::clearBlankIfOptional)
                .doOnSuccess(validationResultLive::postValue)
                .map(this::buildHelperText)
                .doOnSuccess(helperDisplayLive::postValue)
                // One shared thread runs validations in call order, so the newest input posts last.
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe();

        disposables.add(disposable);
    }


    /**
     * For an optional field, a BLANK_OR_EMPTY failure is replaced by a result constructed with
     * null in place of the rule; required fields and any other failure pass through unchanged.
     * Example: empty input after setFieldRequired(false) no longer produces the "field is
     * required" message.
     */
    private ValidationResult clearBlankIfOptional(ValidationResult originalResult) {
        ValidationResult validationResult = originalResult;

        if (!isFieldRequired()) {
            // Allow empty phone number when field is not required.
            ValidationFailure cast = originalResult.getFailure();

            if (cast instanceof MobileRule && MobileRule.BLANK_OR_EMPTY.equals(cast)) {
                validationResult = new ValidationResult(null);
            }
        }

        return validationResult;
    }


    /**
     * Static, so it depends only on its arguments; it wraps whatever MobileRule.validate returns
     * in a ValidationResult.
     */
    private static ValidationResult validateInput(
            MobileRestrictionMode mode,
            String newInput,
            UICountry countryModel) {

        MobileRule result = MobileRule.validate(
                mode,
                newInput,
                countryModel);

        return new ValidationResult(result);
    }

}
