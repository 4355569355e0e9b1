/*
 * Holds the subject list read from the subject-list reply; the field stays null unless it is
 * filled in.
 */
package my.lorlelin.app.feedback.data;

import java.util.List;

public final class FeedbackSubjectListJson {
	public List<FeedbackSubject> feedbackSubjects = null;
}
