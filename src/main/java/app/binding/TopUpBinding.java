/*
 * Binds the credits top-up screen layout to its view fields and passes binding work on to one
 * included toolbar, held in includedTop. The public constructor maps the views into 15 slots using
 * the include and id tables. The private constructor assigns those slots, links the toolbar and
 * requests the first rebind. A toolbar change seen by onFieldChange as local field 0 sets bit 1,
 * invalidateAll sets bit 2, and executeBindings clears the flags and runs the toolbar's pending
 * bindings.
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

public class TopUpBinding extends FragmentCreditsTopUpBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The toolbar include belongs to the root in slot 0 and its binding is stored in slot 1, so
    // views found by id start at slot 2.
    sIncludes = new IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"widget_toolbar"},
        new int[] {1},
        new int[] {R.layout.widget_toolbar});
    // The ids fill slots 2 to 14, one each, which completes the 15-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewBgCurrentBalance, 2);
    sViewsWithIds.put(R.id.tvLabelCurrentBalance, 3);
    sViewsWithIds.put(R.id.tvCurrentBalance, 4);
    sViewsWithIds.put(R.id.tvLabelEnterAmount, 5);
    sViewsWithIds.put(R.id.etAmountContainer, 6);
    sViewsWithIds.put(R.id.etAmount, 7);
    sViewsWithIds.put(R.id.etAmountTouchLayer, 8);
    sViewsWithIds.put(R.id.etAmountCurrency, 9);
    sViewsWithIds.put(R.id.groupAmountText, 10);
    sViewsWithIds.put(R.id.ivAmountTextIcon, 11);
    sViewsWithIds.put(R.id.tvAmountText, 12);
    sViewsWithIds.put(R.id.rvQuickAmounts, 13);
    sViewsWithIds.put(R.id.btnTopUp, 14);
  }
  
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  public TopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }
  
  /**
   * Field id 0 marks the toolbar dirty with bit 1 and returns true; any other id is left
   * unhandled.
   */
  private boolean onToolbarChanged(WidgetToolbarBinding includedTop, int fieldId) {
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
   * A rebind pending in the toolbar counts as pending here. It is checked after this object's own
   * flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedTop.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Overwrites the flags instead of OR-ing them, then invalidates the toolbar so both rebind on
   * the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    includedTop.invalidateAll();
    requestRebind();
  }
  
  /**
   * No bound expression reads the flags, so they are cleared without a copy before the toolbar
   * runs.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedTop);
  }
  
  /**
   * The toolbar shares this binding's lifecycle owner.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedTop.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  /**
   * Index 0, the only local field allowed by the count of 1, is the toolbar.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }

  private TopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // The cast order follows the superclass parameter list, not the slot numbers; slot 14, the
      // MaterialButton, comes first.
      super(bindingComponent, root, 1
          , (com.google.android.material.button.MaterialButton) bindings[14]
          , (com.google.android.material.textfield.TextInputEditText) bindings[7]
          , (com.google.android.material.textfield.TextInputLayout) bindings[6]
          , (android.widget.TextView) bindings[9]
          , (android.view.View) bindings[8]
          , (androidx.constraintlayout.widget.Group) bindings[10]
          , (android.widget.ImageView) bindings[11]
          , (androidx.recyclerview.widget.RecyclerView) bindings[13]
          , (WidgetToolbarBinding) bindings[1]
          , (android.widget.TextView) bindings[12]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          , (android.widget.TextView) bindings[5]
          , (android.view.View) bindings[2]
          );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the toolbar to this binding before the first rebind.
    setContainedBinding(includedTop);
    setRootTag(root);
      // The flags start at -1 and become 2 here, so hasPendingBindings returns true until
      // executeBindings runs.
      invalidateAll();
  }
  
}
