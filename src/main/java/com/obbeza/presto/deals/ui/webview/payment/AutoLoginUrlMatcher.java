package com.obbeza.presto.deals.ui.webview.payment;

/**
 * Utility class for matching URLs based on a list of predefined paths.
 */
public class AutoLoginUrlMatcher {

    /**
     * Stored lowercased so it compares directly with the lowercased URL.
     */
    private static final String[] autoLoginPaths = {
            "response/onePresto/mo/autoLogin".toLowerCase()
    };

    /**
     * Checks if the given URL contains any of the predefined paths.
     *
     * @param url the URL to check
     * @return true if the URL contains any of the paths, false otherwise
     */
    public static boolean contains(String url) {
        if (url == null) {
            return false;
        }

        // Lowercases with the default locale and matches the path anywhere in the URL, query
        // string included.
        final String lowerCaseUrl = url.toLowerCase();

        for (String path : autoLoginPaths) {
            if (lowerCaseUrl.contains(path)) {
                return true;
            }
        }

        return false;
    }

}
