package com.obbeza.presto.deals.utils.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries the exact event name string returned by getEventName. Renaming a constant
 * keeps the string, but editing the string changes the reported event.
 */
public enum AnalyticsConstants$Events {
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
     * Lists the constants in declaration order.
     */
    private static final EnumEntries<AnalyticsConstants$Events> entries = EnumEntriesKt.enumEntries(values());
    private final String eventName;

    AnalyticsConstants$Events(String eventName) {
        this.eventName = eventName;
    }

    public static EnumEntries<AnalyticsConstants$Events> getEntries() {
        return entries;
    }

    public final String getEventName() {
        return eventName;
    }
}
