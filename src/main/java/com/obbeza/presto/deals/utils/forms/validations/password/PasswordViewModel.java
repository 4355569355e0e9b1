/*
 * Holds a password field's state and turns each input into two LiveData updates: the validation
 * result and a list of requirement items marked READY, VALID or INVALID. validate runs
 * PasswordRule in the background, posts the result, then maps it to requirement items and posts
 * those. refreshHelperText rebuilds the list from the last posted result. The LiveData holders
 * come from the caller and are handed back through the getters.
 */
package com.obbeza.presto.deals.utils.forms.validations.password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import common.android.rx.arch.DisposableHolder;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import validation.viewmodel.HelperTextLiveData;
import livedata.RequirementListLiveData;

import validation.FieldEnabledChecker;
import validation.ValidatedField;
import validation.ValidationFailure;
import validation.ValidationLiveData;
import validation.ValidationResult;

import io.reactivex.Single;

/**
 * Password field state. Validation runs on the single scheduler, and both the result and the
 * per-requirement list are posted to LiveData.
 */
public class PasswordViewModel extends DisposableHolder implements ValidatedField {
    private final HelperTextLiveData helperDisplayLive;
    private final RequirementListLiveData passwordRequirementDisplayLive;
    private final ValidationLiveData validationResultLive;
    private final Application application;

    public PasswordViewModel(ValidationLiveData validationResultLive, HelperTextLiveData helperDisplayText,
                             RequirementListLiveData passwordRequirementDisplayLive, Application application) {
        this.validationResultLive = validationResultLive;
        this.helperDisplayLive = helperDisplayText;
        this.passwordRequirementDisplayLive = passwordRequirementDisplayLive;
        this.application = application;
    }

    /**
     * No result yet shows every requirement READY, a passing result shows all VALID, and otherwise
     * only the failed requirements turn INVALID.
     */
    private List requirementsFor(ValidationResult result) {
        if (result == null) {
            return UIPasswordRequirementItem.createDefault(UIPasswordRequirementItem.CurrentState.READY);
        } else {
            if (result.isValid()) {
                return UIPasswordRequirementItem.createDefault(UIPasswordRequirementItem.CurrentState.VALID);
            } else {
                return failureRequirements(result);
            }
        }
    }

    private List failureRequirements(ValidationResult result) {
        EnumSet<PasswordRule.Failure> failures = failuresOf(result);
        // collect the text resources of the failed requirements
        Set<Integer> failuresTextRes = new LinkedHashSet<>(failures.size(), 1);
        for (PasswordRule.Failure failure : failures) {
            failuresTextRes.add(failure.getFailureTextRes());
        }

        // Starts from the all-VALID default list and swaps in an INVALID item wherever the item's
        // text resource equals a failed requirement's, so items and failures are matched by string
        // resource id. With only MISSING_NUMBERS failing, just the numeric item becomes INVALID.
        List<UIPasswordRequirementItem> items = UIPasswordRequirementItem.createDefault(UIPasswordRequirementItem.CurrentState.VALID);
        for (int i = 0; i < items.size(); i++) {
            int textRes = items.get(i).getTextRes();
            if (failuresTextRes.contains(textRes)) {
                items.set(i, new UIPasswordRequirementItem(textRes, UIPasswordRequirementItem.CurrentState.INVALID));
            }
        }

        return items;
    }

    @Override
    public MutableLiveData getHelperDisplayLive() {
        return helperDisplayLive;
    }

    public RequirementListLiveData getPasswordRequirementDisplayLive() {
        return passwordRequirementDisplayLive;
    }

    @Override
    public ValidationLiveData getValidationResultLive() {
        return validationResultLive;
    }

    @Override
    public boolean isFieldRequired() {
        return FieldEnabledChecker.isEnabled(this);
    }

    @Override
    public void refreshHelperText() {
        // Runs on the computation scheduler rather than the single one validate uses, so it is not
        // ordered against validations still pending.
        disposables.add(Single.fromCallable(this::currentRequirements)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(passwordRequirementDisplayLive::postValue));
    }

    public void validate(String input) {
        // The result is posted before it is mapped, so validationResultLive receives its value
        // ahead of the requirement list.
        disposables.add(Single.fromCallable(() -> evaluate(input))
                .doOnSuccess(validationResultLive::postValue)
                .map(this::requirementsFor)
                .doOnSuccess(passwordRequirementDisplayLive::postValue)
                // One shared thread runs validations in call order, so the newest input posts last.
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe());
    }

    private List currentRequirements() {
        // The last value posted to the result LiveData, null before any validation, which maps to
        // the READY list.
        return requirementsFor(validationResultLive.getValue());
    }

    private static ValidationResult evaluate(String password) {
        return new ValidationResult(PasswordRule.validate(password));
    }

    /**
     * No result counts every requirement as failed, and a failure of another ValidationFailure
     * type gives an empty set, which leaves every item VALID.
     */
    private static EnumSet<PasswordRule.Failure> failuresOf(ValidationResult result) {
        if (null == result)
            return EnumSet.allOf(PasswordRule.Failure.class);

        ValidationFailure failure = result.getFailure();
        if (failure instanceof PasswordRule)
            return ((PasswordRule) failure).getFailures();
        else
            return EnumSet.noneOf(PasswordRule.Failure.class);
    }
}
