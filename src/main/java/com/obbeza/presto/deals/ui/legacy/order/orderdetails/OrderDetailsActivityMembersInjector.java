/*
 * Dagger member injector for OrderDetailsActivity: each injectMembers call takes one AppToast from
 * the provider and assigns it to the activity's package-private pucToast field. The static
 * injectPucToast lets generated component code set that field without an injector instance.
 */
package com.obbeza.presto.deals.ui.legacy.order.orderdetails;

import dagger.MembersInjector;

import ui.widget.AppToast;

public final class OrderDetailsActivityMembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final javax.inject.Provider<AppToast> pucToastProvider;

  public OrderDetailsActivityMembersInjector(javax.inject.Provider<AppToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      javax.inject.Provider<AppToast> pucToastProvider) {
    return new OrderDetailsActivityMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectPucToast(OrderDetailsActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
