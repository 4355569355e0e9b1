package com.obbeza.presto.deals.utils.urlpatternchecker;

/** The cached mini-app list lacks the items a URL check needs. */
public class MiniAppUrlPatternException extends Exception {

    public MiniAppUrlPatternException() {
        super("Mini app info list is incomplete");
    }
}
