/*
 * RecyclerView adapter that inflates item_payment_method with data binding and binds one
 * PaymentMethod per row. It highlights the row at selectedIndex by giving its
 * payment_method_item_cb view the accept_red background. Row clicks are forwarded to the listener
 * given to setOnClickListener. Each holder caches that view's layout background at creation, so
 * that a recycled row can get its original background back. selectedIndex is set only in the
 * constructor.
 */
package app.payment.methods;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.ItemPaymentMethodBinding;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

  private PaymentMethod.PaymentMethodItemClickListener onClickListener;
  private List items;
  private Context context;
  /**
   * Index of the preselected row, for example 2 to highlight the third row; any value below 0
   * highlights no row.
   */
  private int selectedIndex;

  public PaymentMethodAdapter(Context context, List<PaymentMethod> items, int selectedIndex) {
    this.context = context;
    this.items = items;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(this.context);
    ItemPaymentMethodBinding binding = (ItemPaymentMethodBinding) DataBindingUtil
      .inflate(inflater, R.layout.item_payment_method, parent, false);
    return new PaymentMethodAdapter.PaymentMethodViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Binding is skipped for an empty list or an out-of-range position, and the holder then keeps
    // whatever it showed before.
    if (this.items.size() != 0 && position < getItemCount() &&
      holder instanceof PaymentMethodAdapter.PaymentMethodViewHolder) {
      PaymentMethodViewHolder holder1 = ((PaymentMethodViewHolder) holder);
      int index = position;
      PaymentMethod data = (PaymentMethod) this.items.get(index);
      holder1.binding.setItemModel(data);
      View rootView = holder1.binding.getRoot();
      // Mark the preselected payment method
      if ( this.selectedIndex > -1  && this.selectedIndex == index ) {
        // Only the selected row gets the accept_red background here. Other rows get back the
        // background their layout gave them.
        rootView.findViewById(R.id.payment_method_item_cb).setBackgroundResource(R.drawable.accept_red);
      } else {
        // Restoring the cached background matters for recycled holders, because a holder that last
        // showed the selected row would otherwise keep the red background.
        rootView.findViewById(R.id.payment_method_item_cb).setBackground(holder1.defaultBackground);
      }
      // Each bind installs a new listener that captures this row's data and index. onClickListener
      // is read only when a click happens, so it may be set after binding but must be non-null by
      // then.
      rootView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onClickListener.onPaymentMethodItemClick(data, view, index);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    private ItemPaymentMethodBinding binding;
    private Drawable defaultBackground;

    public PaymentMethodViewHolder(ItemPaymentMethodBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Read right after inflation and before any highlight is applied, so this is the background
      // the layout itself defines.
      this.defaultBackground = binding.getRoot().findViewById(R.id.payment_method_item_cb).getBackground();
    }
  }

  public void setOnClickListener(PaymentMethod.PaymentMethodItemClickListener listener) {
    this.onClickListener = listener;
  }
}
