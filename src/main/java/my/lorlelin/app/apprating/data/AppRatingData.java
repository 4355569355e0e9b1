package my.lorlelin.app.apprating.data;

import com.google.gson.annotations.Expose;

/**
 * The user's answer to the app-rating question, as AppRatingCreateApi and AppRatingUpdateApi
 * post it (only the @Expose fields are written). id is the stored answer's id, null for a new one.
 */
public final class AppRatingData {

	@Expose
	public Long id;

	@Expose
	public String userId;

	@Expose
	public String appVCA;

	@Expose
	public String deviceType;

	@Expose
	public String userResponse;

	public AppRatingData(Long id) {
		this.id = id;
	}
}
