/*
 * Fills RenvoRioFragment's single injected field. On each call, injectMembers takes a
 * CompleteProfileLauncher from the provider and passes it to the static setter, which other code
 * can also call directly.
 */
package com.obbeza.presto.deals.ui.renvorio;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RenvoRioFragment.completeProfileTool directly, so that field must stay visible
 * within this package.
 */
public final class RenvoRioFragment_MembersInjector implements MembersInjector<RenvoRioFragment> {
  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public RenvoRioFragment_MembersInjector(
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<RenvoRioFragment> create(
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new RenvoRioFragment_MembersInjector(completeProfileToolProvider);
  }

  @Override
  public void injectMembers(RenvoRioFragment instance) {
    // get() runs on every injection, so whether fragments share one launcher depends on how the
    // provider's binding is scoped.
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectCompleteProfileTool(RenvoRioFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
