/*
 * Applies cached Roboto typefaces from FontCache to text views and then adds sharpening paint
 * flags. Each setter returns the view it was given, so calls can be chained.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

/** Sets the Roboto weights used across the app on text views (typefaces from FontCache). */
public final class FontHelper {

    private FontHelper() {
    }

    public static Typeface getRobotoRegularTypeface(Context context) {
        return FontCache.getInstance(context).get("robotoregular");
    }

    public static TextView setRobotoRegularFont(TextView textView) {
        // The typeface is looked up through the view's own context, but FontCache keeps whichever
        // context first created it.
        textView.setTypeface(getRobotoRegularTypeface(textView.getContext()));
        return fixTextBlur(textView);
    }

    public static TextView setRobotoRegularBoldFont(TextView textView) {
        // The two-argument setTypeface requests bold over the regular face, and Android
        // synthesizes the bold when that face has no bold style of its own.
        textView.setTypeface(getRobotoRegularTypeface(textView.getContext()), Typeface.BOLD);
        return fixTextBlur(textView);
    }

    public static TextView setRobotoLightFont(TextView textView) {
        textView.setTypeface(FontCache.getInstance(textView.getContext()).get("robotolight"));
        return fixTextBlur(textView);
    }

    public static TextView setRobotoMediumFont(TextView textView) {
        textView.setTypeface(FontCache.getInstance(textView.getContext()).get("robotomedium"));
        return fixTextBlur(textView);
    }

    /** Subpixel positioning and antialiasing keep custom typefaces sharp; other paint flags stay. */
    public static TextView fixTextBlur(TextView textView) {
        // OR-ing keeps the flags already set, so an underline or strike-through flag on the view
        // survives.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return textView;
    }
}
