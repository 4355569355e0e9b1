package my.lorlelin.app.apprating.data;

/**
 * The answer of AppRatingQueryApi: the user's stored answer id (null when there is none) and
 * whether the rating question is to be asked now.
 */
public final class AppRatingQueryResponseJson {
	public Long id;
	public boolean needShowAppRating;

	@Override
	public String toString() {
		return "AppRatingQueryResponseJson{id=" + id + ", needShowAppRating=" + needShowAppRating + "}";
	}
}
