package helpertext;

import androidx.lifecycle.MutableLiveData;

/**
 * The helper-text choice of one field, posted when a screen sets its own helper texts.
 */
public class HelperTextHolder extends MutableLiveData<HelperTextState> {
}
