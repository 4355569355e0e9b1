package com.obbeza.presto.deals.ui.payment.confirmpayment;

/**
 * Holds a title and a balance as mutable strings. The balance is kept as text, so any formatting
 * or parsing is left to the code that sets and reads it.
 */
public class PaymentSummary {

    private String title;
    private String balance;

    public PaymentSummary(String title, String balance){
        this.title = title;
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public String getTitle() {
        return title;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
