/*
 * MutableLiveData subtype with no added members, used to hold the email field's helper text.
 */
package app.email;

import androidx.lifecycle.MutableLiveData;

public class EmailHelperLiveData extends MutableLiveData {
}
