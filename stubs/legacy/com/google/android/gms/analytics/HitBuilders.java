// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {
    static Map<String, String> campaignParams(Uri uri) {
        Map<String, String> m = new HashMap<>();
        // Only these six query names are read, each copied only when present; the Google Analytics
        // library's own setCampaignParamsFromUrl also reads further ones such as utm_id and dclid.
        String[][] names = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                {"utm_term", "&ck"}, {"utm_content", "&cc"}, {"gclid", "&gclid"}};
        if (uri == null || uri.isOpaque()) return m;
        for (String[] n : names) {
            String v = uri.getQueryParameter(n[0]);
            if (v != null) m.put(n[1], v);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> map = new HashMap<>();
        private ProductAction productAction;
        private final List<Product> products = new ArrayList<>();
        private final List<Promotion> promotions = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();

        protected HitBuilder() {
        }

        public final T set(String name, String value) {
            if (name != null) map.put(name, value);
            return (T) this;
        }

        public T setCampaignParamsFromUrl(String url) {
            if (url != null) map.putAll(campaignParams(Uri.parse(url)));
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set(zzc.zzc("&cd", index), dimension);
        }

        public T addProduct(Product product) {
            if (product != null) products.add(product);
            return (T) this;
        }

        public T addImpression(Product product, String impressionList) {
            if (product == null) return (T) this;
            String list = impressionList == null ? "" : impressionList;
            if (!impressions.containsKey(list)) impressions.put(list, new ArrayList<Product>());
            impressions.get(list).add(product);
            return (T) this;
        }

        public T addPromotion(Promotion promotion) {
            if (promotion != null) promotions.add(promotion);
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(map);
            if (productAction != null) hit.putAll(productAction.build());
            int i = 1;
            for (Promotion p : promotions) hit.putAll(p.build(zzc.zzc("&promo", i++)));
            i = 1;
            for (Product p : products) hit.putAll(p.build(zzc.zzc("&pr", i++)));
            i = 1;
            for (Map.Entry<String, List<Product>> e : impressions.entrySet()) {
                String prefix = zzc.zzc("&il", i++);
                hit.put(prefix + "nm", e.getKey());
                int j = 1;
                for (Product p : e.getValue()) hit.putAll(p.build(prefix + zzc.zzc("pi", j++)));
            }
            return hit;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) { return set("&ec", category); }

        public EventBuilder setAction(String action) { return set("&ea", action); }

        public EventBuilder setLabel(String label) { return set("&el", label); }

        public EventBuilder setValue(long value) { return set("&ev", Long.toString(value)); }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }
}
