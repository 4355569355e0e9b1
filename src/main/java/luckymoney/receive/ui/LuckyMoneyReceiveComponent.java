/*
 * Declares the injection entry point that supplies dependencies to a
 * LuckyMoneyReceiveDialogFragment instance.
 */
package luckymoney.receive.ui;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment;

public interface LuckyMoneyReceiveComponent {

  void injectLuckyMoneyReceiveDialogFragment(LuckyMoneyReceiveDialogFragment fragment);
}
