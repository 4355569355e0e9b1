/*
 * Names three ticket states, each with a value string returned by getValue and a separate text
 * string returned by getText.
 */
package com.obbeza.presto.deals.ui.calvovia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LotteryTicketStatus {
   WON("Won", "Won"),
   NO_WIN("NoWin", "No Winning"),
   WAITING_TO_DRAW("Pending", "Waiting to Draw");

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final String text;
   private final String value;

   /**
    * Value comes first and text second: NO_WIN stores value "NoWin" and text "No Winning".
    */
   LotteryTicketStatus(String value, String text) {
      this.value = value;
      this.text = text;
   }

   public static EnumEntries getEntries() {
      return entries;
   }

   public final String getText() {
      return this.text;
   }

   public final String getValue() {
      return this.value;
   }
}
