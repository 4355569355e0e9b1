/*
 * Gives typed access to the views of the widget_txn_history_tool layout, which include a card, a
 * shimmer placeholder, a RecyclerView and an error view. It also declares one bindable
 * TransactionListType whose setter is left abstract for a subclass. Every static bind and inflate
 * overload ends in a ViewDataBinding helper with that layout id. The overloads without a component
 * argument call DataBindingUtil.getDefaultComponent(), discard the result and pass a null
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType;
import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

import my.lorlelin.app.R;

public abstract class TransactionListBinding extends ViewDataBinding {
	public final CardView cardView;
	public final ImageView imageView;
	public final LinearLayout linearLayout;
	/**
	 * getListType returns this field as it is, so it reads null until a subclass stores a value.
	 */
	protected TransactionListType listType;
	public final PucEmptyErrorView errorView;
	public final RecyclerView recyclerView;
	public final ShimmerFrameLayout shimmerLayout;
	public final TextView textView;

	/**
	 * The parameters come in a different order from the field declarations. Subclasses must pass
	 * card, image, shimmer, linear layout, recycler, text and then error view.
	 */
	protected TransactionListBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
			ImageView imageView, ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout,
			RecyclerView recyclerView, TextView textView, PucEmptyErrorView errorView) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.imageView = imageView;
		this.shimmerLayout = shimmerLayout;
		this.linearLayout = linearLayout;
		this.recyclerView = recyclerView;
		this.textView = textView;
		this.errorView = errorView;
	}

	public static TransactionListBinding bind(View root) {
		DataBindingUtil.getDefaultComponent();
		return bind(root, null);
	}

	public static TransactionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public TransactionListType getListType() {
		return this.listType;
	}

	@Deprecated
	public static TransactionListBinding bind(View root, Object component) {
		// bind looks the binding up by this layout id, and the cast assumes the root came from
		// that layout.
		return (TransactionListBinding) bind(component, root, R.layout.widget_txn_history_tool);
	}

	@Deprecated
	public static TransactionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			Object component) {
		return inflateInternal(inflater, R.layout.widget_txn_history_tool, root, attachToRoot, component);
	}

	public static TransactionListBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@Deprecated
	public static TransactionListBinding inflate(LayoutInflater inflater, Object component) {
		// The view is inflated with a null parent and not attached, so any parent layout params
		// must be applied by the caller.
		return inflateInternal(inflater, R.layout.widget_txn_history_tool, null, false, component);
	}

	/**
	 * Abstract, so storing the type and updating the views when it changes is left to the
	 * subclass.
	 */
	public abstract void setListType(TransactionListType listType);
}
