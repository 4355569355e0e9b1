/*
 * Reads a text file from the app's assets with a buffered reader and returns all of it as one
 * string. Any exception is logged and gives the empty string. IoUtils.close is called on both
 * readers whether or not reading succeeded.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {
    public static String getFileStringFromAssets(Context context, String filename) {
        String result = "";
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(context.getAssets().open(filename));
            bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder stringBuilder = new StringBuilder();
            String str;
            // readLine drops line terminators and the lines are appended with no separator, so the
            // lines "a" and "b" become "ab".
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str);
            }

            result = stringBuilder.toString();
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            IoUtils.close(bufferedReader, inputStreamReader);
        }
        return result;
    }
}
