/*
 * Keeps one ValidatedField per save-state id for a screen and reports whether those fields are
 * valid. Five providers are registered under their view-model classes' canonical names. retrieve
 * creates a field from the matching provider the first time an id is requested and returns the
 * stored one afterwards. Validity checks read each stored field's current validation result, and
 * clearing the view model clears the disposables of fields that hold them.
 */
package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.email.EmailValidationViewModel;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;
import common.android.rx.arch.CompositeDisposableViewModel;
import common.android.rx.arch.DisposableHolder;
import fieldvalidation.MobileFieldViewModel;
import form.verifypassword.VerifyPasswordValidator;
import javax.inject.Provider;
import validation.viewmodel.FormFieldValidationViewModel;

public class ValidationViewModel extends CompositeDisposableViewModel {

    /**
     * Capacity five with load factor one holds the five registered providers without resizing.
     */
    private final HashMap factories = new HashMap<>(5, 1f);
    /**
     * Keyed by boxed save-state id. The values are the ValidatedField instances handed out by
     * retrieve.
     */
    private final ConcurrentHashMap instances;

    public ValidationViewModel(Provider validationViewModelProvider,
                               Provider emailValidatorViewModelProvider,
                               Provider mobileValidatorViewModelProvider,
                               Provider passwordViewModelProvider,
                               Provider verifyPasswordValidatorViewModelProvider) {
        this.factories.put(FormFieldValidationViewModel.class.getCanonicalName(),
            validationViewModelProvider);
        this.factories.put(EmailValidationViewModel.class.getCanonicalName(),
            emailValidatorViewModelProvider);
        this.factories.put(MobileFieldViewModel.class.getCanonicalName(),
            mobileValidatorViewModelProvider);
        this.factories.put(PasswordViewModel.class.getCanonicalName(),
            passwordViewModelProvider);
        this.factories.put(VerifyPasswordValidator.class.getCanonicalName(),
            verifyPasswordValidatorViewModelProvider);
        this.instances = new ConcurrentHashMap(5, 1f);
    }

    // Elements that appear in exactly one of the two lists.
    private List difference(List list1, List list2) {
        // Example: [a, b, c] and [b, d] give sum [a, b, c, b, d], intersection [b] and result [a,
        // c, d]. removeAll drops every copy of a shared element.
        List sum = new ArrayList(list1);
        sum.addAll(list2);
        List intersection = new ArrayList(list1);
        intersection.retainAll(list2);
        sum.removeAll(intersection);
        return sum;
    }

    public boolean isValid() {
        for (ValidatedField ValidatedField : (Collection<ValidatedField>) instances.values()) {
            ValidationResult result = ValidatedField.getValidationResultLive().getValue();
            // A field with no result yet counts as invalid. With no stored fields, the method
            // returns true.
            if (result == null || !result.isValid()) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        for (ValidatedField ValidatedField : (Collection<ValidatedField>) instances.values()) {
            if (ValidatedField instanceof DisposableHolder) {
                ((DisposableHolder) ValidatedField).clearDisposables();
            }
        }

    }

    public <T extends ValidatedField> T retrieve(int saveStateId, Class<T> validatedFieldClass) {
        ValidatedField ValidatedField = (ValidatedField) instances.get(saveStateId);
        if (ValidatedField == null) {
            // The class is consulted only on first creation, so a later call with the same id
            // returns the stored field whatever class is passed. An unregistered class makes
            // requireNonNull throw NullPointerException.
            Provider provider = (Provider) factories.get(validatedFieldClass.getCanonicalName());
            Objects.requireNonNull(provider);
            ValidatedField = (ValidatedField) provider.get();
            instances.put(saveStateId, ValidatedField);
        }

        return (T) ValidatedField;
    }

    public boolean isValid(List<ValidatedField> fields) {
        // Checks the fields that appear in exactly one of the two lists: stored fields not passed
        // in, plus passed fields that are not stored.
        List complement = difference(new ArrayList(instances.values()), fields);
        for (ValidatedField ValidatedField : (List<ValidatedField>) complement) {
            ValidationResult result = ValidatedField.getValidationResultLive().getValue();
            if (result == null || !result.isValid()) {
                return false;
            }
        }

        return true;
    }
}
