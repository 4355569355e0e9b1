/*
 * Data binding for a category header. Its root LinearLayout includes one
 * item_category_selected_view_revamp layout and holds a header container, title text, change text
 * and arrow image found by id. Only the included binding is observed. Bit 0x1 marks it as changed
 * and 0x2 marks a full invalidation. executeBindings just clears the flags and runs the included
 * binding, which the superclass exposes as filter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

public class CategoryHeaderBinding extends CategoryViewFilterBinding {

  /**
   * Slot 0 (the root) receives a single included layout at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Header container 2, title 3, change text 4, arrow 5; these views have no expressions and are
   * only looked up.
   */
  private static final SparseIntArray viewIds;

  private long mDirtyFlags;

  @NonNull
  private final LinearLayout rootLayout_;

  static {
    includes = new ViewDataBinding.IncludedLayouts(6);
    // The included layout's binding lands in objects[1] and becomes filter in the superclass.
    includes.setIncludes(0, new String[] {"item_category_selected_view_revamp"}, new int[] {1}, new int[] {R.layout.item_category_selected_view_revamp});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.headerLayout, 2);
    viewIds.put(R.id.tvTitle, 3);
    viewIds.put(R.id.tvChange, 4);
    viewIds.put(R.id.ivArrow, 5);
  }

  public CategoryHeaderBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewIds));
  }

  private CategoryHeaderBinding(DataBindingComponent component, View view,
      Object[] objects) {
    // One local field, the included binding; its change events arrive in onFieldChange as local id
    // 0.
    super(component, view, 1
        , (CategorySelectedViewBinding) objects[1]
        , (ConstraintLayout) objects[2]
        , (ImageView) objects[5]
        , (TextView) objects[4]
        , (TextView) objects[3]
        );
    // All bits set until invalidateAll replaces them with 0x2.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.filter);
    this.rootLayout_ = (LinearLayout) objects[0];
    // Clears the tag mapBindings used to locate the root layout.
    this.rootLayout_.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; the single child bit 0x1 is dropped because the full pass
        // reruns the child anyway.
        mDirtyFlags = 0x2L;
    }
    this.filter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.filter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist in this layout; every id is accepted and the value is ignored.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.filter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local id 0 exists; anything else is reported as not handled.
      switch (localFieldId) {
        case 0 :
            return onHeaderChanged((CategorySelectedViewBinding) object, fieldId);
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // With no expressions of its own, the pass is just the cascade into the included binding.
    ViewDataBinding.executeBindingsOn(this.filter);
  }
  /**
   * Reacts only to fieldId 0, a change of the whole child, by setting bit 0x1.
   */
  private boolean onHeaderChanged(CategorySelectedViewBinding Header, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
