/*
 * Holds a list of product groups in a single field, returning the stored list itself, not a copy.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class DirectInputBean {
    private List directinput;

    public List<ProductGroup> getDirectinput() {
        return directinput;
    }

    public void setDirectinput(List<ProductGroup> directinput) {
        this.directinput = directinput;
    }
}
