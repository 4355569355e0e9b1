package com.obbeza.presto.deals.ui.generic.otp;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.PucToast;

/**
 * Writes pucToast and progressDialogTool straight into the activity. For that, both fields must
 * stay non-private.
 */
public final class GenericOTPActivity_MembersInjector implements ek.b_2<GenericOTPActivity> {
  private final ql.a_2<PucToast> pucToastProvider;

  private final ql.a_2<ProgressDialogTool> progressDialogToolProvider;

  public GenericOTPActivity_MembersInjector(ql.a_2<PucToast> pucToastProvider,
      ql.a_2<ProgressDialogTool> progressDialogToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static ek.b_2<GenericOTPActivity> create(ql.a_2<PucToast> pucToastProvider,
      ql.a_2<ProgressDialogTool> progressDialogToolProvider) {
    return new GenericOTPActivity_MembersInjector(pucToastProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(GenericOTPActivity instance) {
    // The state handlers use both fields, so these must be set before the observers receive
    // values.
    injectPucToast(instance, pucToastProvider.get());
    injectProgressDialog(instance, progressDialogToolProvider.get());
  }

  public static void injectPucToast(GenericOTPActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialog(GenericOTPActivity instance,
      ProgressDialogTool progressDialog) {
    instance.progressDialogTool = progressDialog;
  }
}
