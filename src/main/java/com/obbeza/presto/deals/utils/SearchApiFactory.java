/*
 * Dagger factory for SearchApi. get takes a CouponRepository from the provider and wraps it in a
 * new SearchApi each time. newInstance builds one from a repository passed in directly.
 */
package com.obbeza.presto.deals.utils;

import app.http.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchApiFactory implements Factory<SearchApi> {
    private final Provider<CouponRepository> provider;

    public SearchApiFactory(Provider<CouponRepository> provider) {
        this.provider = provider;
    }

    public static SearchApiFactory create(Provider<CouponRepository> provider) {
        return new SearchApiFactory(provider);
    }

    public static SearchApi newInstance(CouponRepository couponRepository) {
        return new SearchApi(couponRepository);
    }

    @Override
    public SearchApi get() {
        // Nothing is cached, so two get calls return two separate SearchApi objects. Whether they
        // share a repository depends on the provider.
        return newInstance((CouponRepository) provider.get());
    }
}
