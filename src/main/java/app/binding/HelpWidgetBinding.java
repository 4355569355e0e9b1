/*
 * Binds the help widget layout, a LinearLayout root holding an image and a text view found by id.
 * There are no variables or observed fields, so the flags only record whether a requested rebind
 * has run yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import my.lorlelin.app.R;

public class HelpWidgetBinding extends ContainerWidgetHelpBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The two ids fill slots 1 and 2, leaving slot 0 for the tagged root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.helpWidgetImage, 1);
    sViewsWithIds.put(R.id.helpWidgetText, 2);
  }
  
  // views
  @NonNull
  private final LinearLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  /**
   * mapBindings returns an array of 3 slots, matching the table above.
   */
  public HelpWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets the single flag bit 1 and requests a rebind; executeBindings clears it again.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  private HelpWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // The local field count is 0 because onFieldChange handles nothing. Slots 1 and 2 become the
      // image and text fields.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[1]
          , (com.google.android.material.textview.MaterialTextView) bindings[2]
          );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
      // Called last, so the root tag is set before the first rebind is scheduled.
      invalidateAll();
  }
  
}
