package com.obbeza.presto.deals.ui.generic.paymentmethods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Confirm and pay (job 37): a wallet whose balance is below the amount to pay, or zero, is not
 * enough on its own and sends the payer to top up; only a positive balance that covers the amount
 * is sufficient.
 */
public class UIPaymentMethodBalanceTest {

    private static UIPaymentMethod wallet(int balance) {
        return new UIPaymentMethod(false, "", "Wallet", "PrestoPay", "Wallet", null, balance);
    }

    @Test
    public void walletBalanceDecidesWhetherTopUpIsNeeded() {
        assertTrue(wallet(500).isPrestoPayWithInsufficientBalance(800));
        assertFalse(wallet(800).isPrestoPayWithInsufficientBalance(800));
        assertTrue(wallet(0).isPrestoPayWithZeroBalance());
        assertFalse(wallet(0).isBalanceSufficient(0));

        UIPaymentMethod credits = new UIPaymentMethod(false, "", "Credits", "PrestoPay", "CashBack", null, 100);
        assertFalse(credits.isPrestoPayWithInsufficientBalance(800));
    }
}
