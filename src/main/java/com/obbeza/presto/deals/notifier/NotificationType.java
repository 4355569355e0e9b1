/*
 * Two notification kinds, whose constants are also exposed as a Kotlin EnumEntries list built once
 * from values().
 */
package com.obbeza.presto.deals.notifier;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * A type of notification
 */
public enum NotificationType {
    PRESTO,

    MARKETING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
