/*
 * Callback for the close and start button actions of a coach mark view.
 */
package coachmark;

public interface CoachMarkListener {

    void onCloseButtonClick();

    void onStartButtonClick();

}
