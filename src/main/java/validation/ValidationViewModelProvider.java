/*
 * Reaches the ValidationViewModel through a ViewModelProvider and forwards validity checks and
 * field lookups to it, keying fields by the input view's save-state id.
 */
package validation;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.country.form.FormInputView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ValidationViewModelProvider {

    // The view model is created once and reused for every later owner.
    private final AtomicReference viewModelHolder = new AtomicReference();

    private ValidationViewModel getViewModel(ViewModelStoreOwner storeOwner) {
        ValidationViewModel viewModel;
        if ((viewModel = (ValidationViewModel) viewModelHolder.get()) == null) {
            viewModel = new ViewModelProvider(storeOwner).get(ValidationViewModel.class);
            viewModelHolder.set(viewModel);
        }
        return viewModel;
    }

    public boolean isValid(ViewModelStoreOwner storeOwner) {
        return getViewModel(storeOwner).isValid();
    }

    public <T extends ValidatedField> T retrieve(ViewModelStoreOwner storeOwner,
                                                 FormInputView inputView,
                                                 Class<T> validatedFieldClass) {
        // The save-state id read from the view decides which stored field is returned or created.
        return getViewModel(storeOwner).retrieve(inputView.getSaveStateId(), validatedFieldClass);
    }

    public boolean isValid(ViewModelStoreOwner storeOwner, List<ValidatedField> fields) {
        // A null or empty list falls back to checking every stored field. Otherwise the symmetric
        // difference of stored and given fields is checked.
        if (fields == null || fields.isEmpty()) {
            return getViewModel(storeOwner).isValid();
        }

        return getViewModel(storeOwner).isValid(fields);
    }
}
