/*
 * The four screen kinds that MallWidgetCallbacks uses to pick view types and to decide which
 * widgets log promotion views; getEntries returns a cached Kotlin entries list.
 */
package com.obbeza.presto.deals.ui.mall;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MallAdapterType {
   MALL,
   WALLET,
   ACCOUNT,
   CARROT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

}
