/*
 * Loads typefaces by name and hands back the same Typeface on later calls for that name.
 * getInstance builds one shared cache on first use. get looks in the map, then the assets, then a
 * system font, and stores whichever it found.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces by name, loaded once from assets/fonts/<name>.ttf for FontHelper. A font the assets
 * lack falls back to the system sans-serif of the same weight.
 */
public final class FontCache {

    private static FontCache instance;
    private final Context context;
    private final HashMap<String, Typeface> fonts = new HashMap<>();

    private FontCache(Context context) {
        // Keeping the application context means the process-wide instance does not hold on to the
        // activity that first asked for it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FontCache getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            instance = new FontCache(context);
        }
        return instance;
    }

    public synchronized Typeface get(String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
            } catch (RuntimeException e) {
                typeface = systemTypeface(name);
            }
            // The fallback is stored as well, so an asset that is missing is tried only once per
            // name.
            fonts.put(name, typeface);
        }
        return typeface;
    }

    private static Typeface systemTypeface(String name) {
        // Matching is by case-sensitive substring, checked in this order: a name containing both
        // "light" and "bold" gets the light face, and "Bold" matches none of them.
        if (name.contains("light")) {
            return Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        if (name.contains("medium")) {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        if (name.contains("bold")) {
            return Typeface.create("sans-serif", Typeface.BOLD);
        }
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
