/*
 * Dagger factory that builds an OutstandingPaymentViewModel from seven providers. On every call,
 * get takes one value from each provider and hands them to newInstance. newInstance casts the last
 * two values to DealsViewModel and DealsStateHolder before calling the constructor.
 */
package app.di;

import android.app.Application;

import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import app.user.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallPresenterFactory implements Factory {

    private final Provider applicationProvider;

    private final Provider userSessionProvider;

    private final Provider apiServiceProvider;

    private final Provider repositoryProvider;

    /**
     * Supplies the DateFormatter that is passed as the constructor's tracker argument.
     */
    private final Provider trackerProvider;

    private final Provider viewModelProvider;

    private final Provider stateProvider;

    public MallPresenterFactory(Provider applicationProvider, Provider userSessionProvider, Provider apiServiceProvider, Provider repositoryProvider, Provider trackerProvider, Provider viewModelProvider, Provider stateProvider) {
        this.applicationProvider = applicationProvider;
        this.userSessionProvider = userSessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
    }

    public static MallPresenterFactory create(Provider applicationProvider, Provider userSessionProvider, Provider apiServiceProvider, Provider repositoryProvider, Provider trackerProvider, Provider viewModelProvider, Provider stateProvider) {
        return new MallPresenterFactory(applicationProvider, userSessionProvider, apiServiceProvider, repositoryProvider, trackerProvider, viewModelProvider, stateProvider);
    }

    /**
     * viewModel and state are typed as Object and cast inside, so a wrong provider value fails
     * with ClassCastException while the instance is being built.
     */
    public static OutstandingPaymentViewModel newInstance(Application application, User userSession, PrestoPaymentApi apiService, ApiModelUtil repository, DateFormatter tracker, Object viewModel, Object state) {
        return new OutstandingPaymentViewModel(application, userSession, apiService, repository, tracker, (DealsViewModel) viewModel, (DealsStateHolder) state);
    }

    public OutstandingPaymentViewModel get() {
        // Values are taken in constructor order; the first five are cast here and the last two
        // inside newInstance.
        return newInstance((Application) applicationProvider.get(), (User) userSessionProvider.get(), (PrestoPaymentApi) apiServiceProvider.get(), (ApiModelUtil) repositoryProvider.get(), (DateFormatter) trackerProvider.get(), viewModelProvider.get(), stateProvider.get());
    }
}
