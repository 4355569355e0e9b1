package form.verifypassword;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;

public interface FragmentComponent {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment paymentMethodDialogFragment);
}
