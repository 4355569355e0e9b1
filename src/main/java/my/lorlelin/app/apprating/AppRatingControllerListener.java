/*
 * Receives the questionnaire answer code once the user responds.
 */
package my.lorlelin.app.apprating;

public interface AppRatingControllerListener
{
	void onQuestionnaireResult(int resultType);
}
