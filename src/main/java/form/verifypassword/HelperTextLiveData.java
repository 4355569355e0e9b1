/*
 * Gives styled helper text its own observable type; it adds nothing beyond MutableLiveData.
 */
package form.verifypassword;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

public class HelperTextLiveData extends MutableLiveData<SpannableStringBuilder> {
}
