/*
 * Hands out one validation view model per form strategy id and checks whether they are all valid.
 * The constructor registers five providers keyed by canonical class name. retrieve builds a view
 * model from the matching provider on the first request for an id and returns the cached one after
 * that. Both isValid overloads read the latest validation result of those cached view models, and
 * onCleared clears the disposables of any that are LiveResource.
 */
package com.obbeza.presto.deals.utils.forms.validations;

import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel;

import com.obbeza.presto.deals.utils.forms.validations.password.PasswordValidationViewModel;

import common.android.rx.arch.LiveResource;
import common.android.rx.arch.CompositeDisposableViewModel;

import emailform.EmailViewModel;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import loadingform.LoadingLive;

import phoneform.PhoneViewModel;

import validation.ValidationResult;
import validation.ValidationViewModel;

public class ValidationViewModelsHolder extends CompositeDisposableViewModel {

    /**
     * Keys are canonical class names, so retrieve can only create the five types registered in the
     * constructor.
     */
    private final HashMap<String, Provider<? extends ValidationViewModel>> viewModelProviders = new HashMap<>(5, 1f);
    /**
     * Keyed by form strategy id; this is the state both isValid methods and onCleared read.
     */
    private final ConcurrentHashMap<Integer, ValidationViewModel> cachedViewModels;

    public ValidationViewModelsHolder(Provider<PhoneViewModel> phoneViewModel, Provider<LoadingLive> loadingLive, Provider<AddressViewModel> addressViewModelProvider,
                                      Provider<PasswordValidationViewModel> passwordViewModelProvider, Provider<EmailViewModel> emailProvider) {
        viewModelProviders.put(PhoneViewModel.class.getCanonicalName(), phoneViewModel);
        viewModelProviders.put(LoadingLive.class.getCanonicalName(), loadingLive);
        viewModelProviders.put(AddressViewModel.class.getCanonicalName(), addressViewModelProvider);
        viewModelProviders.put(PasswordValidationViewModel.class.getCanonicalName(), passwordViewModelProvider);
        viewModelProviders.put(EmailViewModel.class.getCanonicalName(), emailProvider);
        cachedViewModels = new ConcurrentHashMap<>(5, 1f);
    }

    public <T extends ValidationViewModel> T retrieve(int formStrategyId, Class<T> viewModelClass) {
        ValidationViewModel validationViewModel = cachedViewModels.get(formStrategyId);

        // Once an id is cached the class argument is ignored, so a later call with the same id and
        // another class gets the first view model, cast unchecked to T.
        if (validationViewModel != null) {
            return (T) validationViewModel;
        } else {
            // A class that was never registered makes requireNonNull throw NullPointerException
            // before anything is cached.
            ValidationViewModel vm = Objects.requireNonNull(viewModelProviders.get(viewModelClass.getCanonicalName())).get();
            cachedViewModels.put(formStrategyId, vm);
            return (T) vm;
        }
    }

    /**
     * Returns the items found in exactly one list, compared with equals: for [A, B] and [B, C],
     * result1 is [A, B, B, C], result2 is [B], and removing every B leaves [A, C].
     */
    private List<ValidationViewModel> symmetricDifference(List<ValidationViewModel> list1,
                                                          List<ValidationViewModel> list2) {

        List<ValidationViewModel> result1 = new ArrayList<>(list1);
        result1.addAll(list2);
        List<ValidationViewModel> result2 = new ArrayList<>(list1);
        result2.retainAll(list2);
        List<ValidationViewModel> result = new ArrayList<>(result1);
        result.removeAll(result2);
        return result;
    }

    public boolean isValid(List<ValidationViewModel> viewModels) {
        // Only view models in exactly one of the cache and the argument are checked, so one that
        // is both cached and passed in is skipped.
        List<ValidationViewModel> newList = symmetricDifference(new ArrayList<>(cachedViewModels.values()), viewModels);
        for (ValidationViewModel validationViewModel : newList) {
            ValidationResult result = validationViewModel.getValidationResultLive().getValue();
            // A view model with no result yet counts as invalid, while an empty set to check
            // returns true.
            if (result == null || !result.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rule to every cached view model, so an empty cache is valid.
     */
    public boolean isValid() {
        for (ValidationViewModel validationViewModel : cachedViewModels.values()) {
            ValidationResult result = validationViewModel.getValidationResultLive().getValue();
            if (result == null || !result.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        for (ValidationViewModel viewModel : cachedViewModels.values()) {
            // Only view models that are LiveResource have disposables to clear; the others are
            // left alone.
            if (viewModel instanceof LiveResource) {
                ((LiveResource) viewModel).clearDisposables();
            }
        }
    }
}
