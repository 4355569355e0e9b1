/*
 * Declares the base binding for the item_payment_status_paid_with layout: one TextView for the
 * paid-with text and a PaymentSummary item that subclasses set through setItem. The bind and
 * inflate overloads that take no component delegate to the deprecated overloads with a null
 * component. Those overloads pass the layout id to ViewDataBinding and cast the returned binding
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import app.payment.status.PaymentSummary;

public abstract class PaymentStatusPaidWithBinding extends ViewDataBinding {

	/**
	 * Written by a subclass's setItem and read back through getItem.
	 */
	protected PaymentSummary item;

	@NonNull
	public final TextView paidWithText;

	protected PaymentStatusPaidWithBinding(Object bindingComponent, View root,
			int localFieldCount, TextView paidWithText) {
		super(bindingComponent, root, localFieldCount);
		this.paidWithText = paidWithText;
	}

	@NonNull
	public static PaymentStatusPaidWithBinding bind(@NonNull View view) {
		// The default component is fetched but not used; binding proceeds with a null component.
		DataBindingUtil.getDefaultComponent();
		return bind(view, null);
	}

	@NonNull
	public static PaymentStatusPaidWithBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public PaymentSummary getItem() {
		return item;
	}

	public abstract void setItem(@Nullable PaymentSummary item);

	@NonNull
	@Deprecated
	public static PaymentStatusPaidWithBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast holds only for a view whose layout is item_payment_status_paid_with, because
		// ViewDataBinding.bind resolves the binding class from that layout id.
		return (PaymentStatusPaidWithBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_payment_status_paid_with);
	}

	@Deprecated
	public static PaymentStatusPaidWithBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the layout with root as its parent, attaches it only when
		// attachToRoot is true, and returns its binding.
		return (PaymentStatusPaidWithBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_status_paid_with, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static PaymentStatusPaidWithBinding inflate(@NonNull LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	@NonNull
	@Deprecated
	public static PaymentStatusPaidWithBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and no attaching, so the caller must add the returned root view
		// itself.
		return (PaymentStatusPaidWithBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_status_paid_with, null, false, bindingComponent);
	}
}
