/*
 * Copies a User and an AnalyticsTool into an AdsActivity's package-private fields, taking one
 * value from each provider per injectMembers call. The static injectUser and injectAnalyticsTool
 * helpers do the same assignment for a single field, so they can also be called with a value
 * obtained elsewhere. Whatever the providers return is assigned as is.
 */
package com.obbeza.presto.deals.ui.ads.fullscreenads;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsActivityMembersInjector implements MembersInjector<AdsActivity> {
  private final Provider<User> userProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  public AdsActivityMembersInjector(Provider<User> userProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    this.userProvider = userProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  public static MembersInjector<AdsActivity> create(Provider<User> userProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    return new AdsActivityMembersInjector(userProvider, analyticsToolProvider);
  }

  @Override
  public void injectMembers(AdsActivity instance) {
    injectUser(instance, userProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  public static void injectUser(AdsActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAnalyticsTool(AdsActivity instance, AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }
}
