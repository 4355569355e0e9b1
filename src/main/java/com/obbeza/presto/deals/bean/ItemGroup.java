/*
 * A labelled list of product summaries plus a total count; the count is stored on its own and
 * nothing here ties it to the size of the list, so callers must not assume the two are equal.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class ItemGroup {

    private String label;

    private int totalCount;

    private List itemViews;

    public List<ProductSummary> getItemViews() {
        return itemViews;
    }

    public String getLabel() {
        return label;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setItemViews(List<ProductSummary> itemViews) {
        this.itemViews = itemViews;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
