/*
 * Keeps one process-wide map from font name to Typeface and fills it on first request. A name
 * whose asset fails to load gets a system family chosen by weight. Both getInstance and get are
 * synchronized, so concurrent callers share one instance and one map.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces by name, each loaded once: "fonts/<name>.ttf" from the assets when the app ships it,
 * else the system family of the same weight (robotolight, robotoregular, robotomedium, robotobold).
 */
public final class FontCache {

    /**
     * Created by the first getInstance call; the contexts passed to later calls are ignored.
     */
    private static FontCache sInstance;
    private final Context mContext;
    private final HashMap<String, Typeface> mFonts = new HashMap<>();

    private FontCache(Context context) {
        // Prefers the application context, which lives as long as the process, and keeps the given
        // context only when that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FontCache getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FontCache(context);
        }
        return sInstance;
    }

    public synchronized Typeface get(String name) {
        Typeface typeface = mFonts.get(name);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the asset is missing, which
                // selects the system fallback.
                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + name + ".ttf");
            } catch (RuntimeException e) {
                typeface = systemTypeface(name);
            }
            // The fallback is cached as well, so a missing asset is tried only once per name.
            mFonts.put(name, typeface);
        }
        return typeface;
    }

    /**
     * Checks the substrings in the order light, medium, bold; e.g. robotomedium gives
     * sans-serif-medium, while robotoregular matches none and gets plain sans-serif.
     */
    private static Typeface systemTypeface(String name) {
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
