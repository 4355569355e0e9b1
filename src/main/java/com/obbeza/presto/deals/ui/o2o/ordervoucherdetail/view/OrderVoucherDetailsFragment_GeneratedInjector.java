package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

/**
 * Hilt entry point that supplies the injected members of OrderVoucherDetailsFragment.
 */
public interface OrderVoucherDetailsFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the given {@link OrderVoucherDetailsFragment}.
   */
  void injectOrderVoucherDetailsFragment(OrderVoucherDetailsFragment fragment);
}
