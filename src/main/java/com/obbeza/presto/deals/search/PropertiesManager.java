/*
 * Lazily created singleton that builds request URLs from the API protocol in Defines and a host,
 * where an optional custom server address takes the place of the default host.
 */
package com.obbeza.presto.deals.search;

import java.util.HashMap;
import java.util.Map;

public class PropertiesManager {
    @SuppressWarnings("unused")
    private static final String TAG = PropertiesManager.class.getSimpleName();
    private static PropertiesManager instance = null;
    private final Map<String, String> urls = new HashMap<>();
    private String sCustomeServerIPAddress = "";

    private PropertiesManager() { }

    public static PropertiesManager getInstance() {
        if (instance == null) {
            instance = new PropertiesManager();
        }

        return instance;
    }

    public String getBaseUrl() {
        String baseUrl = Defines.getApiProtocol().concat("://").concat("m.shop.example/");
        // A null or blank custom address keeps the default host; any other value replaces the host
        // text as stored, untrimmed.
        if (sCustomeServerIPAddress != null && sCustomeServerIPAddress.trim().length() > 0) {
            baseUrl = baseUrl.replace("m.shop.example", sCustomeServerIPAddress);
        }
        return baseUrl;
    }

    public String getRawURL(String url){
       // Returns the mapped value without protocol or host override, or null when the key has no
       // entry.
       return urls.get(url);
    }

    public String getURL(String url) {
        // Looks the key up in urls, prefixes the protocol, then applies the same host override as
        // getBaseUrl.
        String baseUrl = Defines.getApiProtocol() + "://" + urls.get(url);
        if (sCustomeServerIPAddress != null && sCustomeServerIPAddress.trim().length() > 0) {
            baseUrl = baseUrl.replace("m.shop.example", sCustomeServerIPAddress);
        }
        return baseUrl;
    }
}
