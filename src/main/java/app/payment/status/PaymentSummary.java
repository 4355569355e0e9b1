/*
 * Mutable pair of a payment method and a balance, both kept as plain strings. The constructor and
 * setters store values exactly as given, including null, with no checks.
 */
package app.payment.status;

public class PaymentSummary {
    private String paymentMethod;
    private String balance;

    public PaymentSummary(String paymentMethod, String balance) {
        this.paymentMethod = paymentMethod;
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
