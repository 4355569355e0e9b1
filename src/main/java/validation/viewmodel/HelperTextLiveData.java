/*
 * Distinct LiveData type for helper messages; it adds no behavior of its own.
 */
package validation.viewmodel;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

public class HelperTextLiveData extends MutableLiveData<SpannableStringBuilder> {
}
