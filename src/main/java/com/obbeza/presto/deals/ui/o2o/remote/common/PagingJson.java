/*
 * Paging block of list responses: offset, page limit and total count.
 */
package com.obbeza.presto.deals.ui.o2o.remote.common;

public class PagingJson {

    public int offset;
    public int limit;
    public int total;

    public PagingJson() {
        // Default constructor
    }

}
