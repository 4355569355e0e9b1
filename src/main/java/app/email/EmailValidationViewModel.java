/*
 * Validates an email address off the main thread and publishes the outcome through two LiveData
 * objects. The first holds the ValidationResult and the second holds the helper text built from
 * that result. validate computes a fresh result and then the message for it. refreshHelperText
 * rebuilds only the message from whatever result validationResultLive currently holds. Both
 * methods add their subscriptions to the disposables inherited from DisposableHolder, so disposing
 * that holder stops pending work.
 */
package app.email;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.utils.forms.validations.email.EmailRule;

import common.android.rx.arch.DisposableHolder;

import my.lorlelin.app.R;

import validation.FieldEnabledChecker;
import validation.ValidationFailure;
import validation.ValidationLiveData;
import validation.ValidationResult;
import validation.ValidatedField;

import io.reactivex.Single;

public class EmailValidationViewModel extends DisposableHolder implements ValidatedField {
    /**
     * Holds the text shown under the field, which is empty when the result is valid and an error
     * string otherwise.
     */
    private final EmailHelperLiveData helperDisplayLive;
    private final ValidationLiveData validationResultLive;
    private final Application application;

    public EmailValidationViewModel(
            ValidationLiveData validationResultLive,
            EmailHelperLiveData helperDisplayLive,
            Application application) {
        this.validationResultLive = validationResultLive;
        this.helperDisplayLive = helperDisplayLive;
        this.application = application;
    }

    @Override
    public MutableLiveData getHelperDisplayLive() {
        return helperDisplayLive;
    }

    @Override
    public boolean isFieldRequired() {
        // Whether the field is required is decided by FieldEnabledChecker for this field, not by
        // this class.
        return FieldEnabledChecker.isEnabled(this);
    }

    /**
     * The result is posted before the message is built from it, so result observers get their
     * update first. postValue is needed because this runs on the single scheduler, not the
     * main thread, which keeps calls in order. Every call adds one subscription to disposables.
     */
    public void validate(String emailAddr) {
        disposables.add(
                Single.fromCallable(() -> validateEmail(emailAddr))
                .doOnSuccess(validationResultLive::postValue)
                .map(this::buildMessage)
                .doOnSuccess(helperDisplayLive::postValue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe()
        );
    }

    /**
     * Wraps whatever EmailRule.validate returns as the result's failure; ValidationResult.isValid
     * then decides whether it counts as valid.
     */
    private static ValidationResult validateEmail(String emailAddr) {
        EmailRule failure = EmailRule.validate(emailAddr);
        return new ValidationResult(failure);
    }

    private SpannableStringBuilder buildErrorMessage(ValidationResult result) {
        SpannableStringBuilder helper = new SpannableStringBuilder();
        int messageResId = 0;
        // A null result maps to R.string.blank, so it still produces text instead of an empty
        // builder.
        if (result == null) {
            messageResId = R.string.blank;
        } else {
            ValidationFailure failure = result.getFailure();
            // A failure that is not an EmailRule leaves messageResId at 0. For example,
            // BLANK_OR_EMPTY yields form_field_is_required and INVALID_EMAIL yields
            // form_error_invalid_email, while any other constant yields 0.
            if (failure instanceof EmailRule) {
                switch ((EmailRule) failure) {
                    case BLANK_OR_EMPTY:
                        messageResId = R.string.form_field_is_required;
                        break;
                    case INVALID_EMAIL:
                        messageResId = R.string.form_error_invalid_email;
                        break;
                    default:
                        messageResId = 0;
                }
            }
        }
        // 0 is the marker for no message, so getString is skipped and an empty builder is
        // returned.
        if (messageResId != 0) {
            helper.append(application.getString(messageResId));
        }
        return helper;
    }

    private SpannableStringBuilder emptyMessage() {
        return new SpannableStringBuilder();
    }

    private SpannableStringBuilder buildMessage(ValidationResult result) {
        // Valid results clear the helper text; null and invalid results go on to
        // buildErrorMessage.
        if (result != null && result.isValid()) {
            return emptyMessage();
        }
        return buildErrorMessage(result);
    }

    @Override
    public void refreshHelperText() {
        // This runs on the computation scheduler, not on the single scheduler that validate uses,
        // so it reads the result current when it runs and is not queued behind pending validate
        // calls.
        disposables.add(
                Single.fromCallable(this::currentMessage)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(helperDisplayLive::postValue)
        );
    }

    private SpannableStringBuilder currentMessage() {
        // Reads the last result set on validationResultLive, which may be null, and buildMessage
        // handles that case.
        return buildMessage(validationResultLive.getValue());
    }

    @Override
    public ValidationLiveData getValidationResultLive() {
        return validationResultLive;
    }
}
