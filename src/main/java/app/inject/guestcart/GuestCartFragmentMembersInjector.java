/*
 * Sets GuestCartFragment's four package-private fields from providers: injectMembers takes one
 * value from each provider per call, in the order user, entry launcher, toast, pending data tool,
 * and passes it to a static setter that assigns the field. Each setter is public and static, so
 * one field can be set without the others. GuestCartFragment uses the entry launcher and pending
 * data tool once its view exists.
 */
package app.inject.guestcart;

import app.nordemex.auth.AuthEntryLauncher;
import ui.widget.AppToast;
import app.user.User;

import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestCartFragmentMembersInjector implements MembersInjector<GuestCartFragment> {
  private final Provider<User> userProvider;

  private final Provider<AuthEntryLauncher> entryFlowToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<PendingGuestDataTool> pendingGuestDataToolProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public GuestCartFragmentMembersInjector(Provider<User> userProvider,
      Provider<AuthEntryLauncher> entryFlowToolProvider, Provider<AppToast> pucToastProvider,
      Provider<PendingGuestDataTool> pendingGuestDataToolProvider) {
    this.userProvider = userProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
  }

  public static MembersInjector<GuestCartFragment> create(Provider<User> userProvider,
      Provider<AuthEntryLauncher> entryFlowToolProvider, Provider<AppToast> pucToastProvider,
      Provider<PendingGuestDataTool> pendingGuestDataToolProvider) {
    return new GuestCartFragmentMembersInjector(userProvider, entryFlowToolProvider, pucToastProvider, pendingGuestDataToolProvider);
  }

  @Override
  public void injectMembers(GuestCartFragment instance) {
    // Each provider is asked again on every injectMembers call, so whether instances are shared
    // depends on the providers' scope.
    injectUser(instance, userProvider.get());
    injectEntryFlowTool(instance, entryFlowToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectPendingGuestDataTool(instance, pendingGuestDataToolProvider.get());
  }

  /**
   * Direct assignment works only because this class shares the fragment's package and the fields
   * are package-private.
   */
  public static void injectUser(GuestCartFragment instance, User user) {
    instance.user = user;
  }

  public static void injectEntryFlowTool(GuestCartFragment instance, AuthEntryLauncher entryFlowTool) {
    instance.entryFlowTool = entryFlowTool;
  }

  public static void injectPucToast(GuestCartFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectPendingGuestDataTool(GuestCartFragment instance,
      PendingGuestDataTool pendingGuestDataTool) {
    instance.pendingGuestDataTool = pendingGuestDataTool;
  }
}
