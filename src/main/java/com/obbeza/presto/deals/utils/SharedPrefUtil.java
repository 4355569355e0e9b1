package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * String lists kept in the app's shared preferences, one joined string a key (the inbox keeps
 * the IDs of messages read locally until the server has them).
 */
public class SharedPrefUtil {

    private static final String SEPARATOR = "‚‗‚";

    private final SharedPreferences preferences;

    private SharedPrefUtil(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPrefUtil getInstance(Context context) {
        return new SharedPrefUtil(context);
    }

    /**
     * Never null: a missing key gives an empty list.
     */
    public ArrayList<String> getListString(String key) {
        String joined = preferences.getString(key, "");
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, SEPARATOR)));
    }

    public void putListString(String key, List<String> list) {
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
