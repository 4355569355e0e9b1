/*
 * Wraps a list of category items, storing and returning the given list itself rather than a copy.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class CategoryListBean {
    private final List categoryList;

    public CategoryListBean(List<CategoryItem> categoryItemList) {
        this.categoryList = categoryItemList;
    }

    public List<CategoryItem> getCategoryList() {
        return categoryList;
    }
}
