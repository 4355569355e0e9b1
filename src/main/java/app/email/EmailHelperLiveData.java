package app.email;

import androidx.lifecycle.c0_2;

/**
 * Adds nothing to its superclass; it only gives helper-text holders their own type.
 */
public class EmailHelperLiveData extends c0_2 {
}
