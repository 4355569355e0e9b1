package com.obbeza.presto.deals.ui.legacy.order.orderdetails;

import dagger.MembersInjector;

import ui.widget.PucToast;

/**
 * Assigns OrderDetailsActivity.pucToast directly, so that field must stay non-private and this
 * class must stay in the same package.
 */
public final class OrderDetailsActivityMembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final ql.a_2<PucToast> pucToastProvider;

  public OrderDetailsActivityMembersInjector(ql.a_2<PucToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      ql.a_2<PucToast> pucToastProvider) {
    return new OrderDetailsActivityMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Calls get() again on every injectMembers call.
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectPucToast(OrderDetailsActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
