package fragmentinjectors;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment;

public interface TransferLuckyMoneyFragmentInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectTransferLuckyMoneyFragment(TransferLuckyMoneyFragment transferLuckyMoneyFragment);
}
