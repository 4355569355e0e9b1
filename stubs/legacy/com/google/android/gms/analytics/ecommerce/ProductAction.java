// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REFUND = "refund";
    public static final String ACTION_REMOVE = "remove";
    private final Map<String, String> map = new HashMap<>();

    public ProductAction(String action) {
        put("&pa", action);
    }

    public void put(String name, String value) {
        if (name != null) map.put(name, value);
    }

    public ProductAction setProductActionList(String value) { put("&pal", value); return this; }

    public ProductAction setTransactionId(String value) { put("&ti", value); return this; }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
