/*
 * Holds the fields of a feedback message; each one is marked @Expose, so FeedbackSendApi's Gson,
 * which skips unmarked fields, writes all of them.
 */
package my.lorlelin.app.feedback.data;

import com.google.gson.annotations.Expose;

public final class FeedbackData {

	@Expose
	public String appVCA;

	@Expose
	public String content;

	@Expose
	public String deviceId;

	@Expose
	public String deviceModel;

	@Expose
	public String deviceName;

	@Expose
	public String deviceType;

	@Expose
	public String email;

	@Expose
	public String osVersion;

	@Expose
	public String subjectName;

	@Expose
	public String user;

	/**
	 * Fixed at construction, so the user type cannot change after the object is made.
	 */
	@Expose
	public final int userType;

	public FeedbackData(int type) {
		userType = type;
	}
}
