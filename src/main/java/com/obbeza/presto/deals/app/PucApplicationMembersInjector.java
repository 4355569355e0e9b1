/*
 * Fills ten fields of PucApplication from Dagger providers. Callers obtain this object through
 * create or the constructor, which only stores the providers, and then call injectMembers with the
 * application instance. injectMembers resolves nine providers immediately, in a fixed order, and
 * passes each value to a public static helper that writes one field. The user provider is not
 * resolved: it is wrapped in a DoubleCheck lazy, so the object is built on the first get call and
 * reused after that. PucApplication is in this package, so its target fields need only package
 * access.
 */
package com.obbeza.presto.deals.app;

import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeTool;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.utils.BinaryIntegrityTool;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;

import app.auth.AppUpdateChecker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import app.secure.prefs.EncryptedPrefsStore;

import app.objectbox.FriendDao;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PucApplicationMembersInjector implements MembersInjector<PucApplication> {
  private final Provider<FriendDao> friendDbToolProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PendingGuestDataTool> pendingGuestDataToolProvider;

  private final Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider;

  private final Provider<AppUpdateChecker> appUpdateToolProvider;

  private final Provider<MaintenanceModeTool> maintenanceModeToolProvider;

  private final Provider<androidx.work.WorkerFactory> workerFactoryProvider;

  private final Provider<BinaryIntegrityTool> binaryIntegrityToolProvider;

  private final Provider<EncryptedPrefsStore> encryptedStoreProvider;

  /**
   * Unlike the others, this Provider is raw, so nothing here checks the type of the user object,
   * and injectUser passes it on as a raw Lazy.
   */
  private final Provider userProvider;

  public PucApplicationMembersInjector(Provider<FriendDao> friendDbToolProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<PendingGuestDataTool> pendingGuestDataToolProvider,
      Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider,
      Provider<AppUpdateChecker> appUpdateToolProvider,
      Provider<MaintenanceModeTool> maintenanceModeToolProvider,
      Provider<androidx.work.WorkerFactory> workerFactoryProvider,
      Provider<BinaryIntegrityTool> binaryIntegrityToolProvider,
      Provider<EncryptedPrefsStore> encryptedStoreProvider, Provider userProvider) {
    this.friendDbToolProvider = friendDbToolProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
    this.calvoViaSharedPrefToolProvider = calvoViaSharedPrefToolProvider;
    this.appUpdateToolProvider = appUpdateToolProvider;
    this.maintenanceModeToolProvider = maintenanceModeToolProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.binaryIntegrityToolProvider = binaryIntegrityToolProvider;
    this.encryptedStoreProvider = encryptedStoreProvider;
    this.userProvider = userProvider;
  }

  /**
   * Forwards its ten arguments to the constructor in the same order. Only the last parameter is
   * raw, so a wrongly typed provider in that slot would still be accepted.
   */
  public static MembersInjector<PucApplication> create(
      Provider<FriendDao> friendDbToolProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<PendingGuestDataTool> pendingGuestDataToolProvider,
      Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider,
      Provider<AppUpdateChecker> appUpdateToolProvider,
      Provider<MaintenanceModeTool> maintenanceModeToolProvider,
      Provider<androidx.work.WorkerFactory> workerFactoryProvider,
      Provider<BinaryIntegrityTool> binaryIntegrityToolProvider,
      Provider<EncryptedPrefsStore> encryptedStoreProvider, Provider userProvider) {
    return new PucApplicationMembersInjector(friendDbToolProvider, okHttpClientProvider, pendingGuestDataToolProvider, calvoViaSharedPrefToolProvider, appUpdateToolProvider, maintenanceModeToolProvider, workerFactoryProvider, binaryIntegrityToolProvider, encryptedStoreProvider, userProvider);
  }

  @Override
  public void injectMembers(PucApplication instance) {
    // Each get() may build its object on the spot, so the order of these lines is the order in
    // which the nine dependencies are created. An exception from any get leaves the earlier fields
    // set and the later ones untouched.
    injectFriendDbTool(instance, friendDbToolProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectPendingGuestDataTool(instance, pendingGuestDataToolProvider.get());
    injectCalvoViaSharedPrefTool(instance, calvoViaSharedPrefToolProvider.get());
    injectAppUpdateTool(instance, appUpdateToolProvider.get());
    injectMaintenanceModeTool(instance, maintenanceModeToolProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectBinaryIntegrityTool(instance, binaryIntegrityToolProvider.get());
    injectEncryptedStore(instance, encryptedStoreProvider.get());
    // DoubleCheck.lazy defers userProvider.get() until the application calls get on the Lazy. It
    // then caches the result with double-checked locking, so every later get returns the same
    // object.
    injectUser(instance, DoubleCheck.lazy(userProvider));
  }

  /**
   * These helpers are public and static, so code outside injectMembers can set a single field
   * without touching the other providers.
   */
  public static void injectFriendDbTool(PucApplication instance, FriendDao friendDbTool) {
    // Helper names and field names differ: friendDbTool goes into friendRepository,
    // calvoViaSharedPrefTool into dmcSharedPref, pendingGuestDataTool into pendingGuestData and
    // encryptedStore into loginTokenProvider.
    instance.friendRepository = friendDbTool;
  }

  public static void injectOkHttpClient(PucApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectPendingGuestDataTool(PucApplication instance,
      PendingGuestDataTool pendingGuestDataTool) {
    instance.pendingGuestData = pendingGuestDataTool;
  }

  public static void injectCalvoViaSharedPrefTool(PucApplication instance,
      CalvoViaDialogPrefs calvoViaSharedPrefTool) {
    instance.dmcSharedPref = calvoViaSharedPrefTool;
  }

  public static void injectAppUpdateTool(PucApplication instance,
      AppUpdateChecker appUpdateTool) {
    instance.appUpdateChecker = appUpdateTool;
  }

  public static void injectMaintenanceModeTool(PucApplication instance,
      MaintenanceModeTool maintenanceModeTool) {
    instance.maintenanceMode = maintenanceModeTool;
  }

  public static void injectWorkerFactory(PucApplication instance,
      androidx.work.WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectBinaryIntegrityTool(PucApplication instance,
      BinaryIntegrityTool binaryIntegrityTool) {
    instance.binaryIntegrity = binaryIntegrityTool;
  }

  public static void injectEncryptedStore(PucApplication instance,
      EncryptedPrefsStore encryptedStore) {
    instance.loginTokenProvider = encryptedStore;
  }

  public static void injectUser(PucApplication instance, Lazy user) {
    // The field holds a Lazy, so readers must call get() on it, and that first call is what
    // creates the user object.
    instance.userProvider = user;
  }
}
