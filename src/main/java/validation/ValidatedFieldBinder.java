/*
 * Connects a ValidatedField to a FormInputView for a lifecycle owner. Construction builds a
 * debounced text watcher and two named observers. bind subscribes the observers to the field's
 * validation and helper-text live data, hooks focus changes and registers the watcher with the
 * lifecycle, and unbind undoes each of those steps. Focus changes refresh the helper text on gain
 * and recolour the input from the latest validation result.
 */
package validation;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.country.form.FormInputView;

import util.function.ActionCallback;

import com.obbeza.presto.deals.utils.DebouncedTextWatcher;

import common.android.arch.NamedObserver;
import common.android.arch.NonNullObserver;

public abstract class ValidatedFieldBinder {

    protected final LifecycleOwner lifecycleOwner;
    protected final ValidatedField field;
    protected final FormInputView inputLayout;
    protected final DebouncedTextWatcher helperBinder;
    protected final NonNullObserver validationObserver;
    protected final NonNullObserver helperObserver;

    protected ValidatedFieldBinder(LifecycleOwner lifecycleOwner,
                                   ValidatedField field,
                                   FormInputView inputLayout,
                                   ActionCallback onTextChange,
                                   ActionCallback validationCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.field = field;
        this.inputLayout = inputLayout;
        this.helperBinder = new DebouncedTextWatcher(lifecycleOwner.getLifecycle(),
            inputLayout.getInputEditText(), inputLayout.getSaveStateId(), onTextChange);
        // The concrete subclass's simple name tags both observers, so each binder type can be told
        // apart.
        String viewTag = getClass().getSimpleName();
        this.validationObserver = NamedObserver.create(viewTag, validationCallback);
        this.helperObserver = NamedObserver.create(viewTag, helperText ->
            inputLayout.setHelperText((CharSequence) helperText));
    }

    protected void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            field.refreshHelperText();
        }
        // The result may be null before any validation has run, and ValidationColors then treats
        // the field as not in error.
        ValidationResult result = field.getValidationResultLive().getValue();
        ValidationColors.applyValidationState(inputLayout, result, hasFocus);
    }

    /**
     * Returns this, cast to the caller's chosen type for chaining. A mismatched type throws
     * ClassCastException at the call site.
     */
    public <T extends ValidatedFieldBinder> T bind() {
        field.getValidationResultLive().observe(lifecycleOwner, validationObserver);
        field.getHelperDisplayLive().observe(lifecycleOwner, helperObserver);
        inputLayout.setOnFocusChangeListener(this::onFocusChanged);
        // Removing first keeps a single registration across repeated bind calls. Re-adding brings
        // the watcher up to the owner's current lifecycle state.
        lifecycleOwner.getLifecycle().removeObserver(helperBinder);
        lifecycleOwner.getLifecycle().addObserver(helperBinder);
        return (T) this;
    }

    public <T extends ValidatedFieldBinder> T unbind() {
        field.getValidationResultLive().removeObserver(validationObserver);
        field.getHelperDisplayLive().removeObserver(helperObserver);
        inputLayout.setOnFocusChangeListener(null);
        lifecycleOwner.getLifecycle().removeObserver(helperBinder);
        return (T) this;
    }
}
