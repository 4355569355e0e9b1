/*
 * Lists two screen actions, INITIALIZE and REFRESH, exposed as an EnumEntries list built once.
 */
package com.obbeza.presto.deals.ui.calvovia;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CalvoViaDetailsScreenActionType {
   INITIALIZE,
   REFRESH;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
