/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail;

public interface OrderVoucherDetailsRule {
}
