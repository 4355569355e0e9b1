package com.obbeza.presto.deals.utils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class ListUtils {

    public static <O> boolean isEmpty(List<O> self) {
        return self == null || self.isEmpty();
    }

    public static <O> boolean contains(List<O> self, O object) {
        return self != null && self.contains(object);
    }

    /**
     * source must be non-null. A null list gives false, and an empty prefix matches every source.
     */
    public static boolean startsWith(List<String> prefixList, String source) {
        if (prefixList != null) {
            for (String prefix : prefixList)
                if (source.startsWith(prefix))
                    return true;
        }
        return false;
    }

    /**
     * True only when every amount is strictly above threshold. Null or empty input gives false.
     * compareTo ignores scale, so 1.0 and 1.00 are equal.
     */
    public static boolean largerThan(List<BigDecimal> amountList, BigDecimal threshold) {
        if (isEmpty(amountList)) {
            return false;
        }
        final Iterator<BigDecimal> iterator = amountList.iterator();
        while (iterator.hasNext()) {
            final BigDecimal currentAmt = iterator.next();
            if (currentAmt.compareTo(threshold) <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also returns null when the first element itself is null.
     */
    public static <O> O first(List<O> self) {
        if (isEmpty(self)) {
            return null;
        }
        return self.get(0);
    }

}
