/*
 * Three card-list action kinds, exposed as a Kotlin EnumEntries list that is built once, in
 * declaration order.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum CardsListActionType {
    CARD_REMOVED,
    CARD_SET_AS_PRIMARY,
    DEFAULT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
