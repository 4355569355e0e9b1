/*
 * Checks a password against its confirmation with VerifyPasswordRule and publishes two observable
 * values: the ValidationResult and the helper text derived from it. validate() computes both off
 * the main thread and posts them. refreshHelperText() rebuilds the text from whatever result is
 * currently stored, without validating again. Every Rx subscription is kept in the inherited
 * disposables collection.
 */
package form.verifypassword;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.utils.forms.validations.verifypassword.VerifyPasswordInitialFocusFlag;
import com.obbeza.presto.deals.utils.forms.validations.verifypassword.VerifyPasswordRule;

import common.android.rx.arch.DisposableHolder;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import my.lorlelin.app.R;

import validation.FieldEnabledChecker;
import validation.ValidatedField;
import validation.ValidationFailure;
import validation.ValidationLiveData;
import validation.ValidationResult;

public class VerifyPasswordValidator extends DisposableHolder implements ValidatedField {
  private final Application application;
  private final ValidationLiveData validationResultLive;
  private final HelperTextLiveData helperDisplayLive;

  public VerifyPasswordValidator(
          ValidationLiveData validationResultLive,
          HelperTextLiveData helperDisplayLive,
          VerifyPasswordInitialFocusFlag verifyPasswordInitialFocusFlag,
          Application application
  ) {
    this.validationResultLive = validationResultLive;
    this.helperDisplayLive = helperDisplayLive;
    this.application = application;
  }

  @Override
  public boolean isFieldRequired() {
    // Whether confirmation is required depends on FieldEnabledChecker's view of this field, not on
    // its current input.
    return FieldEnabledChecker.isEnabled(this);
  }

  private static ValidationResult validatePasswords(String password, String verifyPassword) {
    return new ValidationResult(VerifyPasswordRule.validate(password, verifyPassword));
  }

  public void validate(String password, String verifyPassword) {
    // This runs on a background scheduler, so both values use postValue. The result is posted
    // before the message built from it.
    Disposable disposable = Single.fromCallable(() -> validatePasswords(password, verifyPassword))
      .doOnSuccess(validationResultLive::postValue)
      .map(this::buildMessage)
      .doOnSuccess(helperDisplayLive::postValue)
      // One shared thread runs validations in call order, so the newest input posts last.
      .subscribeOn(Schedulers.single())
      .subscribe();
    disposables.add(disposable);
  }

  /**
   * A null result counts as invalid, so buildMessage sends it to buildHelperText rather than
   * returning empty text.
   */
  private static boolean isValid(ValidationResult validationResult) {
    return validationResult != null && validationResult.isValid();
  }

  /**
   * Reads the result already stored in validationResultLive, so it reflects the last posted
   * validation, not text typed since.
   */
  private SpannableStringBuilder currentHelperText() {
    return buildMessage(validationResultLive.getValue());
  }

  private SpannableStringBuilder buildMessage(ValidationResult validationResult) {
    // A valid result maps to an empty builder, which clears any earlier helper message.
    return isValid(validationResult) ? emptyText() : buildHelperText(validationResult);
  }

  private SpannableStringBuilder buildHelperText(ValidationResult validationResult) {
    SpannableStringBuilder helperText = new SpannableStringBuilder();
    // Zero means no message. It stays zero when the failure is not a VerifyPasswordRule, or is a
    // rule value other than the two below, and the builder is then returned empty.
    @StringRes int messageId = 0;

    if (validationResult == null) {
      // Example: calling refreshHelperText before any validate() call finds a null result, so the
      // helper shows the blank string resource.
      messageId = R.string.blank;
    } else {
      ValidationFailure failure = validationResult.getFailure();
      if (failure instanceof VerifyPasswordRule) {
        switch (((VerifyPasswordRule) failure)) {
          // An empty confirmation shows the same mismatch text as a wrong one.
          case EMPTY:
          case DOES_NOT_MATCH:
            messageId = R.string.verify_password_does_not_match;
            break;
        }
      }
    }

    if (messageId != 0) {
      helperText.append(application.getString(messageId));
    }

    return helperText;
  }

  private SpannableStringBuilder emptyText() {
    return new SpannableStringBuilder();
  }

  @Override
  public ValidationLiveData getValidationResultLive() {
    return validationResultLive;
  }

  @Override
  public MutableLiveData getHelperDisplayLive() {
    return helperDisplayLive;
  }

  @Override
  public void refreshHelperText() {
    // Runs on the computation scheduler, separate from validate()'s single thread, so it reads the
    // stored result without waiting for a validation that is still running.
    Disposable disposable = Single.fromCallable(() -> currentHelperText())
      .subscribeOn(Schedulers.computation())
      .subscribe(helperDisplayLive::postValue);
    disposables.add(disposable);
  }
}
