/*
 * Two kinds of read-only form field, with the constants built once into Kotlin's EnumEntries list
 * and exposed by getEntries.
 */
package com.obbeza.presto.deals.utils.forms;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NonEditableFormType {
    DEFAULT, MOBILE_WITH_FLAG;

    private static final EnumEntries<NonEditableFormType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NonEditableFormType> getEntries() {
        return entries;
    }
}
