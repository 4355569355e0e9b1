/*
 * Pairs each analytics event and parameter constant with the lowercase string it stands for, read
 * through a getter; some strings differ from the constant's name, such as SEARCHBAR giving "search
 * bar" with a space. Each enum also keeps a Kotlin EnumEntries list of its constants in
 * declaration order.
 */
package com.obbeza.presto.deals.utils.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The names of the analytics events and parameter values the app reports. */
public final class AnalyticsConstants {

    /**
     * Private, so the class only groups the two enums and is never instantiated.
     */
    private AnalyticsConstants() {
    }

    public enum Events {
        SCREEN_VIEW("screen_view"),
        SEARCH_INITIATED("search_initiated"),
        TAP("tap"),
        VIEW_PROMOTION("view_promotion"),
        PURCHASE("purchase"),
        SELECT_PROMOTION("select_promotion"),
        VIEW_ITEM_LIST("view_item_list"),
        LOGIN_SUCCESS("login_success"),
        SIGNUP_SUCCESS("signup_success");

        /**
         * Built once when the enum loads; getEntries hands back this same list each time, where
         * values() makes a new array on every call.
         */
        private static final EnumEntries<Events> entries = EnumEntriesKt.enumEntries(values());
        private final String eventName;

        Events(String eventName) {
            this.eventName = eventName;
        }

        public static EnumEntries<Events> getEntries() {
            return entries;
        }

        public final String getEventName() {
            return eventName;
        }
    }

    public enum Params {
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
        /**
         * The string contains a space, so it is not simply the constant's name in lowercase.
         */
        PRESTOPAYCREDITSPAGE("prestopaycredits page"),
        CAROUSEL_BANNER("carousel_banner"),
        THREE_ADS("three_ads"),
        WALLET_BANNER("wallet_banner"),
        HOME_HIGHLIGHTS("homehighlights"),
        ITEMS("items");

        private static final EnumEntries<Params> entries = EnumEntriesKt.enumEntries(values());
        private final String param;

        Params(String param) {
            this.param = param;
        }

        public static EnumEntries<Params> getEntries() {
            return entries;
        }

        public final String getParam() {
            return param;
        }
    }
}
