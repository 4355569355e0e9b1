/*
 * Connects the friend-search screen's views to a data-binding object that has no layout variables
 * and watches a single child, the included toolbar binding. The constructor maps the inflated view
 * tree into a nine-slot array, passes the typed views to the base class and registers the toolbar
 * as a contained binding. A dirty-flag mask tracks pending work: invalidateAll and toolbar change
 * callbacks set bits, and executeBindings clears the mask and then runs the toolbar's own pending
 * bindings. setLifecycleOwner passes the same owner on to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityFriendSearchBindingImpl extends ActivityFriendSearchBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts;
  static {
    // Nine slots are the root, the toolbar include and the seven ids below. Slot 0, the root,
    // holds one include: the widget_toolbar layout binding goes into slot 1.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(0, 
      new String[] {"widget_toolbar"},
      new int[] {1},
      new int[] {my.lorlelin.app.R.layout.widget_toolbar});
  }
  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Each entry gives a view id its fixed slot in the array that mapBindings fills. Slots 2 to 8
    // must stay below the array size of nine.
    viewIds.put(my.lorlelin.app.R.id.separator, 2);
    viewIds.put(my.lorlelin.app.R.id.friend_search_met, 3);
    viewIds.put(my.lorlelin.app.R.id.friend_search_results_tv, 4);
    viewIds.put(my.lorlelin.app.R.id.friend_search_mobile_tv, 5);
    viewIds.put(my.lorlelin.app.R.id.friend_search_no_found, 6);
    viewIds.put(my.lorlelin.app.R.id.friend_search_mobile_line_v, 7);
    viewIds.put(my.lorlelin.app.R.id.friend_search_list_recyclerview, 8);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityFriendSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }
  private ActivityFriendSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A localFieldCount of 1 reserves one observed field, the toolbar, at local id 0. The casts
    // follow the base constructor's order, not slot order. For example, slot 8
    // (friend_search_list_recyclerview) is passed first, as the RecyclerView.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (WidgetToolbarBinding) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag carried the marker that mapBindings read, and it is cleared once slot 0 is
    // filled.
    this.rootLayout.setTag(null);
    // With the toolbar marked as contained, its bindings run from this binding's executeBindings.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit above the toolbar bit 0x1. Assigning it replaces any earlier
        // mask.
        mDirtyFlags = 0x2L;
    }
    // The included toolbar is invalidated as well, so a full refresh rebinds both layouts.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own mask is 0, pending toolbar work still counts as pending here.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the value is never stored and true is returned for
    // every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar, and changes from any other local id are ignored.
        return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(WidgetToolbarBinding toolbarLayout, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true, which asks the library for a rebind. Any other
      // field id returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the toolbar runs, so a change that arrives meanwhile sets a
      // fresh bit rather than being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
    flag mapping end*/
}
