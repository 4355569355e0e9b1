// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> map = new HashMap<>();

    public void put(String name, String value) {
        if (name != null) map.put(name, value);
    }

    public Product setId(String value) { put("id", value); return this; }

    public Product setName(String value) { put("nm", value); return this; }

    public Product setBrand(String value) { put("br", value); return this; }

    public Product setCategory(String value) { put("ca", value); return this; }

    public Product setVariant(String value) { put("va", value); return this; }

    public Product setPrice(double value) { put("pr", Double.toString(value)); return this; }

    public Product setQuantity(int value) { put("qt", Integer.toString(value)); return this; }

    public Product setPosition(int value) { put("ps", Integer.toString(value)); return this; }

    public Product setCustomDimension(int index, String value) { put("cd" + index, value); return this; }

    /** The hit parameters of this product under a prefix such as "&pr1". */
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
