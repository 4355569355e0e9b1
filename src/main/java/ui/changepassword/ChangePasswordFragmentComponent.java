/*
 * Declares the injection method that ChangePasswordFragmentBase calls on its component.
 */
package ui.changepassword;

public interface ChangePasswordFragmentComponent {

    void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
