/*
 * Wraps a UIMallProduct list given at construction; the reference is final, but the list itself is
 * shared, not copied.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class ProductListBean {
    private final List productItems;

    public ProductListBean(List<UIMallProduct> productItems) {
        this.productItems = productItems;
    }

    public List<UIMallProduct> getProductItems() {
        return productItems;
    }
}
