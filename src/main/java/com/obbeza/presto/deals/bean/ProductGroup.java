/*
 * Holds a list of product details, storing and returning the same list instance.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class ProductGroup {

    private List product;

    public List<ProductDetail> getProduct() {
        return product;
    }

    public void setProduct(List<ProductDetail> product) {
        this.product = product;
    }
}
