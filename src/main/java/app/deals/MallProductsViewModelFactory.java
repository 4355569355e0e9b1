/*
 * Dagger factory that builds a MallProductsViewModel from seven providers, one for each
 * constructor argument. On every call, get takes a value from each provider, casts it to the type
 * the constructor expects, and hands the values to newInstance. create and the public constructor
 * do the same thing. newInstance can also be called directly with ready arguments, without going
 * through the providers.
 */
package app.deals;

import app.evvara.MallProductSource;
import app.user.User;

import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.PlainConsumableLiveData;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MallProductsViewModelFactory implements Factory {
    /**
     * The providers are raw-typed, so a provider that supplies the wrong type fails only at the
     * cast in get, with a ClassCastException.
     */
    private final Provider repositoryProvider;
    private final Provider dynamicRepositoryProvider;
    private final Provider userSessionProvider;
    private final Provider strategyMapProvider;
    private final Provider productsStateProvider;
    private final Provider pagingStateProvider;
    private final Provider categoriesStateProvider;

    public MallProductsViewModelFactory(Provider repositoryProvider, Provider dynamicRepositoryProvider, Provider userSessionProvider, Provider strategyMapProvider, Provider productsStateProvider, Provider pagingStateProvider, Provider categoriesStateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.strategyMapProvider = strategyMapProvider;
        this.productsStateProvider = productsStateProvider;
        this.pagingStateProvider = pagingStateProvider;
        this.categoriesStateProvider = categoriesStateProvider;
    }

    /**
     * A static alternative to the constructor; its arguments follow the same order as the view
     * model constructor.
     */
    public static MallProductsViewModelFactory create(Provider repositoryProvider, Provider dynamicRepositoryProvider, Provider userSessionProvider, Provider strategyMapProvider, Provider productsStateProvider, Provider pagingStateProvider, Provider categoriesStateProvider) {
        return new MallProductsViewModelFactory(repositoryProvider, dynamicRepositoryProvider, userSessionProvider, strategyMapProvider, productsStateProvider, pagingStateProvider, categoriesStateProvider);
    }

    /**
     * Can call the package-private constructor because both classes are in the app.deals package.
     */
    public static MallProductsViewModel newInstance(ApiModelUtil repository, SearchApi dynamicRepository, User userSession, Map<MallProductsParseStrategyType, MallProductSource> map, ArchBase productsState, PlainConsumableLiveData pagingState, CategoryStateHolder categoriesState) {
        return new MallProductsViewModel(repository, dynamicRepository, userSession, map, productsState, pagingState, categoriesState);
    }

    public MallProductsViewModel get() {
        // Values are pulled in constructor order. The strategy map is passed as a raw Map, so its
        // key and value types are not checked here.
        return newInstance((ApiModelUtil) repositoryProvider.get(), (SearchApi) dynamicRepositoryProvider.get(), (User) userSessionProvider.get(), (Map) strategyMapProvider.get(), (ArchBase) productsStateProvider.get(), (PlainConsumableLiveData) pagingStateProvider.get(), (CategoryStateHolder) categoriesStateProvider.get());
    }
}
