package fieldvalidation;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.c0_2;

/**
 * Concrete live data type holding the helper text of a field.
 */
public class HelperTextLive extends c0_2<SpannableStringBuilder> {
}
