/*
 * Injects four dependencies into a TransactionDetailsActivity. Each dependency comes from its own
 * Provider, and each is written straight into a field of the activity. Each get() is called once
 * per injectMembers call, so whether a dependency is shared or freshly made depends on how its
 * Provider is bound. The static inject methods take values that are already resolved, so callers
 * can assign one field without a Provider.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails;

import app.nordemex.auth.AuthEntryLauncher;
import app.completeprofile.CompleteProfileLauncher;
import app.user.User;

import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;

/**
 * The raw and unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDetailsMembersInjector implements MembersInjector<TransactionDetailsActivity> {
  // Supplies the value stored in the activity's session field.
  private final Provider<User> userProvider;

  // Supplies the value stored in the activity's messageDisplay field.
  private final Provider<AppToast> pucToastProvider;

  // Supplies the value stored in the activity's entryFlow field.
  private final Provider<AuthEntryLauncher> entryFlowToolProvider;

  // Supplies the value stored in the activity's profileFlow field.
  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public TransactionDetailsMembersInjector(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider, Provider<AuthEntryLauncher> entryFlowToolProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.userProvider = userProvider;
    this.pucToastProvider = pucToastProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  // Static factory that returns a new injector around the given providers.
  public static MembersInjector<TransactionDetailsActivity> create(Provider<User> userProvider,
      Provider<AppToast> pucToastProvider, Provider<AuthEntryLauncher> entryFlowToolProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new TransactionDetailsMembersInjector(userProvider, pucToastProvider, entryFlowToolProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsActivity instance) {
    // Runs in a fixed order: session, messageDisplay, entryFlow, profileFlow. Each provider is
    // asked once.
    injectUser(instance, userProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectEntryFlowTool(instance, entryFlowToolProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  // The field names differ from the method names: user goes to session, pucToast to
  // messageDisplay, entryFlow to entryFlow, and completeProfileTool to profileFlow.
  public static void injectUser(TransactionDetailsActivity instance, User user) {
    instance.session = user;
  }

  public static void injectPucToast(TransactionDetailsActivity instance, AppToast pucToast) {
    instance.messageDisplay = pucToast;
  }

  public static void injectEntryFlowTool(TransactionDetailsActivity instance,
      AuthEntryLauncher entryFlowTool) {
    instance.entryFlow = entryFlowTool;
  }

  public static void injectCompleteProfileTool(TransactionDetailsActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.profileFlow = completeProfileTool;
  }
}
