package com.obbeza.presto.deals.utils.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Values are returned as written, including the spaces in "search bar" and "prestopaycredits
 * page". Editing one changes the parameter value that is reported.
 */
public enum AnalyticsConstants$Params {
    SPLASH_AD("splashad"),
    HOME("home"),
    WALLET("wallet"),
    SEARCHBAR("search bar"),
    HOME_TILES("hometiles"),
    HOMECOUPONS("homecoupons"),
    SEEALL("seeall"),
    HOTSELLING("hotselling"),
    MADNESSSALE("madnesssale"),
    EXCLUSIVEDEALS("exclusivedeals"),
    PRESTOPAYCREDITS("prestopaycredits"),
    CREDITSTOPUP("creditstopup"),
    PRESTOPAYCREDITSPAGE("prestopaycredits page"),
    CAROUSEL_BANNER("carousel_banner"),
    THREE_ADS("three_ads"),
    WALLET_BANNER("wallet_banner"),
    HOME_HIGHLIGHTS("homehighlights"),
    ITEMS("items");

    private static final EnumEntries<AnalyticsConstants$Params> entries = EnumEntriesKt.enumEntries(values());
    private final String param;

    AnalyticsConstants$Params(String param) {
        this.param = param;
    }

    public static EnumEntries<AnalyticsConstants$Params> getEntries() {
        return entries;
    }

    public final String getParam() {
        return param;
    }
}
