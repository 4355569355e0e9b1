/*
 * Static helpers that set a TextView's typeface by looking up a named font in the FontCache
 * singleton for the view's context, then pass the view through fixTextBlur. Each setter returns
 * the same TextView so calls can be chained, and setFontWeight maps the FontWeight enum onto the
 * four setters.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {
  public static enum FontWeight {
    FONT_WEIGHT_MEDIUM,
    FONT_WEIGHT_LIGHT,
    FONT_WEIGHT_REGULAR,
    FONT_WEIGHT_BOLD
  }

  public static TextView setLightFont(TextView textView) {
    textView.setTypeface(FontCache.getInstance(textView.getContext()).get("montserrat-light"));
    return fixTextBlur(textView);
  }

  public static TextView setMediumFont(TextView textView) {
    textView.setTypeface(FontCache.getInstance(textView.getContext()).get("montserrat-medium"));
    return fixTextBlur(textView);
  }

  public static Typeface getRobotoLightTypeface(Context context) {
    return FontCache.getInstance(context).get("montserrat-light");
  }

  public static TextView setRegularFont(TextView textView){
      textView.setTypeface(getRobotoRegularTypeface(textView.getContext()));

    return fixTextBlur(textView);
  }

  public static TextView setBoldFont(TextView textView) {
    // Passing Typeface.BOLD lets the platform apply synthetic bold when the cached typeface is not
    // itself bold.
    textView.setTypeface(FontCache.getInstance(textView.getContext()).get("montserrat-bold"), Typeface.BOLD);
    return fixTextBlur(textView);
  }

  public static TextView setMediumBoldFont(TextView textView) {
    // Looks up the robotomedium key, different from the montserrat names used by the other
    // setters, and requests bold style.
    textView.setTypeface(
        FontCache.getInstance(textView.getContext()).get("robotomedium"),
        Typeface.BOLD);
    return fixTextBlur(textView);
  }

  /**
   * Returns the montserrat-medium typeface, the same one setMediumFont uses.
   */
  public static Typeface getRobotoMediumTypeface(Context context) {
    return FontCache.getInstance(context).get("montserrat-medium");
  }

  public static Typeface getRobotoRegularTypeface(Context context) {
    return FontCache.getInstance(context).get("montserrat-regular");
  }

  public static void setFontWeight(TextView textView, FontWeight fontWeight) {
    // A null fontWeight throws NullPointerException at the switch; every enum constant has a case.
    switch (fontWeight) {
      case FONT_WEIGHT_BOLD:
        setBoldFont(textView);
        break;
      case FONT_WEIGHT_LIGHT:
        setLightFont(textView);
        break;
      case FONT_WEIGHT_REGULAR:
        setRegularFont(textView);
        break;
      case FONT_WEIGHT_MEDIUM:
        setMediumFont(textView);
        break;
    }
  }

  public static TextView fixTextBlur(TextView textView) {
    // ORs in subpixel positioning and anti-aliasing while keeping any flags already set on the
    // paint.
    textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    return textView;
  }
}
