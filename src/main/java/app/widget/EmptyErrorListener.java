package app.widget;

/**
 * Told when the user taps an empty or error placeholder (PucEmptyErrorView), so the screen can
 * retry what failed.
 */
public interface EmptyErrorListener {

    void onViewClick();
}
