/*
 * Thin wrapper over android.util.Log: errors always log, while debug, info, warning and long
 * messages print only while the public IS_DEBUG_LOG switch is true.
 */
package my.lorlelin.app.util;

import android.util.Log;

public final class LogHelper {

    /**
     * Public and mutable; setting it false silences every method here except the two e overloads.
     */
    public static boolean IS_DEBUG_LOG = true;

    public static void e(String tag, String msg) {

        Log.e(tag, msg);

    }

    public static void e(String tag, String msg, Throwable tr){

        Log.e(tag, msg, tr);

    }

    public static void d(String tag, String msg) {

        if(IS_DEBUG_LOG) {

            Log.d(tag, msg);

        }
    }



    public static void i(String tag, String msg) {
        
        if (IS_DEBUG_LOG) {

            Log.i(tag, msg);

        }

    }

    public static void w(String tag, String msg) {

        if (IS_DEBUG_LOG) {

            Log.w(tag, msg);

        }
    }



    public static void    longLog(String TAG, String str){
        if (IS_DEBUG_LOG) {


            if (str.length()
                    > 4000) {

                Log.v(TAG, "printing log in chunks. Log length = " + str.length());

                // Splits the text into 4000-character pieces. Example: 9000 characters give
                // chunkCount 2 and three pieces, 0–4000, 4000–8000 and 8000–9000, where the last
                // one runs to the end of the string.
                int chunkCount = str.length() / 4000;     // integer division

                for (int i = 0; i <= chunkCount; i++) {

                    int max = 4000 * (i + 1);

                    if (max >= str.length()) {

                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + str.substring(4000 * i));

                    } else {

                        Log.v(TAG, "chunk " + i + " of " + chunkCount + ":" + str.substring(4000 * i, max));

                    }

                }

            } else {

                Log.v(TAG, str);

            }

        }
    }
}
