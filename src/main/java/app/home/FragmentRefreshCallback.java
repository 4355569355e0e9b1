package app.home;

/** A tab of the home shell that reacts when its tab is tapped again or a refresh is asked for. */
public interface FragmentRefreshCallback {

    /** The already selected tab was tapped again; returns true when the tab handled it. */
    boolean onFragmentTabSelectedClick();

    void onFragmentRefreshTriggered();
}
