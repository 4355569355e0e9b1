/*
 * Names three prize states, each tied to a fixed string that getValue returns; for example,
 * EXPIRED gives "Expired". entries holds all three in declaration order.
 */
package com.obbeza.presto.deals.ui.calvovia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LotteryPrizeStatus {
   PENDING("Pending"),
   EXPIRED("Expired"),
   REDEEMED("Redeemed");

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String value;

   LotteryPrizeStatus(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getValue() {
      return this.value;
   }
}
