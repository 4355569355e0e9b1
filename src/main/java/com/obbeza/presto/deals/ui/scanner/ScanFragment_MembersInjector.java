/*
 * Dagger members injector for ScanFragment: it keeps seven providers and, on each injectMembers
 * call, takes one value from each, casts it and writes it into a package-visible field through a
 * static setter. The setters can also be called on their own with ready instances. Field names
 * differ from setter names: injectQrScannerTool writes cameraController, injectPucToast
 * messageHelper, injectUser loginSession, injectFirebaseRemoteConfigUtil utilsHelper,
 * injectCompleteProfileTool completeProfileFlow, injectGuestEntryFlowTool appHelper and
 * injectPendingGuestDataTool pendingGuestData. Renaming a field on either side means keeping this
 * pairing intact.
 */
package com.obbeza.presto.deals.ui.scanner;

import common.android.qrscanner.QRScannerTool;

import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;

import app.completeprofile.CompleteProfileLauncher;
import dagger.MembersInjector;
import app.nordemex.auth.AuthEntryLauncher;
import ui.widget.AppToast;
import app.user.User;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final javax.inject.Provider qrScannerToolProvider;

  private final javax.inject.Provider pucToastProvider;

  private final javax.inject.Provider userProvider;

  private final javax.inject.Provider remoteConfigUtilProvider;

  private final javax.inject.Provider completeProfileToolProvider;

  private final javax.inject.Provider guestEntryFlowToolProvider;

  private final javax.inject.Provider pendingGuestDataToolProvider;

  /**
   * The providers are raw types, so their order must match what injectMembers casts each one to; a
   * swapped pair would only show up as a ClassCastException during injection.
   */
  public ScanFragment_MembersInjector(javax.inject.Provider qrScannerToolProvider,
      javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider,
      javax.inject.Provider remoteConfigUtilProvider,
      javax.inject.Provider completeProfileToolProvider,
      javax.inject.Provider guestEntryFlowToolProvider,
      javax.inject.Provider pendingGuestDataToolProvider) {
    this.qrScannerToolProvider = qrScannerToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.guestEntryFlowToolProvider = guestEntryFlowToolProvider;
    this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
  }

  public static MembersInjector<ScanFragment> create(
      javax.inject.Provider qrScannerToolProvider, javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider remoteConfigUtilProvider,
      javax.inject.Provider completeProfileToolProvider,
      javax.inject.Provider guestEntryFlowToolProvider,
      javax.inject.Provider pendingGuestDataToolProvider) {
    return new ScanFragment_MembersInjector(qrScannerToolProvider, pucToastProvider, userProvider, remoteConfigUtilProvider, completeProfileToolProvider, guestEntryFlowToolProvider, pendingGuestDataToolProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // Fields are set in this fixed order, with one provider call each. If a cast or a provider
    // fails partway through, the fields after it stay unset.
    injectQrScannerTool(instance, (QRScannerTool) qrScannerToolProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectFirebaseRemoteConfigUtil(instance, (RemoteConfigRepository) remoteConfigUtilProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
    injectGuestEntryFlowTool(instance, (AuthEntryLauncher) guestEntryFlowToolProvider.get());
    injectPendingGuestDataTool(instance, (PendingGuestDataTool) pendingGuestDataToolProvider.get());
  }

  /**
   * Each setter assigns one field directly with no null check, so passing null leaves that field
   * null.
   */
  public static void injectQrScannerTool(ScanFragment instance, QRScannerTool qrScannerTool) {
    instance.cameraController = qrScannerTool;
  }

  public static void injectPucToast(ScanFragment instance, AppToast pucToast) {
    instance.messageHelper = pucToast;
  }

  public static void injectUser(ScanFragment instance, User user) {
    instance.loginSession = user;
  }

  public static void injectFirebaseRemoteConfigUtil(ScanFragment instance,
      RemoteConfigRepository firebaseRemoteConfigUtil) {
    instance.utilsHelper = firebaseRemoteConfigUtil;
  }

  public static void injectCompleteProfileTool(ScanFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileFlow = completeProfileTool;
  }

  public static void injectGuestEntryFlowTool(ScanFragment instance,
      AuthEntryLauncher guestEntryFlowTool) {
    instance.appHelper = guestEntryFlowTool;
  }

  public static void injectPendingGuestDataTool(ScanFragment instance,
      PendingGuestDataTool pendingGuestDataTool) {
    instance.pendingGuestData = pendingGuestDataTool;
  }
}
