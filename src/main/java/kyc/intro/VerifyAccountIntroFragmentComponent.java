/*
 * Declares the call that injects a VerifyAccountIntroFragment from its generated component.
 */
package kyc.intro;

public interface VerifyAccountIntroFragmentComponent {
  void injectVerifyAccountIntroFragment(VerifyAccountIntroFragment fragment);
}
