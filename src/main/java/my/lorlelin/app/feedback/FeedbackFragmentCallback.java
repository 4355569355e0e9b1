/*
 * Declares what the feedback screens call on their host: picking subjects and moving back from the
 * list, styling text, hiding the keyboard, and collecting and sending FeedbackData.
 */
package my.lorlelin.app.feedback;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import my.lorlelin.app.feedback.data.FeedbackData;
import my.lorlelin.app.feedback.data.FeedbackSubject;

public interface FeedbackFragmentCallback {
    void setCallback(FeedbackActivityCallback callback);
    void updateTextViewStyle(TextView textView, int style);
    void setUnderline(View view, boolean set, boolean black);
    FeedbackSubject getSelectedSubject();
    List<FeedbackSubject> getSubjectList();
    void onSubjectSelected(FeedbackSubject subject);
    void onSubjectListBack();
    void onFeedbackPressBack();
    void onShowSubjectList();
    void hideSoftKeyboard();
    void getFeedbackData(FeedbackData data);
    void sendEmail(FeedbackData data);

    /**
     * Holds the int values 1 to 3; the class is final with a protected constructor, so it can be
     * instantiated only from inside this package.
     */
    final class FontStyle {
        public final static int NONE = 1;
        public final static int REGULAR_BOLD = 2;
        public final static int REGULAR = 3;

        protected FontStyle() {}
    }
}
