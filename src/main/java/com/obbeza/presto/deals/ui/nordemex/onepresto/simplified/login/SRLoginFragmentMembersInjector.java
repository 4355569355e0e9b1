/*
 * Fills four fields of an SRLoginFragment from the Providers passed to the constructor or to
 * create(): loginCombinationRegistry, authFlowTool, progressDialogTool and pucToast. injectMembers
 * takes one value from each provider in that order and assigns it through the matching static
 * setter. Each setter can also be called alone to set a single field. The Object overload casts
 * its argument, so anything that is not an SRLoginFragment throws ClassCastException.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.auth.AuthFlowController;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class SRLoginFragmentMembersInjector implements MembersInjector {
  /**
   * Must yield LoginCombinationManager values, because injectMembers casts whatever get() returns
   * to that type.
   */
  private final Provider loginCombinationRegistryProvider;

  private final Provider authFlowToolProvider;

  private final Provider progressDialogToolProvider;

  private final Provider pucToastProvider;

  public SRLoginFragmentMembersInjector(Provider loginCombinationRegistryProvider,
      Provider authFlowToolProvider,
      Provider progressDialogToolProvider, Provider pucToastProvider) {
    this.loginCombinationRegistryProvider = loginCombinationRegistryProvider;
    this.authFlowToolProvider = authFlowToolProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector create(
      Provider loginCombinationRegistryProvider,
      Provider authFlowToolProvider,
      Provider progressDialogToolProvider, Provider pucToastProvider) {
    return new SRLoginFragmentMembersInjector(loginCombinationRegistryProvider, authFlowToolProvider, progressDialogToolProvider, pucToastProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((SRLoginFragment) instance);
  }

  /**
   * Every provider's get() runs on each call, so injecting the same fragment twice fetches and
   * assigns all four fields again. A value of the wrong type fails at its cast, and the fields
   * after it are then left unset.
   */
  public void injectMembers(SRLoginFragment instance) {
    injectLoginCombinationRegistry(instance, (LoginCombinationManager) loginCombinationRegistryProvider.get());
    injectAuthFlowTool(instance, (AuthFlowController) authFlowToolProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
  }

  /**
   * Static so a single field can be assigned without building the injector; it writes straight to
   * the fragment's field.
   */
  public static void injectLoginCombinationRegistry(SRLoginFragment instance,
      LoginCombinationManager loginCombinationRegistry) {
    instance.loginCombinationRegistry = loginCombinationRegistry;
  }

  public static void injectAuthFlowTool(SRLoginFragment instance, AuthFlowController authFlowTool) {
    instance.authFlowTool = authFlowTool;
  }

  public static void injectProgressDialogTool(SRLoginFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(SRLoginFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
