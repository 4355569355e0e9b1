/*
 * Formats epoch milliseconds through one SimpleDateFormat bound to a time zone; withPattern
 * changes it in place and returns the same object, so a pattern applies to every later format call
 * on that instance.
 */
package com.obbeza.presto.deals.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    private final SimpleDateFormat formatter;

    @SuppressLint("SimpleDateFormat")
    public DateFormatter(TimeZone timeZone) {
        formatter = new SimpleDateFormat();
        formatter.setTimeZone(timeZone);
    }

    public String format(long epochTime) {
        return formatter.format(new Date(epochTime));
    }

    public DateFormatter withPattern(String pattern) {
        formatter.applyPattern(pattern);
        return this;
    }
}
