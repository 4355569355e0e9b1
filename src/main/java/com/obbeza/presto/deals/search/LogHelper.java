/*
 * Thin wrappers over android.util.Log that one static switch, IS_DEBUG_LOG, can silence. The d, i,
 * v and w methods, longLog and trace log only while the switch is on, whereas both e overloads
 * always log. longLog splits long text across several verbose entries, and trace logs one frame of
 * the current call stack.
 */
package com.obbeza.presto.deals.search;

import android.util.Log;

public class LogHelper {
    /**
     * Public and mutable, so any caller can turn debug output off at run time.
     */
    public static boolean IS_DEBUG_LOG = true;

    public static void d(String tag, String msg) {
        if (IS_DEBUG_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void longLog(String TAG, String str) {
        if (LogHelper.IS_DEBUG_LOG) {
            int maxLogSize = 4000;
            if(str.length() > maxLogSize) {
                Log.v(TAG, "printing log in chunks. Log length = " + str.length());
                // For a 9000-character string, chunkCount is 2 and the loop logs three chunks:
                // characters 0 to 3999, 4000 to 7999, and 8000 to the end.
                int chunkCount = str.length() / maxLogSize;     // integer division
                for(int i = 0; i <= chunkCount; i++) {
                    int max = maxLogSize * (i + 1);
                    if(max >= str.length()) {
                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + str.substring(maxLogSize * i));
                    } else {
                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + str.substring(maxLogSize * i, max));
                    }
                }
            } else {
                Log.v(TAG, str);
            }
        }
    }

    public static void trace(String tag, int position) {
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();
        // Frame 0 is trace itself and frame 1 its caller; a position past the stack depth logs
        // nothing.
        if (elements.length <= position) return;
        StackTraceElement e = elements[position];
        LogHelper.d(tag, "Trace[" + position + "]: " + e.getMethodName() + "(" + e.getFileName() + ":" + e.getClassName() + ":" + e.getLineNumber() + "), position: " + position + "/" + t.getStackTrace().length);
    }

    public static void v(String tag, String msg) {
        if (IS_DEBUG_LOG) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (IS_DEBUG_LOG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }
}
