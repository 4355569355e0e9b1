package com.obbeza.presto.deals.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Every level method funnels into log(), which discards its input, so none of them produce output.
 * Only logException reaches crash reporting. The priority numbers are local to this class: for
 * example, e and err pass different values. The tag is null for the single-argument forms.
 */
@SuppressWarnings("unused")
public class Logger {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Logs the message with the "all" priority.
     */
    public static void all(String tag, String message) {
        log(10, tag, message);
    }

    /**
     * Sets the priority to debug.
     */
    public static void d(String message) {
        log(2, null, message);
    }

    /**
     * Sets the priority to error.
     */
    public static void e(String message) {
        log(5, null, message);
    }

    /**
     * Sets the priority to err.
     */
    public static void err(String message) {
        log(9, null, message);
    }

    /**
     * Sets the priority to info.
     */
    public static void i(String message) {
        log(3, null, message);
    }

    /**
     * Logs the message with the info priority under the given tag.
     */
    public static void info(String tag, String message) {
        log(3, tag, message);
    }

    /**
     * Sets the priority to json.
     */
    public static void json(String message) {
        log(7, null, message);
    }

    /**
     * Sets the priority to output.
     */
    public static void out(String message) {
        log(8, null, message);
    }

    /**
     * Sets the priority to verbose.
     */
    public static void v(String message) {
        log(1, null, message);
    }

    /**
     * Sets the priority to warning.
     */
    public static void w(String message) {
        log(4, null, message);
    }

    /**
     * Sets the priority to "What A Terrible Failure".
     */
    public static void wtf(String message) {
        log(6, null, message);
    }

    /**
     * Sets the target tag and the priority to debug.
     */
    public static void d(String tag, String message) {
        log(2, tag, message);
    }

    /**
     * Sets the priority to error.
     */
    public static void e(Throwable throwable) {
        // The stack trace is converted to text before log() is called, so this work happens even
        // though the result is discarded.
        log(5, null, getStackTraceString(throwable));
    }

    /**
     * Sets the target tag and the priority to info.
     */
    public static void i(String tag, String message) {
        log(3, tag, message);
    }

    /**
     * Sets the target tag and the priority to json.
     */
    public static void json(String tag, String message) {
        log(7, tag, message);
    }

    /**
     * Sets the target tag and the priority to verbose.
     */
    public static void v(String tag, String message) {
        log(1, tag, message);
    }

    /**
     * Sets the target tag and the priority to warning.
     */
    public static void w(String tag, String message) {
        log(4, tag, message);
    }

    /**
     * Sets the target tag and the priority to "What A Terrible Failure".
     */
    public static void wtf(String tag, String message) {
        log(6, tag, message);
    }

    /**
     * Sets the target tag and the priority to error.
     */
    public static void e(String tag, Throwable throwable) {
        log(5, tag, getStackTraceString(throwable));
    }

    /**
     * Drops the message; nothing is written.
     */
    private static void log(int priority, String tag, String message) {}

    /**
     * Logs the exception to external crash report loggers.
     */
    public static void logException(Throwable throwable) {
        // Record the exception
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Gets the string representation of a <tt>Throwable</tt>.
     *
     * @param e The exception to log.
     *
     * @return A string of the stack trace.
     */
    private static String getStackTraceString(Throwable e) {

        // Get the stack trace
        StringWriter stacktrace = new StringWriter();
        PrintWriter writer = new PrintWriter(stacktrace);

        // Write the exception
        e.printStackTrace(writer);

        // Write the cause of the exception
        Throwable cause = e.getCause();
        // Each cause is also printed on its own after the outer trace, walking the chain until
        // getCause() returns null.
        while (cause != null) {
            cause.printStackTrace(writer);
            cause = cause.getCause();
        }

        // Finish writing
        writer.close();

        // Return the string
        return stacktrace.toString();
    }
}
