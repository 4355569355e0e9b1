/*
 * Entry point whose method injects a TransferLuckyMoneyStatusFragment's members.
 */
package deals.transfer.status;

public interface TransferStatusFragmentComponent  {
    void injectTransferLuckyMoneyStatusFragment(TransferLuckyMoneyStatusFragment fragment);
}
