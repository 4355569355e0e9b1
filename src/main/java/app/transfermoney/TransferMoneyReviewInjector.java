package app.transfermoney;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;

public interface TransferMoneyReviewInjector {

  /**
   * Called with the fragment so its dependencies can be injected into it.
   */
  void injectReviewTransferMoneyFragment(ReviewTransferMoneyFragment reviewTransferMoneyFragment);
}
