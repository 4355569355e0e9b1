/*
 * Dagger factory for CouponRepository: get pulls a CouponApi and a NotifierApi from its providers
 * and passes them to newInstance, which calls the package-private constructor.
 */
package app.http;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CouponRepository on every get(); nothing is cached here.
 */
public final class CouponRepositoryFactory implements Factory<CouponRepository> {
    private final Provider<CouponApi> couponApiProvider;
    private final Provider<NotifierApi> mallApiProvider;

    public CouponRepositoryFactory(Provider<CouponApi> couponApiProvider, Provider<NotifierApi> mallApiProvider) {
        this.couponApiProvider = couponApiProvider;
        this.mallApiProvider = mallApiProvider;
    }

    @Override
    public CouponRepository get() {
        // Each get asks both providers again, so the repository gets whatever scoping those
        // providers apply.
        return newInstance(couponApiProvider.get(), mallApiProvider.get());
    }

    public static CouponRepositoryFactory create(Provider<CouponApi> couponApiProvider, Provider<NotifierApi> mallApiProvider) {
        return new CouponRepositoryFactory(couponApiProvider, mallApiProvider);
    }

    /**
     * Also usable directly when both APIs are already at hand.
     */
    public static CouponRepository newInstance(CouponApi couponApi, NotifierApi mallApi) {
        return new CouponRepository(couponApi, mallApi);
    }
}
