/*
 * Row model for one payment method, holding its card and whether it is selected, plus the click
 * callback type the adapter calls. The setters only store values and raise no data-binding change
 * notification.
 */
package app.payment.methods;

import android.view.View;

import com.obbeza.presto.deals.bean.UserCard;

public class PaymentMethod extends androidx.databinding.BaseObservable {

    private UserCard card;
    private boolean selected;

    public UserCard getCard() {
        return card;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCard(UserCard card) {
        this.card = card;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public interface PaymentMethodItemClickListener {

        /**
         * position is the adapter index the row was bound at when it was clicked.
         */
        void onPaymentMethodItemClick(PaymentMethod item, View view, int position);
    }
}
