/*
 * Declares three methods; MainTestViewFragment implements each with an empty body.
 */
package my.lorlelin.app.fragment;

public interface MainViewFragmentInterface {
    void scrollToTop(boolean usingTab);
    void reload();
    void onFragmentSelected();
}
