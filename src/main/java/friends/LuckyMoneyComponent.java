/*
 * Injection contract with one method that fills a ReviewTransferLuckyMoneyFragment.
 */
package friends;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;

public interface LuckyMoneyComponent {
    void injectReviewTransferLuckyMoneyFragment(ReviewTransferLuckyMoneyFragment reviewTransferLuckyMoneyFragment);
}
