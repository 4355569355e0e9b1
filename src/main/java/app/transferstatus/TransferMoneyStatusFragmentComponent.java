/*
 * Declares the single injection entry point that InjectingFragment.inject calls on the generated
 * component.
 */
package app.transferstatus;

public interface TransferMoneyStatusFragmentComponent {
  void injectTransferMoneyStatusFragment(TransferMoneyStatusFragment transferMoneyStatusFragment);
}
