/*
 * Holds a user's response to a feedback prompt; each field carries @Expose for the serializer in
 * FeedbackRequestInsertApi.
 */
package my.lorlelin.app.feedback.data;

import com.google.gson.annotations.Expose;

public final class FeedbackRequestInsertData {

	@Expose
	public String appVCA;

	@Expose
	public String deviceId;

	@Expose
	public String deviceType;

	@Expose
	public String email;

	@Expose
	public String triggerPoint;

	@Expose
	public String userResponse;

	@Expose
	public int userType;
}
