/*
 * Validates one form field's text on the computation scheduler and publishes the result, plus a
 * matching helper message, through two LiveData objects passed in by the caller. validate numbers
 * each request, runs the BasicRule check and the optional-field relaxation, and posts only if no
 * newer request has started, so results from slower, older runs are dropped. refreshHelperText
 * rebuilds the message from the currently held result. Required-ness, minimum length and its
 * message live in atomics so background work can read them across threads, and every subscription
 * goes into the inherited disposables.
 */
package validation.viewmodel;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.utils.forms.validations.basic.BasicRule;

import common.android.rx.arch.DisposableHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import my.lorlelin.app.R;

import validation.ValidatedField;
import validation.ValidationFailure;
import validation.ValidationLiveData;
import validation.ValidationResult;

import io.reactivex.Single;

/**
 * Supplies validation and helper text at view
 * <p>
 * All validation operations are done in background threads
 * <p>
 * ValidationLiveData holds the validation result for tracking if a form is valid at the view
 * HelperTextLiveData assigns a text display for validation failure/helper at the view
 */
public class FormFieldValidationViewModel extends DisposableHolder implements ValidatedField {

  /**
   * Defaults to required; only a field that is not required treats blank input as passing.
   */
  private final AtomicBoolean fieldRequired = new AtomicBoolean(true);
  /**
   * -1 means no custom minimum-length message was set. In that case the blank string resource is
   * shown for that failure.
   */
  private final AtomicInteger messageResId = new AtomicInteger(-1);
  /**
   * Starts at -1 until setMinCharacterLength is called; the value is forwarded unchanged to
   * BasicRule.validate.
   */
  private final AtomicInteger minCharacterLength = new AtomicInteger(-1);
  /**
   * Incremented on each validate call. A background result is posted only if its captured number
   * still equals the current value.
   */
  private final AtomicInteger validationSequence = new AtomicInteger();

  private final ValidationLiveData validationResultLive;
  private final HelperTextLiveData helperDisplayLive;
  private final Application application;

  public FormFieldValidationViewModel(
    ValidationLiveData validationResultLive,
    HelperTextLiveData helperDisplayLive,
    Application application) {
    this.validationResultLive = validationResultLive;
    this.helperDisplayLive = helperDisplayLive;
    this.application = application;
  }

  /**
   * Maps a result to a string resource. A null result gives the blank resource, BLANK_OR_EMPTY
   * gives the required-field message, and BELOW_MIN_CHARACTER_LENGTH gives the custom message if
   * one was set. Any other BasicRule or non-BasicRule failure gives 0, which leaves the builder
   * empty.
   */
  private SpannableStringBuilder toErrorMessage(@Nullable ValidationResult result) {
    int stringRes = R.string.blank;
    if (result != null) {
      ValidationFailure failure = result.getFailure();
      if (failure instanceof BasicRule) {
        switch ((BasicRule) failure) {
          case BLANK_OR_EMPTY:
            stringRes = R.string.form_field_is_required;
            break;
          case BELOW_MIN_CHARACTER_LENGTH:
            int minCharacteresMessage = messageResId.get();
            if (minCharacteresMessage != -1) {
              stringRes = minCharacteresMessage;
            }
            break;
          default:
            stringRes = 0;
        }
      } else {
        stringRes = 0;
      }
    }

    SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
    if (stringRes != 0) {
      messageBuilder.append(application.getString(stringRes));
    }

    return messageBuilder;
  }

  private SpannableStringBuilder emptyMessage() {
    return new SpannableStringBuilder();
  }

  private SpannableStringBuilder messageFor(@Nullable ValidationResult result) {
    // A null result counts as invalid, so before any validation the message is
    // toErrorMessage(null), which is the blank string resource.
    boolean validResult = result == null ? false : result.isValid();
    return validResult ? emptyMessage() : toErrorMessage(result);
  }

  @WorkerThread
  private SpannableStringBuilder currentMessage() {
    // Reads getValue from a worker thread, so it may not see a value that was posted but not yet
    // dispatched to the main thread.
    return messageFor(validationResultLive.getValue());
  }

  /**
   * WARNING: AVOID UNNECESSARY RUNS ON MAIN THREADS AS MUCH AS POSSIBLE
   */
  @WorkerThread
  private ValidationResult validateInput(final String inputValue) {
    return new ValidationResult(BasicRule.validate(inputValue, minCharacterLength.get()));
  }

  @WorkerThread
  private ValidationResult ignoreBlankIfOptional(ValidationResult target) {
    // For optional fields, a BLANK_OR_EMPTY failure is replaced by a result with no failure. Any
    // other failure, such as a too-short non-blank value, is kept.
    if (!isFieldRequired()) {
      ValidationFailure failure = target.getFailure();
      if (failure instanceof BasicRule && BasicRule.BLANK_OR_EMPTY.equals(failure)) {
        //ignore blank fields for optional fields
        return new ValidationResult(null);
      }
    }

    return target;
  }

  @WorkerThread
  private void postIfLatest(int sequence, ValidationResult result) {
    // The message is built before taking the lock, so only the compare-and-post step runs under
    // it.
    SpannableStringBuilder message = messageFor(result);
    // Locking keeps the sequence check and both posts together, so the posted result and helper
    // text come from the same validation.
    synchronized (validationSequence) {
      if (sequence == validationSequence.get()) {
        validationResultLive.postValue(result);
        helperDisplayLive.postValue(message);
      }
    }
  }

  //-------------------------------------------------------------|USED PUBLICLY|------------------------------------------------------------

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
    return fieldRequired.get();
  }

  @Override
  public void refreshHelperText() {
    // Recomputes the helper text from the result currently held, without rerunning validation.
    Disposable disposable = Single.fromCallable(() -> currentMessage())
      .subscribeOn(Schedulers.computation())
      .subscribe((helperDisplayLive::postValue));

    disposables.add(disposable);
  }

  /**
   * field is required by default
   */
  public void setFieldRequired(boolean fieldRequired) {
    this.fieldRequired.set(fieldRequired);
  }

  /**
   * @param length is the minimum length of a valid input field
   */
  public FormFieldValidationViewModel setMinCharacterLength(int length, int minCharacterMessageRes) {
    // Only later validate and message calls use these values; results already posted are not
    // revalidated.
    minCharacterLength.set(length);
    messageResId.set(minCharacterMessageRes);
    return this;
  }

  public void validate(final String inputValue) {
    // The number is taken on the calling thread before the background work starts, so the order of
    // the calls, not the order they finish, decides which result is posted. For example, if calls
    // 1 and 2 start and call 1 finishes last, its number 1 no longer matches 2 and it is dropped.
    final int sequence = validationSequence.incrementAndGet();
    Disposable disposable = Single.fromCallable(() -> validateInput(inputValue))
      .map(given -> ignoreBlankIfOptional(given))
      .subscribeOn(Schedulers.computation())
      .subscribe(given -> postIfLatest(sequence, given));

    disposables.add(disposable);
  }

}
