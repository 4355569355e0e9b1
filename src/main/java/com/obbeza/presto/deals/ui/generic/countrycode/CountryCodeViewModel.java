/*
 * Loads the country code list in the background and publishes it with a load state through two
 * LiveData fields that the activity observes. loadCountryCode posts LOADING, and then a Single
 * starts from an empty list, fills it in buildCountryList with one country row per mobile country
 * code item, and posts the list. The subscriber then posts SUCCESS, or ERROR on failure. Each
 * subscription is kept in compositeDisposable.
 */
package com.obbeza.presto.deals.ui.generic.countrycode;

import android.app.Application;

import com.obbeza.presto.deals.utils.AppUtils2;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceResult;
import common.android.arch.resource.ResourceState;
import common.android.rx.arch.CompositeDisposableViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

public class CountryCodeViewModel extends CompositeDisposableViewModel {

    private final Application application;

    public final CountryListLiveData countryList;
    public final ResourceStateLiveData resourceState;


    public CountryCodeViewModel(Application application,
                                CountryListLiveData countryList,
                                ResourceStateLiveData resourceStateLiveData) {
        this.application = application;
        this.countryList = countryList;
        this.resourceState = resourceStateLiveData;
    }

    /**
     * Adds no header rows. A null result from AppUtils2 leaves the list empty, and the load still
     * ends in SUCCESS; for example, three code items give three country rows.
     */
    private Single<List<CountryListItem>> buildCountryList(ArrayList<CountryListItem> items) {
        final List<MobileCountryCodeItem> mobileCountryCodeListResult = AppUtils2.getMobileCountryCodeList(application);
        if (mobileCountryCodeListResult != null) {


            for (MobileCountryCodeItem mC : mobileCountryCodeListResult) {
                UICountry country = new UICountry(mC.getCountryName(), mC.getImageUrl(), mC.getSignedMobileCountryCode(), mC.getMinLength(), mC.getMaxLength());
                items.add(new CountryListItem(country));
            }
        }

        return Single.just(items);
    }

    private void onLoadError(Throwable throwable) {
        resourceState.postValue(new ResourceResult(ResourceState.ERROR));
    }

    /**
     * The result itself is not needed here, because doOnSuccess has already posted the list.
     */
    private void onLoadSuccess(Object result) {
        resourceState.postValue(new ResourceResult(ResourceState.SUCCESS));
    }

    public void loadCountryCode() {
        ResourceResult lastResult = resourceState.getValue();
        // Skip starting another load while one is still in progress.
        boolean canRefresh = lastResult == null
                || !ResourceState.LOADING.equals(lastResult.getState());

        if (canRefresh) {
            resourceState.postValue(new ResourceResult(ResourceState.LOADING));
            // subscribeOn(io) runs the callable on an io thread, and observeOn(computation) moves
            // the later steps onto the computation scheduler. That is why the list and state go
            // out with postValue rather than setValue.
            io.reactivex.disposables.Disposable disposable = Single.fromCallable(ArrayList<CountryListItem>::new)
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .flatMap(this::buildCountryList)
                    .doOnSuccess(countryList::postValue)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::onLoadSuccess, throwable -> onLoadError(throwable));

            // Kept so that disposing compositeDisposable also stops a load that is still running.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Named subclasses give the constructor parameters distinct types.
     */
    public static class CountryListLiveData extends ConsumableLiveData<List<CountryListItem>> {
    }

    public static class ResourceStateLiveData extends ConsumableLiveData<ResourceResult> {
    }
}
