package fieldvalidation;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

/**
 * Concrete live data type holding the helper text of a field.
 */
public class HelperTextLive extends MutableLiveData<SpannableStringBuilder> {
}
