package com.obbeza.presto.deals.utils;

import app.http.CouponRepository;

import inject.provider.b_2;

import ql.a_2;

/**
 * get() builds a new SearchApi on every call. Nothing is cached.
 */
public final class SearchApiFactory implements b_2<SearchApi> {
    private final a_2<CouponRepository> provider;

    public SearchApiFactory(a_2<CouponRepository> provider) {
        this.provider = provider;
    }

    public static SearchApiFactory create(a_2<CouponRepository> provider) {
        return new SearchApiFactory(provider);
    }

    /**
     * Public static entry point, because the SearchApi constructor is package-private.
     */
    public static SearchApi newInstance(CouponRepository couponRepository) {
        return new SearchApi(couponRepository);
    }

    @Override
    public SearchApi get() {
        return newInstance((CouponRepository) provider.get());
    }
}
