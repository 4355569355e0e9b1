package com.obbeza.presto.deals.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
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

    /**
     * A new list with the mapper applied to each element in order; a null list maps to an empty one.
     */
    public static <I, O> List<O> map(List<I> self, java.util.function.Function<? super I, ? extends O> mapper) {
        List<O> result = new ArrayList<>(self == null ? 0 : self.size());
        if (self != null) {
            for (I item : self)
                result.add(mapper.apply(item));
        }
        return result;
    }

    /**
     * The first element the predicate accepts, or null when none does or the list is null.
     */
    public static <O> O find(List<O> self, java.util.function.Predicate<? super O> predicate) {
        if (self != null) {
            for (O item : self)
                if (predicate.test(item))
                    return item;
        }
        return null;
    }

    /**
     * Adds item to the list unless it is null.
     */
    public static <O> void addIfNotNull(List<? super O> self, O item) {
        if (item != null) {
            self.add(item);
        }
    }
}
