/*
 * Wires a ConstraintLayout root, an included widget_toolbar layout and 33 further slots of views
 * into ReviewTransferLuckyMoneyFragmentBinding, then keeps only the toolbar's child binding in
 * step. No values are bound here: executeBindings clears the local flags and runs the toolbar's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into
 * stateHolder, so parent and child refresh together. A toolbar change is tracked as bit 0x1
 * through onFieldChange.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransferMoneyBinding extends ReviewTransferLuckyMoneyFragmentBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // 34 slots in all. Slot 0 is the root, whose widget_toolbar include fills slot 2. Slot 1 has
    // no id and is found through its binding tag, and the ids fill slots 3 to 33.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
    includes.setIncludes(0, 
      new String[] {"widget_toolbar"},
      new int[] {2},
      new int[] {my.lorlelin.app.R.layout.widget_toolbar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(my.lorlelin.app.R.id.separator, 3);
    viewsWithIds.put(my.lorlelin.app.R.id.scroll_vw_root, 4);
    viewsWithIds.put(my.lorlelin.app.R.id.content_amount, 5);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_total_amount_label, 6);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_amount_value, 7);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_transfer_with_title, 8);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_transfer_with, 9);
    viewsWithIds.put(my.lorlelin.app.R.id.divider_transfer, 10);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_packets_title, 11);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_packets_split, 12);
    viewsWithIds.put(my.lorlelin.app.R.id.content_details, 13);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_details_title, 14);
    viewsWithIds.put(my.lorlelin.app.R.id.divider_note, 15);
    viewsWithIds.put(my.lorlelin.app.R.id.notes_layout, 16);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_note_title, 17);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_note, 18);
    viewsWithIds.put(my.lorlelin.app.R.id.divider_code, 19);
    viewsWithIds.put(my.lorlelin.app.R.id.security_layout, 20);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_passcode_title, 21);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_passcode, 22);
    viewsWithIds.put(my.lorlelin.app.R.id.content_recipients, 23);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_recipient_title, 24);
    viewsWithIds.put(my.lorlelin.app.R.id.divider_recipients, 25);
    viewsWithIds.put(my.lorlelin.app.R.id.recipients_list, 26);
    viewsWithIds.put(my.lorlelin.app.R.id.outside_presto_link_layout, 27);
    viewsWithIds.put(my.lorlelin.app.R.id.img_vw_outside_presto, 28);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_outside_presto, 29);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_outside_presto_tips, 30);
    viewsWithIds.put(my.lorlelin.app.R.id.floating_button, 31);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_tips_uncollected_money, 32);
    viewsWithIds.put(my.lorlelin.app.R.id.btn_transfer_money, 33);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;

  public TransferMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills the 34-slot array once; the private constructor only casts each slot and
    // passes it on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
  }
  private TransferMoneyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 says one object is observed locally: the toolbar binding at localFieldId 0.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[33]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[23]
      , (android.view.View) bindings[19]
      , (android.view.View) bindings[15]
      , (android.view.View) bindings[25]
      , (android.view.View) bindings[10]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.RelativeLayout) bindings[16]
      , (android.widget.RelativeLayout) bindings[27]
      , (android.widget.FrameLayout) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (androidx.core.widget.NestedScrollView) bindings[4]
      , (android.widget.RelativeLayout) bindings[20]
      , (android.view.View) bindings[3]
      , (app.binding.WidgetToolbarBinding) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      );
    this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout7.setTag(null);
    // bannerFrame sits in slot 1, the one child located by tag, so its tag is cleared like the
    // root's.
    this.bannerFrame.setTag(null);
    // Registers the toolbar binding from slot 2 as this binding's child.
    setContainedBinding(this.stateHolder);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit from the flag map. The toolbar is invalidated alongside
        // it, so a full refresh reaches both bindings.
        mDirtyFlags = 0x2L;
    }
    stateHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar rebind keeps this method true even when this binding's own flags are
    // clear.
    if (stateHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down keeps the toolbar's bindings on the same lifecycle as this screen.
    stateHolder.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the toolbar, is observed; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 sets bit 0x1. Other field ids return false without marking anything.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing every bit is all the local work. The toolbar's own values are pushed by the next
    // line, which runs on every rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(stateHolder);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): stateHolder
        flag 1 (0x2L): null
      flag mapping end*/
}
