/*
 * Builds IntroViewModel instances from four providers. get() pulls one value from each provider
 * and hands them to newInstance(), which casts the two live-data arguments back to their types and
 * calls the view model constructor; create() only stores the providers.
 */
package com.obbeza.presto.deals.ui.nordemex;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.IntroPagesLiveData;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.IntroViewModel;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity.LoadingStateLiveData;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.GeneralInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {

    private final Provider<IntroPagesLiveData> introPagesProvider;

    private final Provider<ApiModelUtil> repositoryProvider;

    private final Provider<LoadingStateLiveData> loadingStateProvider;

    /**
     * Feeds the introUseCase field that loadOnBoardPage reads from.
     */
    private final Provider<GeneralInfoCache> useCaseProvider;

    public IntroViewModel_Factory(
            Provider<IntroPagesLiveData> introPagesProvider,
            Provider<ApiModelUtil> repositoryProvider,
            Provider<LoadingStateLiveData> loadingStateProvider,
            Provider<GeneralInfoCache> useCaseProvider
    ) {
        this.introPagesProvider = introPagesProvider;
        this.repositoryProvider = repositoryProvider;
        this.loadingStateProvider = loadingStateProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static IntroViewModel_Factory create(
            Provider<IntroPagesLiveData> introPagesProvider,
            Provider<ApiModelUtil> repositoryProvider,
            Provider<LoadingStateLiveData> loadingStateProvider,
            Provider<GeneralInfoCache> useCaseProvider) {
        return new IntroViewModel_Factory(introPagesProvider, repositoryProvider,
                loadingStateProvider, useCaseProvider);
    }

    /**
     * introPages and loadingState arrive as Object and are cast, so passing anything other than
     * IntroPagesLiveData and LoadingStateLiveData fails here with ClassCastException.
     */
    public static IntroViewModel newInstance(Object introPages,
            ApiModelUtil repository, Object loadingState,
            GeneralInfoCache introUseCase) {
        return new IntroViewModel((IntroPagesLiveData) introPages, repository,
                (LoadingStateLiveData) loadingState, introUseCase);
    }

    @Override
    public IntroViewModel get() {
        // Arguments follow the constructor order introPages, repository, loadingState, use case,
        // and each call asks every provider again.
        return newInstance(introPagesProvider.get(), repositoryProvider.get(),
                loadingStateProvider.get(), useCaseProvider.get());
    }
}
