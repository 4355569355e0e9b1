/*
 * Binds the payment entry fragment layout to its view fields and passes binding work on to one
 * included toolbar layout. The public constructor maps the view tree into 17 slots using the
 * include and id tables. The private constructor assigns those slots to superclass fields, links
 * the toolbar and schedules a first rebind. A toolbar change reaches onFieldChange as local field
 * 0 and sets bit 1, while invalidateAll sets bit 2. No variables of this layout are bound, so
 * execution only clears the flags and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

public class EnterPaymentFragmentBindingImpl extends EnterPaymentFragmentBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The toolbar include sits in the root view (slot 0), and its binding is placed in slot 2,
    // which is later cast to WidgetToolbarBinding.
    sIncludes = new IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"widget_toolbar"},
        new int[] {2},
        new int[] {R.layout.widget_toolbar});
    // Views found by id fill slots 3 to 16. Slot 1 holds the other tagged view, a FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.content_form, 4);
    sViewsWithIds.put(R.id.payment_details_content, 5);
    sViewsWithIds.put(R.id.tv_total_amount_label, 6);
    sViewsWithIds.put(R.id.et_total_amount_value, 7);
    sViewsWithIds.put(R.id.payment_divider, 8);
    sViewsWithIds.put(R.id.iv_merchant_icon, 9);
    sViewsWithIds.put(R.id.tv_merchant_name, 10);
    sViewsWithIds.put(R.id.tv_payment_display_desc, 11);
    sViewsWithIds.put(R.id.payment_items_divider, 12);
    sViewsWithIds.put(R.id.tv_payment_items_title, 13);
    sViewsWithIds.put(R.id.rv_items_value, 14);
    sViewsWithIds.put(R.id.floating_button, 15);
    sViewsWithIds.put(R.id.btn_continue, 16);
  }
  
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  /**
   * mapBindings fills an Object[17] in one walk of the view.
   */
  public EnterPaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
  }
  
  /**
   * Only field id 0 counts as a change: it sets bit 1 and returns true. Any other id returns
   * false.
   */
  private boolean onToolbarChanged(WidgetToolbarBinding stateHolder, int fieldId) {
    switch (fieldId) {
      case 0:  {
        synchronized (this) {
          mDirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * Checks this object's flags under the lock and then the toolbar's, so a toolbar waiting for a
   * rebind makes the whole screen report pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (stateHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Overwrites the flags with 2, then invalidates the toolbar as well before requesting a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    stateHolder.invalidateAll();
    requestRebind();
  }
  
  /**
   * The flags are not read because no view here takes a bound value. Clearing them under the lock
   * makes hasPendingBindings depend only on the toolbar until the next change.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(stateHolder);
  }
  
  /**
   * The toolbar binding is given the same lifecycle owner.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stateHolder.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  /**
   * Index 0 is the only local field, matching the count of 1 given to the superclass.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }

  private EnterPaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // The local field count of 1 covers the toolbar include. Each slot is cast to the superclass
      // field type, so a layout whose views differ in type fails here with ClassCastException.
      super(bindingComponent, root, 1
          , (android.widget.Button) bindings[16]
          , (androidx.core.widget.NestedScrollView) bindings[3]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
          , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
          , (android.widget.FrameLayout) bindings[15]
          , (android.widget.ImageView) bindings[9]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
          , (android.view.View) bindings[8]
          , (android.view.View) bindings[12]
          , (android.widget.FrameLayout) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[14]
          , (WidgetToolbarBinding) bindings[2]
          , (android.widget.TextView) bindings[10]
          , (android.widget.TextView) bindings[11]
          , (android.widget.TextView) bindings[13]
          , (android.widget.TextView) bindings[6]
          );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clearing the tag removes the binding marker left for mapBindings on the progress frame.
    this.progressFrame.setTag(null);
    setContainedBinding(stateHolder);
    setRootTag(root);
      // Runs last, so every field and the toolbar link are set before the first rebind is
      // requested.
      invalidateAll();
  }
  
}
