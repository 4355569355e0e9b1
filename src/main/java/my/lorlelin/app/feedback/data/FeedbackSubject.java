/*
 * Represents one feedback subject with a display name, a number used for ordering and a mutable
 * selection flag.
 */
package my.lorlelin.app.feedback.data;

import android.annotation.SuppressLint;

import java.util.Comparator;

public class FeedbackSubject {

    public final String name;
    private final int number;
    public boolean selected;

    public FeedbackSubject(final int number, final String name) {
        this.name = name;
        this.number = number;
        // A new subject always starts unselected.
        this.selected = false;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Renders the number and the name, for example 3 and "Login" give "3. Login".
        return String.format("%d. %s", this.number, this.name);
    }

    /** Orders subjects by their number. */
    public static final class FeedbackSubjectCompare implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            FeedbackSubject firstSubject = (FeedbackSubject) first;
            FeedbackSubject secondSubject = (FeedbackSubject) second;
            // The difference is negative when the first number is smaller, so 2 versus 5 gives -3
            // and subject 2 sorts first; non-FeedbackSubject arguments fail the casts with
            // ClassCastException.
            return firstSubject.number - secondSubject.number;
        }
    }
}
