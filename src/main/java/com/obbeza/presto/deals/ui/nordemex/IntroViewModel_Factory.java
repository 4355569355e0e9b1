package com.obbeza.presto.deals.ui.nordemex;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.IntroPagesLiveData;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.IntroViewModel;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.LoadingStateLiveData;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.GeneralInfoCache;

import inject.provider.b_2;

import ql.a_2;

/**
 * Each get() builds a new IntroViewModel from the four providers, in constructor order.
 */
public final class IntroViewModel_Factory implements b_2<IntroViewModel> {

    private final a_2<IntroPagesLiveData> introPagesProvider;

    private final a_2<ApiModelUtil> repositoryProvider;

    private final a_2<LoadingStateLiveData> loadingStateProvider;

    private final a_2<GeneralInfoCache> useCaseProvider;

    public IntroViewModel_Factory(
            a_2<IntroPagesLiveData> introPagesProvider,
            a_2<ApiModelUtil> repositoryProvider,
            a_2<LoadingStateLiveData> loadingStateProvider,
            a_2<GeneralInfoCache> useCaseProvider
    ) {
        this.introPagesProvider = introPagesProvider;
        this.repositoryProvider = repositoryProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static IntroViewModel_Factory create(
            a_2<IntroPagesLiveData> introPagesProvider,
            a_2<ApiModelUtil> repositoryProvider,
            a_2<LoadingStateLiveData> loadingStateProvider,
            a_2<GeneralInfoCache> useCaseProvider) {
        return new IntroViewModel_Factory(introPagesProvider, repositoryProvider,
                loadingStateProvider, useCaseProvider);
    }

    /**
     * The two live data parameters are typed Object and cast here. Swapping them still compiles
     * but throws ClassCastException at run time, so argument order must match the constructor.
     */
    public static IntroViewModel newInstance(Object introPages,
            ApiModelUtil repository, Object loadingState,
            GeneralInfoCache introUseCase) {
        return new IntroViewModel((IntroPagesLiveData) introPages, repository,
                (LoadingStateLiveData) loadingState, introUseCase);
    }

    @Override
    public IntroViewModel get() {
        return newInstance(introPagesProvider.get(), repositoryProvider.get(),
                loadingStateProvider.get(), useCaseProvider.get());
    }
}
