/*
 * Holds a list of UIOrderItem; the given list reference is kept and returned as is.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.domain;

import java.util.List;

public class UIOrderListModel {

    private final List<UIOrderItem> list;

    public UIOrderListModel(List<UIOrderItem> list) {
        this.list = list;
    }

    public List<UIOrderItem> getList() {
        return list;
    }
}
