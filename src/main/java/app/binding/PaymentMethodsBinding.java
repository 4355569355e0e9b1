/*
 * Finds the views of a payment-method menu inside a NestedScrollView under a LinearLayout root.
 * The menu has three option rows, each a ConstraintLayout with image and text views, plus a
 * payment method RecyclerView, a cancel image, a FrameLayout and a not-available text. The
 * constructor maps the tree into an 18-slot array, hands the slots to ConfirmPurchaseMenuBinding
 * and keeps the LinearLayout itself. There are no bound variables or observed fields, so a binding
 * pass only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Payment methods binding.
 */
public class PaymentMethodsBinding extends ConfirmPurchaseMenuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 to 17 come from these id entries, while slots 0 and 1, which are not listed here, hold
   * the root LinearLayout and a FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_cancel, 2);
    sViewsWithIds.put(my.lorlelin.app.R.id.vw_line_separator_deal_details, 3);
    sViewsWithIds.put(my.lorlelin.app.R.id.contentRoot, 4);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_3_cl, 5);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_3_wallet, 6);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_3_tv, 7);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_3_cb, 8);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_1_cl, 9);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_1_cash_back, 10);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_1_tv, 11);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_1_cb, 12);
    sViewsWithIds.put(my.lorlelin.app.R.id.payment_method_recycler_view, 13);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_2_cl, 14);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_2_add_payment_method, 15);
    sViewsWithIds.put(my.lorlelin.app.R.id.menu_2_tv, 16);
    sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_pay_not_available, 17);
  }

  /**
   * It starts fully set, so a pass is pending until the first executeBindings.
   */
  private long dirtyFlags = -1;
  /**
   * The LinearLayout in slot 0 is not passed to the superclass, so this class keeps its own
   * reference to it.
   */
  private final LinearLayout rootLayout;

  /**
   * Instantiates a new Payment methods binding.
   */
  public PaymentMethodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private PaymentMethodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindMapping) {
    // The value 0 means no observable slots and nothing is watched for changes, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (NestedScrollView) bindMapping[4]
      , (ImageView) bindMapping[10]
      , (ImageView) bindMapping[12]
      , (ConstraintLayout) bindMapping[9]
      , (TextView) bindMapping[11]
      , (ImageView) bindMapping[15]
      , (ConstraintLayout) bindMapping[14]
      , (TextView) bindMapping[16]
      , (ImageView) bindMapping[8]
      , (ConstraintLayout) bindMapping[5]
      , (TextView) bindMapping[7]
      , (ImageView) bindMapping[6]
      , (ImageView) bindMapping[2]
      , (RecyclerView) bindMapping[13]
      , (FrameLayout) bindMapping[1]
      , (TextView) bindMapping[17]
      , (View) bindMapping[3]
    );
    this.rootLayout = (LinearLayout) bindMapping[0];
    // These calls clear the lookup tags on the two views found by tag instead of by id.
    this.rootLayout.setTag(null);
    this.progressContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Only bit 0 is used here, and any nonzero value makes hasPendingBindings true.
            dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This returns true for every id without storing anything.
    return true;
  }
}
