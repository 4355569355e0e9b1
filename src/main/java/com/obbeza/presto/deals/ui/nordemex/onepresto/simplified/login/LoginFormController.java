/*
 * Declares what a login form controller offers: a FormInputView helper, the current
 * ValidationResult, and two setup calls that each take an owner. One setup call wires validation
 * to a submit callback. The other binds the form's edit-text widget binding.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import app.binding.WidgetFormFillEditTextBinding;

import app.country.form.FormInputView;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

/**
 * Package-private. The owner passed to either init method must satisfy both bounds, ViewModelStoreOwner and LifecycleOwner.
 */
interface LoginFormController {

  FormInputView getHelper();

  ValidationResult getValidationResult();

  <T extends ViewModelStoreOwner & LifecycleOwner> void initLogic(
      T owner,
      ValidationViewModelProvider validationViewModelProvider,
      Function1 submitClicked);

  <T extends ViewModelStoreOwner & LifecycleOwner> void initFormHelper(
      T owner,
      WidgetFormFillEditTextBinding formBinding);
}
