package app.di;

import android.app.Application;

import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import app.user.User;

import dagger.internal.Factory;

import ql.a_2;

/**
 * Dagger factory for OutstandingPaymentViewModel. Every get() reads each provider again and builds
 * a new view model, so no instance is shared between calls.
 */
public final class MallPresenterFactory implements Factory {

    private final a_2 applicationProvider;

    private final a_2 userSessionProvider;

    private final a_2 apiServiceProvider;

    private final a_2 repositoryProvider;

    private final a_2 trackerProvider;

    private final a_2 viewModelProvider;

    private final a_2 stateProvider;

    public MallPresenterFactory(a_2 applicationProvider, a_2 userSessionProvider, a_2 apiServiceProvider, a_2 repositoryProvider, a_2 trackerProvider, a_2 viewModelProvider, a_2 stateProvider) {
        this.applicationProvider = applicationProvider;
        this.userSessionProvider = userSessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
    }

    public static MallPresenterFactory create(a_2 applicationProvider, a_2 userSessionProvider, a_2 apiServiceProvider, a_2 repositoryProvider, a_2 trackerProvider, a_2 viewModelProvider, a_2 stateProvider) {
        return new MallPresenterFactory(applicationProvider, userSessionProvider, apiServiceProvider, repositoryProvider, trackerProvider, viewModelProvider, stateProvider);
    }

    /**
     * viewModel and state arrive as Object and are cast here. A provider that supplies any other
     * type fails with ClassCastException only when the view model is built.
     */
    public static OutstandingPaymentViewModel newInstance(Application application, User userSession, PrestoPaymentApi apiService, ApiModelUtil repository, DateFormatter tracker, Object viewModel, Object state) {
        return new OutstandingPaymentViewModel(application, userSession, apiService, repository, tracker, (DealsViewModel) viewModel, (DealsStateHolder) state);
    }

    public OutstandingPaymentViewModel get() {
        // Arguments must stay in constructor order: application, user session, API, repository,
        // tracker, view model, state.
        return newInstance((Application) applicationProvider.get(), (User) userSessionProvider.get(), (PrestoPaymentApi) apiServiceProvider.get(), (ApiModelUtil) repositoryProvider.get(), (DateFormatter) trackerProvider.get(), viewModelProvider.get(), stateProvider.get());
    }
}
