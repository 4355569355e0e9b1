package com.obbeza.presto.deals.ui.devmode;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.obbeza.presto.deals.app.PucApplication;

/**
 * Developer-mode switches for the web views (URL trace window, touch cross-hair, opening unknown
 * schemes outside, a replacement endpoint for mall pages). They are stored in their own
 * preferences and count only in a debuggable build.
 */
public class DevConfig {

    /** How optionallyCreateOverriddenUrl rewrites a URL. */
    public static final int ENDPOINT_OFF = 0;
    /** Replace the host only; scheme, port, path and query stay. */
    public static final int ENDPOINT_HOST = 1;
    /** Replace scheme, host and port. */
    public static final int ENDPOINT_ORIGIN = 2;
    /** Replace scheme, host and port, and put the endpoint's path in front of the URL's path. */
    public static final int ENDPOINT_BASE = 3;

    private static final String PREFS_NAME = "developer_mode";
    private static final String KEY_URL_TRACE = "url_trace_window";
    private static final String KEY_CROSS_HAIR = "touch_cross_hair";
    private static final String KEY_UNKNOWN_SCHEME = "unknown_scheme_externally";
    private static final String KEY_ENDPOINT_MODE = "mall_endpoint_mode";
    private static final String KEY_ENDPOINT = "mall_endpoint";

    private SharedPreferences prefs() {
        Context context = PucApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    /** Developer mode is there only when the app is built debuggable. */
    public boolean isEnabled() {
        Context context = PucApplication.getInstance();
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isWebViewUrlTraceWindowEnabled() {
        return getBoolean(KEY_URL_TRACE);
    }

    public void setWebViewUrlTraceWindowEnabled(boolean enabled) {
        putBoolean(KEY_URL_TRACE, enabled);
    }

    public boolean isWebViewTouchCrossHairEnabled() {
        return getBoolean(KEY_CROSS_HAIR);
    }

    public void setWebViewTouchCrossHairEnabled(boolean enabled) {
        putBoolean(KEY_CROSS_HAIR, enabled);
    }

    public boolean isWebViewLoadingUnknownSchemeExternallyEnabled() {
        return getBoolean(KEY_UNKNOWN_SCHEME);
    }

    public void setWebViewLoadingUnknownSchemeExternallyEnabled(boolean enabled) {
        putBoolean(KEY_UNKNOWN_SCHEME, enabled);
    }

    public int getMallWebViewEndpointMode() {
        SharedPreferences prefs = prefs();
        return prefs == null ? ENDPOINT_OFF : prefs.getInt(KEY_ENDPOINT_MODE, ENDPOINT_OFF);
    }

    public String getMallWebViewEndpoint() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(KEY_ENDPOINT, "");
    }

    public void setMallWebViewEndpoint(int mode, String endpoint) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(KEY_ENDPOINT_MODE, mode).putString(KEY_ENDPOINT, endpoint).apply();
        }
    }

    /** An endpoint is set and a rewrite mode chosen. */
    public boolean isMallWebViewEndpointOverridden() {
        return getMallWebViewEndpointMode() != ENDPOINT_OFF
                && !TextUtils.isEmpty(getMallWebViewEndpoint());
    }

    /**
     * Returns the URL pointed at the chosen endpoint, or the URL unchanged when nothing is
     * overridden or either side can't be parsed. A URL already on the endpoint comes back
     * unchanged, so a rewritten page is not rewritten again.
     */
    public String optionallyCreateOverriddenUrl(String url) {
        if (!isEnabled() || !isMallWebViewEndpointOverridden() || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri source = Uri.parse(url);
        Uri endpoint = Uri.parse(getMallWebViewEndpoint());
        if (source.getHost() == null) {
            return url;
        }
        switch (getMallWebViewEndpointMode()) {
            case ENDPOINT_HOST: {
                // The endpoint may be given as a bare host name.
                String host = endpoint.getHost() != null ? endpoint.getHost() : getMallWebViewEndpoint();
                String authority = source.getPort() == -1 ? host : host + ":" + source.getPort();
                return source.buildUpon().encodedAuthority(authority).build().toString();
            }
            case ENDPOINT_ORIGIN:
                if (endpoint.getScheme() == null || endpoint.getEncodedAuthority() == null) return url;
                return source.buildUpon().scheme(endpoint.getScheme())
                        .encodedAuthority(endpoint.getEncodedAuthority()).build().toString();
            case ENDPOINT_BASE: {
                if (endpoint.getScheme() == null || endpoint.getEncodedAuthority() == null) return url;
                String base = getMallWebViewEndpoint();
                if (url.startsWith(base)) return url;
                String prefix = endpoint.getEncodedPath() == null ? "" : endpoint.getEncodedPath();
                if (prefix.endsWith("/")) prefix = prefix.substring(0, prefix.length() - 1);
                String path = source.getEncodedPath() == null ? "" : source.getEncodedPath();
                return source.buildUpon().scheme(endpoint.getScheme())
                        .encodedAuthority(endpoint.getEncodedAuthority())
                        .encodedPath(prefix + path).build().toString();
            }
            default:
                return url;
        }
    }
}
