package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import app.functions.l_2;

import androidx.lifecycle.u_2;
import androidx.lifecycle.z0_2;

import app.binding.WidgetFormFillEditTextBinding;

import app.country.form.FormInputView;

import validation.ValidationResult;
import validation.ValidationViewModelProvider;

/**
 * Package-private. The owner passed to either init method must satisfy both bounds, z0_2 and u_2.
 */
interface LoginFormController {

  FormInputView getHelper();

  ValidationResult getValidationResult();

  <T extends z0_2 & u_2> void initLogic(
      T owner,
      ValidationViewModelProvider validationViewModelProvider,
      l_2 submitClicked);

  <T extends z0_2 & u_2> void initFormHelper(
      T owner,
      WidgetFormFillEditTextBinding formBinding);
}
