/*
 * Carries whether the user has already submitted feedback; toString renders it as, for example,
 * hasSubmittedFeedback=true.
 */
package my.lorlelin.app.feedback.data;

public final class FeedbackRequestResult {
	public boolean hasSubmittedFeedback;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("hasSubmittedFeedback=").append(hasSubmittedFeedback);
		return sb.toString();
	}
}
