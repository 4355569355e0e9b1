package menu;

/**
 * Told which row of the four-row more-menu pop-up (layout bound by MenuPopBinding) was tapped.
 */
public interface MenuActionListener {

    void onMenu1Click();

    void onMenu2Click();

    void onMenu3Click();

    void onMenu4Click();
}
