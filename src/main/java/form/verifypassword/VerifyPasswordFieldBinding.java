/*
 * Binds a pair of password inputs to one VerifyPasswordValidator. The superclass binds the primary
 * view, while a debounced watcher on the second view re-validates as the user types there. Live
 * validation from the watcher stays off until the bound field first gains focus, and each focus
 * change updates helper text and colours. bind() and unbind() add and remove the watcher as a
 * lifecycle observer before delegating, so they are meant to be called in pairs.
 */
package form.verifypassword;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import util.function.ActionCallback;

import com.obbeza.presto.deals.utils.DebouncedTextWatcher;

import app.country.form.FormInputView;

import java.util.concurrent.atomic.AtomicBoolean;

import validation.ValidatedFieldBinder;
import validation.ValidationColors;
import validation.ValidationResult;

public class VerifyPasswordFieldBinding extends ValidatedFieldBinder {
  /**
   * Starts false and turns true on the first focus gain; onFocusChanged only writes it while it is
   * false, so once armed it stays true.
   */
  private final AtomicBoolean userEdited = new AtomicBoolean(false);
  private final DebouncedTextWatcher textWatcher;

  protected VerifyPasswordFieldBinding(LifecycleOwner lifecycleOwner,
                                       VerifyPasswordValidator field,
                                       FormInputView inputEdit,
                                       FormInputView inputEdit2,
                                       ActionCallback actionCallback,
                                       ActionCallback customValidation) {
    super(lifecycleOwner, field, inputEdit, actionCallback, customValidation);

    int feeType = inputEdit2.getSaveStateId() + inputEdit.getSaveStateId();
    textWatcher = new DebouncedTextWatcher(
            lifecycleOwner.getLifecycle(),
            inputEdit2.getInputEditText(),
            feeType,
            input -> {
              // Text typed in the second view is passed as the first argument, and the primary
              // view's text as the second.
              validateIfEdited(field, inputEdit, (String) input);
            });
  }

  /**
   * Swaps the roles: rebind's inputEdit2 becomes the view the superclass binds, and the watcher
   * follows rebind's inputEdit. In both the watcher and this action callback, rebind's inputEdit
   * text is the first argument to validate.
   */
  public static VerifyPasswordFieldBinding rebind(LifecycleOwner lifecycleOwner,
                                                  VerifyPasswordValidator field,
                                                  FormInputView inputEdit,
                                                  FormInputView inputEdit2,
                                                  ActionCallback customValidation) {
    return new VerifyPasswordFieldBinding(
            lifecycleOwner,
            field,
            inputEdit2,
            inputEdit,
            input -> {
              validateReversed(field, inputEdit, (String) input);
            },
            customValidation
    ).bind();
  }

  private void validateIfEdited(VerifyPasswordValidator field, FormInputView inputEdit, String input) {
    if (userEdited.get()) {
      field.validate(input, inputEdit.getInputText());
    }
  }

  private static void validateReversed(VerifyPasswordValidator field, FormInputView inputEdit, String input) {
    field.validate(inputEdit.getInputText(), input);
  }

  @Override
  protected void onFocusChanged(View v, boolean isFocused) {
    if (!userEdited.get()) {
      userEdited.set(isFocused);
    }
    // Refreshing on focus gain keeps the message current when the user returns to the field.
    if (isFocused) {
      field.refreshHelperText();
    }
    // The colours reflect the last stored result, which is null until a validation has posted one.
    ValidationColors.applyValidationState(inputLayout, (ValidationResult) field.getValidationResultLive().getValue(), isFocused);
  }

  @Override
  public <T extends ValidatedFieldBinder> T bind() {
    // The watcher is a lifecycle observer; adding it here and removing it in unbind() keeps it
    // from outliving one bind.
    lifecycleOwner.getLifecycle().addObserver(textWatcher);
    return super.bind();
  }

  @Override
  public <T extends ValidatedFieldBinder> T unbind() {
    lifecycleOwner.getLifecycle().removeObserver(textWatcher);
    return super.unbind();
  }
}
