/*
 * Finds a title text view and a RecyclerView inside a LinearLayout and passes them to
 * O2oExtraDetailSectionBinding. It has no variables or observed fields. Setting up the binding
 * therefore means mapping the views, clearing the container's lookup tag and scheduling a pass
 * that only resets dirtyFlags.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TitledRecyclerBinding extends O2oExtraDetailSectionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title goes to slot 1 and the recycler view to slot 2, and slot 0 is the tagged
    // container.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(my.lorlelin.app.R.id.rcv, 2);
  }

  private long dirtyFlags = -1;
  public TitledRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitledRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindMapping) {
    // The value 0 means no observable slots, and the casts follow the superclass constructor's
    // order: container, recycler view, title.
    super(bindingComponent, root, 0
      , (LinearLayout) bindMapping[0]
      , (RecyclerView) bindMapping[2]
      , (TextView) bindMapping[1]
    );
    this.extraDetailContainer.setTag(null);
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
            // This is the single dirty bit, and hasPendingBindings only checks for any nonzero
            // value.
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
    // This accepts every id without storing a value.
    return true;
  }
}
