package com.obbeza.presto.deals.ui.o2o;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class VoucherExpiryUtils {
    /**
     * @return voucher to be expired soon
     */
    public static boolean isExpiringSoon(final Date now, final Date expiredDate) {
        Locale locale = Locale.getDefault();

        Calendar nowCalendar = Calendar.getInstance(locale);
        nowCalendar.setTime(now);
        final int thisDay = nowCalendar.get(Calendar.DAY_OF_YEAR);

        Calendar expiredCalendar = Calendar.getInstance(locale);
        expiredCalendar.setTime(expiredDate);
        int day = expiredCalendar.get(Calendar.DAY_OF_YEAR);

        // day of year restarts in January, so count on from this year when the expiry falls in the next one
        int yearDiff = expiredCalendar.get(Calendar.YEAR) - nowCalendar.get(Calendar.YEAR);
        // If now is day 364 of a 365-day year and the expiry is day 3 next year, day becomes 368,
        // which is 4 days away. Past years, or years two or more ahead, return false.
        if (yearDiff == 1) {
            day += nowCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (yearDiff != 0) {
            return false;
        }

        return isWithinExpiringDays(thisDay, day);
    }

    public static boolean isWithinExpiringDays(int thisDay, int day) {
        int d = day - thisDay;
        // The difference must be 1 to 7 days. Expiring today (0) or earlier is not "soon", and
        // time of day is ignored.
        return day > thisDay && d <= O2ORule.THRESHOLD_NOTIFY_VOUCHER_EXPIRING_DAYS && d > 0;
    }
}
