package form.verifypassword;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment;

public interface EnterLuckyMoneyFragmentInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectEnterLuckyMoneyFragment(EnterLuckyMoneyFragment enterLuckyMoneyFragment);
}
