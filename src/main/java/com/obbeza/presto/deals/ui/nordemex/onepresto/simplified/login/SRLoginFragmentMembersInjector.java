package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.auth.AuthFlowController;

import ek.b_2;

import ql.a_2;

import ui.widget.PucToast;

public final class SRLoginFragmentMembersInjector implements b_2 {
  private final a_2 loginCombinationRegistryProvider;

  private final a_2 authFlowToolProvider;

  private final a_2 progressDialogToolProvider;

  private final a_2 pucToastProvider;

  /**
   * All four providers share one declared type, so swapping two arguments compiles but injects the
   * wrong objects.
   */
  public SRLoginFragmentMembersInjector(a_2 loginCombinationRegistryProvider,
      a_2 authFlowToolProvider,
      a_2 progressDialogToolProvider, a_2 pucToastProvider) {
    this.loginCombinationRegistryProvider = loginCombinationRegistryProvider;
    this.authFlowToolProvider = authFlowToolProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static b_2 create(
      a_2 loginCombinationRegistryProvider,
      a_2 authFlowToolProvider,
      a_2 progressDialogToolProvider, a_2 pucToastProvider) {
    return new SRLoginFragmentMembersInjector(loginCombinationRegistryProvider, authFlowToolProvider, progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything but an SRLoginFragment.
    injectMembers((SRLoginFragment) instance);
  }

  public void injectMembers(SRLoginFragment instance) {
    // Each get() result is cast to its field type; a provider bound to another type fails here,
    // after any earlier fields were already set.
    injectLoginCombinationRegistry(instance, (LoginCombinationManager) loginCombinationRegistryProvider.get());
    injectAuthFlowTool(instance, (AuthFlowController) authFlowToolProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectPucToast(instance, (PucToast) pucToastProvider.get());
  }

  public static void injectLoginCombinationRegistry(SRLoginFragment instance,
      LoginCombinationManager loginCombinationRegistry) {
    // The static setters write fields directly, so those fields must stay visible to this package.
    instance.loginCombinationRegistry = loginCombinationRegistry;
  }

  public static void injectAuthFlowTool(SRLoginFragment instance, AuthFlowController authFlowTool) {
    instance.authFlowTool = authFlowTool;
  }

  public static void injectProgressDialogTool(SRLoginFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(SRLoginFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
