// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.analytics;

import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Merges its own parameters into each hit and keeps the hits it sends, in order. */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> sent = new ArrayList<>();
    private Uri campaignNextHit;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (value == null) params.remove(key); else params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void setCampaignParamsOnNextHit(Uri uri) {
        campaignNextHit = uri;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(params);
        if (campaignNextHit != null) {
            merged.putAll(HitBuilders.campaignParams(campaignNextHit));
            campaignNextHit = null;
        }
        merged.putAll(hit);
        sent.add(merged);
        Log.d("GAv4", (analytics.zzaaI ? "dry run " : "hit ") + merged);
    }

    /** The hits sent so far. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sent);
    }
}
