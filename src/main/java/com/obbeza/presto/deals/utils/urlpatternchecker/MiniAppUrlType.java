package com.obbeza.presto.deals.utils.urlpatternchecker;

/**
 * The kind of mini app a URL opens. The type name keys {@code miniapp.UrlPatternRegistry}, which
 * holds the pattern that recognises each type.
 */
public enum MiniAppUrlType {
    UNMANNED_FRIDGE("UNMANNED_FRIDGE"),
    FOOD_ORDERING("FOOD_ORDERING"),
    VOUCHER_CLUB("VOUCHER_CLUB"),
    PRESTO_MALL("PRESTO_MALL"),
    PRESTO_TRAVEL("PRESTO_TRAVEL"),
    OTHER("OTHER"),
    INVALID("INVALID");

    private final String urlTypeName;

    MiniAppUrlType(String urlTypeName) {
        this.urlTypeName = urlTypeName;
    }

    public String getUrlTypeName() {
        return urlTypeName;
    }
}
