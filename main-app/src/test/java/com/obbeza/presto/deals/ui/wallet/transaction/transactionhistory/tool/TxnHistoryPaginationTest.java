package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Transaction history (jobs 30 and 33): a payment method's list pages on until the server's total
 * is reached, while the wallet's combined list keeps paging as long as the server still reports
 * items.
 */
public class TxnHistoryPaginationTest {

    @Test
    public void detailListStopsAtTheTotalWhileWalletListFollowsTheServer() {
        TxnHistoryPagination details = new TxnHistoryPagination(0, 10, 25, 0L, false);
        assertTrue(details.isFirstPage());
        assertTrue(details.canLoadMore());
        details.moveNextPage(1700000000000L);
        assertFalse(details.isFirstPage());
        assertEquals(1700000000000L, details.getLastTransactionDate());
        assertTrue(details.canLoadMore());
        details.moveNextPage(1600000000000L);
        assertFalse(details.canLoadMore());

        TxnHistoryPagination wallet = new TxnHistoryPagination(20, 10, 5, 0L, true);
        assertTrue(wallet.canLoadMore());
        wallet.setTotalItems(0);
        assertFalse(wallet.canLoadMore());
    }
}
