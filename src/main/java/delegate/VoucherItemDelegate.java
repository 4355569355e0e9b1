package delegate;

/**
 * Decides and records which vouchers of an order are ticked for redemption: the voucher list asks
 * it whether a row is checked and tells it when a row's box is ticked or cleared.
 */
public interface VoucherItemDelegate<T> {

    boolean isItemChecked(T item);

    void onItemChecked(T item, boolean checked);
}
