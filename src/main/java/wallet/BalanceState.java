package wallet;

/**
 * The usable balance, in cents, that the insufficient-balance screen shows as the amount still
 * needed.
 */
public final class BalanceState {
    public final int amount;

    public BalanceState(int amount) {
        this.amount = amount;
    }
}
