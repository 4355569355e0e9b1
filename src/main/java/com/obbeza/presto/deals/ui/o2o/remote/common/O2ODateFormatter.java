/*
 * Converts the O2O server's date strings to Date and renders dates for display. Each format lazily
 * creates one shared SimpleDateFormat, using double-checked locking on the class. Every parse or
 * format then locks that instance, since SimpleDateFormat keeps mutable state and is not
 * thread-safe. The locale is read once at creation, so later locale changes do not reach a
 * formatter that is already built.
 */
package com.obbeza.presto.deals.ui.o2o.remote.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *  Date formats from O2O server APIs.
 * </pre>
 *
 */
public class O2ODateFormatter {

    private static final String TAG = "O2ODateFormatter";
    /**
     * Volatile so the double-checked null test sees a fully built formatter created by another
     * thread.
     */
    private static volatile SimpleDateFormat rawDateFormatter;
    private static volatile SimpleDateFormat usedDateTimeFormatter;
    private static volatile SimpleDateFormat validityFormatter;
    private static volatile SimpleDateFormat renderFormatter;
    private static volatile SimpleDateFormat renderDateTimeFormatter;

    /**
     * Chains parseRaw and renderDate: a 14-digit yyyyMMddHHmmss value, such as an order date,
     * comes out as dd MMM yyyy with the time dropped. Null or unparseable input gives null.
     */
    public static String formatToDateDisplay(String rawDateString) {
        if (rawDateString == null) {
            return null;
        }
        Date rawDate = parseRaw(rawDateString);
        if (rawDate != null) {
            return renderDate(rawDate);
        }
        return null;
    }

    /**
     * Same as formatToDateDisplay, but for dd/MM/yyyy validity strings.
     */
    public static String formatValidityToDateDisplay(String rawDateString) {
        if (rawDateString == null) {
            return null;
        }
        Date validityDate = parseValidity(rawDateString);
        if (validityDate != null) {
            return renderDate(validityDate);
        }
        return null;
    }

    public static Date parseRaw(String dateString) {
        if (dateString == null) {
            return null;
        }
        if (rawDateFormatter == null) {
            synchronized (O2ODateFormatter.class) {
                if (rawDateFormatter == null) {
                    rawDateFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                }
            }
        }
        // A ParseException becomes null, so callers test the result instead of catching.
        // DateFormat.parse reads from the start of the text and ignores any trailing text.
        try {
            synchronized (rawDateFormatter) {
                return rawDateFormatter.parse(dateString);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseUsedDateTime(String dateString) {
        if (usedDateTimeFormatter == null) {
            synchronized (O2ODateFormatter.class) {
                if (usedDateTimeFormatter == null) {
                    usedDateTimeFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
                }
            }
        }
        try {
            synchronized (usedDateTimeFormatter) {
                return usedDateTimeFormatter.parse(dateString);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Unlike parseRaw, it has no null check of its own; formatValidityToDateDisplay checks for
     * null before calling it.
     */
    public static Date parseValidity(String dateString) {
        if (validityFormatter == null) {
            synchronized (O2ODateFormatter.class) {
                if (validityFormatter == null) {
                    validityFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                }
            }
        }
        try {
            synchronized (validityFormatter) {
                return validityFormatter.parse(dateString);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    public static String renderDate(Date date) {
        if (date == null) {
            return null;
        }
        if (renderFormatter == null) {
            synchronized (O2ODateFormatter.class) {
                if (renderFormatter == null) {
                    renderFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                }
            }
        }
        // Months print as short names in the default locale, so the text differs between locales.
        synchronized (renderFormatter) {
            return renderFormatter.format(date);
        }
    }


    public static String renderDateTime(Date date) {
        if (date == null) {
            return null;
        }
        if (renderDateTimeFormatter == null) {
            synchronized (O2ODateFormatter.class) {
                if (renderDateTimeFormatter == null) {
                    // Uses a twelve-hour clock with an AM/PM marker, so the time part reads like
                    // 02:42 PM.
                    renderDateTimeFormatter = new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault());
                }
            }
        }
        synchronized (renderDateTimeFormatter) {
            return renderDateTimeFormatter.format(date);
        }
    }

}
