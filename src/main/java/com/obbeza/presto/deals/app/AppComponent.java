package com.obbeza.presto.deals.app;

import android.app.Service;
import android.content.Context;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import analytics.AnalyticsTool;

import app.http.ApiClient;
import app.http.ApiClientFactory;
import app.http.ConnectorProxyFactory;
import app.http.CouponApi;
import app.http.CouponRepository;
import app.http.CouponRepositoryFactory;
import app.http.HttpConnector;
import app.http.HttpConnectorFactory;
import app.http.NotifierApi;
import app.http.NotifierSyncApi;
import app.http.ServiceApi;

import app.auth.AppUpdateChecker;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker;
import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;
import com.obbeza.presto.deals.service.PrestoMessagingMembersInjector;
import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeTool;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.BinaryIntegrityTool;
import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.ErrorLiveData;
import com.obbeza.presto.deals.utils.GeneralInfoCache;
import com.obbeza.presto.deals.utils.PaymentApiFactory;
import com.obbeza.presto.deals.utils.PaymentWsClientFactory;
import com.obbeza.presto.deals.utils.RemoteConfigManager;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;
import com.obbeza.presto.deals.utils.SearchApiFactory;
import com.obbeza.presto.deals.utils.WsClientFactory;
import com.obbeza.presto.deals.worker.InboxWorker;
import com.obbeza.presto.deals.worker.InboxWorkerMembersInjector;

import common.android.arch.resource.InitializedLiveData;
import common.android.arch.resource.LoadingLiveData;
import common.android.arch.resource.ResourceEventLiveData;

import components.ComponentBase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import com.obbeza.presto.deals.app.ActivityComponentBuilder;
import com.obbeza.presto.deals.app.ActivityRetainedComponentBuilder;
import com.obbeza.presto.deals.app.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.objectbox.FriendDao;

import inboxworker.WorkerCreator;
import inboxworker.WorkerCreatorFactory;

import io.objectbox.BoxStore;

import java.util.Map;
import java.util.Set;

import app.di2.FusedLocationFactory;
import app.di2.EvvaRaFactory;
import app.di2.MallLegacyApiFactory;
import app.di2.NotifierSyncApiFactory;
import app.di2.O2OApiFactory;
import app.di2.ObjectBoxFactory;
import app.di2.OkHttpClientFactory;
import app.di2.ProgressListenerPoolFactory;
import app.di2.PucAuthApiFactory;
import app.di2.PucToastFactory;
import app.di2.PucToastModule;
import app.di2.ServiceModule;
import app.di2.SettingsClientFactory;
import app.di2.TargetTimeZoneFactory;

import notifier.injection.NotifierSyncWorkerFactory;
import notifier.injection.NotifierSyncWorkerMembersInjector;
import notifier.injection.NotifierSyncWorkerProvider;

import okhttp3.OkHttpClient;

import progress.ProgressListenerRegistry;

import app.secure.prefs.EncryptedPrefsStore;

import toast.PucToast;

import app.user.User;
import user.UserProvider;
import app.user.UserProviderFactory;

/**
 * Entry point for the application-wide object graph. Use builder() to create the single component
 * the application injects itself from.
 */
public abstract class AppComponent {

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the modules for one AppComponentImpl. Setters may be called in any order and
     * repeated; the last value wins.
     */
    public static final class ComponentBuilder {
        private ApplicationContextModule applicationModule;
        private PucToastModule pucAppModule;
        private ServiceModule repositoryModule;
        private UserProvider userModule;

        public ComponentBuilder applicationContextModule(ApplicationContextModule module) {
            // A null module fails here with NullPointerException, not later inside build().
            applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each call creates a separate component, and so a separate set of singletons.
         */
        public ComponentBase build() {
            // Throws IllegalStateException when applicationContextModule(...) was never called. It
            // is the only module without a default.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            // The other three modules fall back to a no-argument instance when the caller set
            // none.
            if (pucAppModule == null) {
                pucAppModule = new PucToastModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new ServiceModule();
            }
            if (userModule == null) {
                userModule = new UserProvider();
            }
            return new AppComponentImpl(applicationModule, pucAppModule, repositoryModule, userModule);
        }

        public ComponentBuilder pucAppModule(PucToastModule pucAppModule) {
            this.pucAppModule = Preconditions.checkNotNull(pucAppModule);
            return this;
        }

        public ComponentBuilder repositoryModule(ServiceModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public ComponentBuilder userModule(UserProvider userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        private ComponentBuilder() {}
    }

    /**
     * Holds one lazily created instance of each scoped binding for as long as this component
     * lives. Service and activity-retained components are built on top of it and share these
     * instances.
     */
    private static final class AppComponentImpl extends ComponentBase {
        private final ApplicationContextModule applicationModule;
        private final PucToastModule pucAppModule;
        private final ServiceModule repositoryModule;
        private final UserProvider userModule;
        /**
         * A reference to this component handed to nested providers and builders. It lets them
         * reach the shared provider fields.
         */
        private final AppComponentImpl self = this;

        private Provider boxStoreProvider;

        private Provider progressListenerPoolProvider;

        private Provider okHttpClientProvider;

        private Provider pendingGuestDataToolProvider;

        private Provider appUpdateToolProvider;

        private Provider apiModelUtilProvider;

        private Provider puc_appModuleProvider;

        private Provider pucAuthApiProvider;

        private Provider fusedLocationProviderProvider;

        private Provider pucToastProvider;

        private Provider maintenanceModeToolProvider;

        private Provider utilsProvider;

        private Provider nullableUtilProvider;

        private Provider inboxWorkerFactoryProvider;

        private Provider notifierSyncApiProvider;

        private Provider notifierSyncWorkerFactoryProvider;

        private Provider binaryIntegrityToolProvider;

        private Provider encryptedStoreProvider;

        private Provider userProvider;

        private Provider paymentApiProvider;

        private Provider mallLegacyApiProvider;

        private Provider analyticsToolProvider;

        private Provider devModeProvider;

        private Provider referralCodeToolProvider;

        private Provider settingsClientProvider;

        private Provider deeplinkStoreProvider;

        private Provider targetTimeZoneProvider;

        private Provider evvaRaProvider;

        private Provider couponRepositoryProvider;

        private Provider searchApiProvider;

        private Provider generalInfoCacheProvider;

        private Provider paymentWsClientProvider;

        private Provider o2oApiProvider;

        private Provider httpConnectorProvider;

        private Provider connectorProxyProvider;

        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
                                 PucToastModule pucAppModuleParam, ServiceModule repositoryModuleParam,
                                 UserProvider userProviderParam) {


            // The module fields must be set before initialize(), and before any get().
            // BindingProvider reads repositoryModule, applicationModule, pucAppModule and
            // userModule from this instance each time it builds something.
            this.repositoryModule = repositoryModuleParam;
            this.applicationModule = applicationContextModuleParam;
            this.pucAppModule = pucAppModuleParam;
            this.userModule = userProviderParam;
            this.initialize(applicationContextModuleParam, pucAppModuleParam, repositoryModuleParam, userProviderParam);


        }

        private CalvoViaDialogPrefs createCalvoViaSharedPrefTool() {
            return new CalvoViaDialogPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
        }

        private MaintenanceModeTool.MaintenanceModeEvents createMaintenanceModeTool() {
            return new MaintenanceModeTool.MaintenanceModeEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData());
        }

        private FriendDao createFriendDbTool() {
            return new FriendDao((BoxStore) boxStoreProvider.get());
        }

        private HiltWorkerFactory createWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerFactoryMap());
        }

        /**
         * Always returns an empty set; nothing contributes a value for this setting.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                                final PucToastModule pucAppModuleParam, final ServiceModule repositoryModuleParam,
                                final UserProvider userModuleParam) {
            // Assignment order here does not follow the ids (1 comes after 2, 29 before 27, 34
            // before 33), and it need not: a BindingProvider reads the other provider fields only
            // when get() runs, not when it is built. What must hold is that every field is
            // assigned before the first get(). Because of that, the constructor calls initialize()
            // last.
            this.boxStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 0));
            this.progressListenerPoolProvider = DoubleCheck.provider(new BindingProvider(this.self, 2));
            this.okHttpClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 1));
            this.pendingGuestDataToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 3));
            this.appUpdateToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 4));
            this.apiModelUtilProvider = DoubleCheck.provider(new BindingProvider(this.self, 5));
            this.puc_appModuleProvider = DoubleCheck.provider(new BindingProvider(this.self, 6));
            this.pucAuthApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 7));
            this.fusedLocationProviderProvider = DoubleCheck.provider(new BindingProvider(this.self, 8));
            this.pucToastProvider = DoubleCheck.provider(new BindingProvider(this.self, 9));
            this.maintenanceModeToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 10));
            this.utilsProvider = DoubleCheck.provider(new BindingProvider(this.self, 11));
            this.nullableUtilProvider = DoubleCheck.provider(new BindingProvider(this.self, 12));
            // SingleCheck, unlike the DoubleCheck wrappers around it, caches without locking. If
            // threads race on the first get(), more than one creator may be built, though each one
            // behaves the same.
            this.inboxWorkerFactoryProvider = SingleCheck.provider(new BindingProvider(this.self, 13));
            this.notifierSyncApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 15));
            // Built from id 14, while the NotifierSyncApi it needs is id 15, assigned just above.
            // Only assignment before first use matters, not the numeric order.
            this.notifierSyncWorkerFactoryProvider = SingleCheck.provider(new BindingProvider(this.self, 14));
            this.binaryIntegrityToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 16));
            this.encryptedStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 17));
            this.userProvider = DoubleCheck.provider(new BindingProvider(this.self, 18));
            this.paymentApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 19));
            this.mallLegacyApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 20));
            this.analyticsToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 21));
            this.devModeProvider = DoubleCheck.provider(new BindingProvider(this.self, 22));
            this.referralCodeToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 23));
            this.settingsClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 24));
            this.deeplinkStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 25));
            this.targetTimeZoneProvider = DoubleCheck.provider(new BindingProvider(this.self, 26));
            this.evvaRaProvider = DoubleCheck.provider(new BindingProvider(this.self, 29));
            this.couponRepositoryProvider = DoubleCheck.provider(new BindingProvider(this.self, 28));
            this.searchApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 27));
            this.generalInfoCacheProvider = DoubleCheck.provider(new BindingProvider(this.self, 30));
            this.paymentWsClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 31));
            this.o2oApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 32));
            this.httpConnectorProvider = DoubleCheck.provider(new BindingProvider(this.self, 34));
            this.connectorProxyProvider = DoubleCheck.provider(new BindingProvider(this.self, 33));
        }

        /**
         * Field injection happens after construction, so InboxWorker must not use ApiModelUtil
         * from its constructor.
         */
        private InboxWorker injectInboxWorker(InboxWorker instance) {
            InboxWorkerMembersInjector.injectApiModelUtil(instance, (ApiModelUtil) apiModelUtilProvider.get());
            return instance;
        }

        /**
         * The worker receives the component-wide BoxStore, the same instance used by FriendDao and
         * NotifierTool.
         */
        private NotifierSyncWorker injectNotifierSyncWorker(NotifierSyncWorker instance) {
            NotifierSyncWorkerMembersInjector.injectNotifierSyncAPI(instance, (NotifierSyncApi) notifierSyncApiProvider.get());
            NotifierSyncWorkerMembersInjector.injectBoxStore(instance, (BoxStore) boxStoreProvider.get());
            return instance;
        }

        private PucApplication injectApplication(PucApplication instance) {
            // FriendDao is unscoped: each call makes a new DAO, but all of them wrap the single
            // BoxStore from id 0.
            PucApplication_MembersInjector.injectFriendDbTool(instance, createFriendDbTool());
            PucApplication_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
            PucApplication_MembersInjector.injectPendingGuestDataTool(instance, (PendingGuestDataTool) pendingGuestDataToolProvider.get());
            // Unscoped as well; a new CalvoViaDialogPrefs is made per injection, built over the
            // application context.
            PucApplication_MembersInjector.injectCalvoViaSharedPrefTool(instance, createCalvoViaSharedPrefTool());
            PucApplication_MembersInjector.injectAppUpdateTool(instance, (AppUpdateChecker) appUpdateToolProvider.get());
            PucApplication_MembersInjector.injectMaintenanceModeTool(instance, (MaintenanceModeTool) maintenanceModeToolProvider.get());
            // The worker factory and its map are rebuilt on each call. The two creators inside
            // come from the cached SingleCheck providers.
            PucApplication_MembersInjector.injectWorkerFactory(instance, createWorkerFactory());
            PucApplication_MembersInjector.injectBinaryIntegrityTool(instance, (BinaryIntegrityTool) binaryIntegrityToolProvider.get());
            PucApplication_MembersInjector.injectEncryptedStore(instance, (EncryptedPrefsStore) encryptedStoreProvider.get());
            // Passed as a Lazy, so the User binding, and with it the EncryptedPrefsStore it reads,
            // is resolved on the first get() by the application, not during injection. Later get()
            // calls return that same instance.
            PucApplication_MembersInjector.injectUser(instance, DoubleCheck.lazy(userProvider));
            return instance;
        }

        /**
         * Keys must be the exact fully qualified class names of the workers. Moving or renaming
         * InboxWorker or NotifierSyncWorker without updating these strings means that worker is no
         * longer built through these creators. ImmutableMap.of rejects duplicate keys with
         * IllegalArgumentException, so the two names must differ.
         */
        private Map createWorkerFactoryMap() {
            return ImmutableMap.of("com.obbeza.presto.deals.worker.InboxWorker"
                    , inboxWorkerFactoryProvider, "com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker"
                    , notifierSyncWorkerFactoryProvider);
        }

        @Override
        public void injectPucApplication(PucApplication pucApplication) {
            injectApplication(pucApplication);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call yields a new builder bound to this component. Retained components built
            // from it reuse the app-wide singletons.
            return new ActivityRetainedComponentBuilderImpl(this.self);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Same as above for services: a new builder each time, sharing this component's
            // singletons.
            return new ServiceComponentBuilderImpl(this.self);
        }

        // Creates the singleton binding selected by id.
        private static final class BindingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final int id;

            BindingProvider(final AppComponentImpl appComponent, final int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            /**
             * Builds a fresh object on every call and keeps nothing. The
             * one-instance-per-component behaviour comes only from the DoubleCheck or SingleCheck
             * wrapper in initialize(). Calling a bare BindingProvider directly would bypass it.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return ObjectBoxFactory.provideObjectBox(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 1:
                        // The OkHttp client shares the one progress listener registry from id 2
                        // with every Retrofit-style API built below (ids 7, 15, 20, 29, 32).
                        return OkHttpClientFactory.provideOkHttpClient(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 2:
                        return ProgressListenerPoolFactory.provideProgressListenerPool(appComponent.repositoryModule);
                    case 3:
                        return new PendingGuestDataTool();
                    case 4:
                        // AppUpdateChecker gets its own ResourceEventLiveData, not shared with any
                        // other binding.
                        return new AppUpdateChecker((ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), (PucToast) appComponent.pucToastProvider.get());
                    case 5:
                        return WsClientFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 6:
                        // The ApiClient sits under ids 5, 19 and 31. Its first get() pulls in the
                        // OkHttp client (1), the progress listener registry (2), the auth API (7)
                        // and the location client (8), in that order. Any binding that makes one
                        // of these depend back on id 6 would recurse.
                        return ApiClientFactory.newInstance((OkHttpClient) appComponent.okHttpClientProvider.get(), (ServiceApi) appComponent.pucAuthApiProvider.get(), (FusedLocationProviderClient) appComponent.fusedLocationProviderProvider.get());
                    case 7:
                        return PucAuthApiFactory.providePucAuthApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 8:
                        return FusedLocationFactory.provideFusedLocationProvider(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 9:
                        return PucToastFactory.providePucToast(appComponent.pucAppModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 10:
                        // The three LiveData objects are created here, but only once per
                        // component, since id 10 is wrapped in DoubleCheck.
                        return new MaintenanceModeTool(appComponent.createMaintenanceModeTool(), (RemoteConfigRepository) appComponent.utilsProvider.get());
                    case 11:
                        return new RemoteConfigRepository((RemoteConfigManager) appComponent.nullableUtilProvider.get());
                    case 12:
                        return new RemoteConfigManager();
                    case 13:
                        return new WorkerCreator() {
                            @Override
                            public InboxWorker create(Context context, WorkerParameters params) {
                                // The creator is cached, but every create() call constructs a new
                                // InboxWorker and then field-injects it. A worker is only usable
                                // after injectInboxWorker returns.
                                return appComponent.injectInboxWorker(WorkerCreatorFactory.newInstance(context, params));
                            }
                        };
                    case 14:
                        return new NotifierSyncWorkerFactory() {
                            @Override
                            public NotifierSyncWorker create(Context context, WorkerParameters params) {
                                // Same pattern as id 13: a new NotifierSyncWorker per call, given
                                // its API and BoxStore after construction.
                                return appComponent.injectNotifierSyncWorker(NotifierSyncWorkerProvider.newInstance(context, params));
                            }
                        };
                    case 15:
                        return NotifierSyncApiFactory.provideNotifierSyncApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 16:
                        return new BinaryIntegrityTool();
                    case 17:
                        return new EncryptedPrefsStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 18:
                        // Depends on id 17, so the User is built over the same EncryptedPrefsStore
                        // instance the application receives.
                        return UserProviderFactory.provideUser(appComponent.userModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (EncryptedPrefsStore) appComponent.encryptedStoreProvider.get());
                    case 19:
                        return PaymentApiFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 20:
                        return MallLegacyApiFactory.provideMallLegacyApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 21:
                        return new AnalyticsTool(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 22:
                        return new DevConfig();
                    case 23:
                        // Receives the providers themselves, not instances. ApiModelUtil and User
                        // are therefore resolved only when ReferralCodeTool calls get(), which
                        // lets it be built before either exists.
                        return new ReferralCodeTool(appComponent.apiModelUtilProvider, appComponent.userProvider);
                    case 24:
                        return SettingsClientFactory.provideSettingsClient(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 25:
                        return new DeeplinkStore();
                    case 26:
                        return TargetTimeZoneFactory.provideTargetTimeZone(appComponent.repositoryModule);
                    case 27:
                        return SearchApiFactory.newInstance((CouponRepository) appComponent.couponRepositoryProvider.get());
                    case 28:
                        // Id 28 needs ids 29 and 20, and id 27 (search API) needs id 28. Creating
                        // the search API therefore builds both mall APIs and the OkHttp client
                        // first.
                        return CouponRepositoryFactory.newInstance((CouponApi) appComponent.evvaRaProvider.get(), (NotifierApi) appComponent.mallLegacyApiProvider.get());
                    case 29:
                        return EvvaRaFactory.provideEvvaRa(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 30:
                        return new GeneralInfoCache((ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 31:
                        return PaymentWsClientFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 32:
                        return O2OApiFactory.provideO2OApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 33:
                        // Id 33 needs id 34, which in turn needs the shared OkHttp client.
                        return ConnectorProxyFactory.newInstance((HttpConnector) appComponent.httpConnectorProvider.get());
                    case 34:
                        return HttpConnectorFactory.newInstance((OkHttpClient) appComponent.okHttpClientProvider.get());
                }
                // Reached for any id outside 0 to 34. Each new binding needs both a case here and
                // a provider field assigned in initialize() with the same id.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Injects a single messaging service. Its bindings come from the application component, apart
     * from NotifierTool, which is made per injection.
     */
    private static final class ServiceComponentImpl extends ServiceComponent {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private PrestoFirebaseMessagingService injectMessagingService(PrestoFirebaseMessagingService service) {
            // Unlike the application, which gets a Lazy, the service resolves User immediately,
            // building it and the encrypted store if not yet created.
            PrestoMessagingMembersInjector.injectUser(service, (User) appComponent.userProvider.get());
            PrestoMessagingMembersInjector.injectNotifierTool(service, createNotifierTool());
            return service;
        }

        /**
         * A new NotifierTool per call. It wraps the shared legacy mall API, User and BoxStore
         * singletons.
         */
        private NotifierTool createNotifierTool() {
            return new NotifierTool((NotifierApi) appComponent.mallLegacyApiProvider.get(), (User) appComponent.userProvider.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                    (BoxStore) appComponent.boxStoreProvider.get());
        }

        @Override
        public void injectPrestoFirebaseMessagingService(PrestoFirebaseMessagingService service) {
            injectMessagingService(service);
        }

        private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }
    }

    /**
     * One per retained activity scope. Its only own binding is the retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private Provider activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck keeps one ActivityRetainedLifecycle per retained component. The retained
            // component's lifecycle getter keeps returning that same object.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedBindingProvider(appComponent, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilderImpl(appComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        private static final class RetainedBindingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            RetainedBindingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 exists in this scope. Any other id throws AssertionError.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private Provider viewModelProvider1;
        private Provider viewModelProvider2;
        private Provider viewModelProvider3;
        private Provider viewModelProvider4;
        private Provider viewModelProvider5;
        private Provider viewModelProvider6;
        private Provider viewModelProvider7;
        private Provider viewModelProvider8;
        private Provider viewModelProvider9;
        private Provider viewModelProvider10;
        private Provider viewModelProvider11;
        private Provider viewModelProvider12;
        private Provider viewModelProvider13;
        private Provider viewModelProvider14;
        private Provider viewModelProvider15;
        private Provider viewModelProvider16;
        private Provider viewModelProvider17;
        private Provider viewModelProvider18;
        private Provider viewModelProvider19;
        private Provider viewModelProvider20;
        private Provider viewModelProvider21;
        private Provider viewModelProvider22;
        private Provider viewModelProvider23;
        private Provider viewModelProvider24;
        private Provider viewModelProvider25;
        private Provider viewModelProvider26;
        private Provider viewModelProvider27;
        private Provider viewModelProvider28;
        private Provider viewModelProvider29;
        private Provider viewModelProvider30;
        private Provider viewModelProvider31;
        private Provider viewModelProvider32;
        private Provider viewModelProvider33;
        private Provider viewModelProvider34;
        private Provider viewModelProvider35;
        private Provider viewModelProvider36;
        private Provider viewModelProvider37;
        private Provider viewModelProvider38;
        private Provider viewModelProvider39;
        private Provider viewModelProvider40;
        private Provider viewModelProvider41;
        private Provider viewModelProvider42;
        private Provider viewModelProvider43;
        private Provider viewModelProvider44;
        private Provider viewModelProvider45;
        private Provider viewModelProvider46;
        private Provider viewModelProvider47;
        private Provider viewModelProvider48;
        private Provider viewModelProvider49;
        private Provider viewModelProvider50;
        private Provider viewModelProvider51;
        private Provider viewModelProvider52;
        private Provider viewModelProvider53;
        private Provider viewModelProvider54;
        private Provider viewModelProvider55;
        private Provider viewModelProvider56;
        private Provider viewModelProvider57;
        private Provider viewModelProvider58;
        private Provider viewModelProvider59;
        private Provider viewModelProvider60;
        private Provider viewModelProvider61;
        private Provider viewModelProvider62;
        private Provider viewModelProvider63;
        private Provider viewModelProvider64;
        private Provider viewModelProvider65;
        private Provider viewModelProvider66;
        private Provider viewModelProvider67;
        private Provider viewModelProvider68;
        private Provider viewModelProvider69;
        private Provider viewModelProvider70;
        private Provider viewModelProvider71;
        private Provider viewModelProvider72;
        private Provider viewModelProvider73;
        private Provider viewModelProvider74;
        private Provider viewModelProvider75;
        private Provider viewModelProvider76;
        private Provider viewModelProvider77;
        private Provider viewModelProvider78;
        private Provider viewModelProvider79;
        private Provider viewModelProvider80;
        private Provider viewModelProvider81;
        private Provider viewModelProvider82;
        private Provider viewModelProvider83;
        private Provider viewModelProvider84;
        private Provider viewModelProvider85;
        private Provider viewModelProvider86;
        private Provider viewModelProvider87;
        private Provider viewModelProvider88;
        private Provider viewModelProvider89;
        private Provider viewModelProvider90;
        private Provider viewModelProvider91;
        private Provider viewModelProvider92;
        private Provider viewModelProvider93;
        private Provider viewModelProvider94;
        private Provider viewModelProvider95;
        private Provider viewModelProvider96;
        private Provider viewModelProvider97;
        private Provider viewModelProvider98;
        private Provider viewModelProvider99;
        private Provider viewModelProvider100;
        private Provider viewModelProvider101;
        private Provider viewModelProvider102;
        private Provider viewModelProvider103;
        private Provider viewModelProvider104;
        private Provider viewModelProvider105;
        private Provider viewModelProvider106;
        private Provider viewModelProvider107;
        private Provider viewModelProvider108;
        private Provider viewModelProvider109;
        private Provider viewModelProvider110;
        private Provider viewModelProvider111;
        private Provider viewModelProvider112;
        private Provider viewModelProvider113;
        private Provider viewModelProvider114;
        private Provider viewModelProvider115;
        private Provider viewModelProvider116;
        private final ViewModelComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
    }
}
