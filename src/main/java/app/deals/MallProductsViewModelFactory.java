package app.deals;

import app.evvara.MallProductSource;
import app.user.User;

import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.PlainConsumableLiveData;

import dagger.internal.Factory;

import java.util.Map;

import ql.a_2;

/**
 * Dagger factory. Every get() resolves all seven providers again and builds a new
 * MallProductsViewModel.
 */
public final class MallProductsViewModelFactory implements Factory {
    private final a_2 repositoryProvider;
    private final a_2 dynamicRepositoryProvider;
    private final a_2 userSessionProvider;
    private final a_2 strategyMapProvider;
    private final a_2 productsStateProvider;
    private final a_2 pagingStateProvider;
    private final a_2 categoriesStateProvider;

    public MallProductsViewModelFactory(a_2 repositoryProvider, a_2 dynamicRepositoryProvider, a_2 userSessionProvider, a_2 strategyMapProvider, a_2 productsStateProvider, a_2 pagingStateProvider, a_2 categoriesStateProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.strategyMapProvider = strategyMapProvider;
        this.productsStateProvider = productsStateProvider;
        this.pagingStateProvider = pagingStateProvider;
        this.categoriesStateProvider = categoriesStateProvider;
    }

    public static MallProductsViewModelFactory create(a_2 repositoryProvider, a_2 dynamicRepositoryProvider, a_2 userSessionProvider, a_2 strategyMapProvider, a_2 productsStateProvider, a_2 pagingStateProvider, a_2 categoriesStateProvider) {
        return new MallProductsViewModelFactory(repositoryProvider, dynamicRepositoryProvider, userSessionProvider, strategyMapProvider, productsStateProvider, pagingStateProvider, categoriesStateProvider);
    }

    /**
     * The map picks the parse strategy for each API type. A type missing from it leaves the view
     * model without a strategy after init().
     */
    public static MallProductsViewModel newInstance(ApiModelUtil repository, SearchApi dynamicRepository, User userSession, Map<MallProductsParseStrategyType, MallProductSource> map, ArchBase productsState, PlainConsumableLiveData pagingState, CategoryStateHolder categoriesState) {
        return new MallProductsViewModel(repository, dynamicRepository, userSession, map, productsState, pagingState, categoriesState);
    }

    public MallProductsViewModel get() {
        // The casts are unchecked: a map with the wrong key or value types fails only when it is
        // used. Arguments must stay in constructor order.
        return newInstance((ApiModelUtil) repositoryProvider.get(), (SearchApi) dynamicRepositoryProvider.get(), (User) userSessionProvider.get(), (Map) strategyMapProvider.get(), (ArchBase) productsStateProvider.get(), (PlainConsumableLiveData) pagingStateProvider.get(), (CategoryStateHolder) categoriesStateProvider.get());
    }
}
