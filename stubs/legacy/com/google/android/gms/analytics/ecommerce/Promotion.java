// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIEW = "view";
    private final Map<String, String> map = new HashMap<>();

    public Promotion setId(String value) { map.put("id", value); return this; }

    public Promotion setName(String value) { map.put("nm", value); return this; }

    public Promotion setCreative(String value) { map.put("cr", value); return this; }

    public Promotion setPosition(String value) { map.put("ps", value); return this; }

    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : map.entrySet()) out.put(prefix + e.getKey(), e.getValue());
        return out;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
