package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class HistoryTabsBinding extends HistoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, tabContent include 1, separator 2, tabs 3, viewpager 4. The include sits
    // directly under the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.widget_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.history_tabs, 3);
    sViewsWithIds.put(R.id.history_viewpager, 4);
  }

  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public HistoryTabsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HistoryTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the included tabContent is observed as local field 0, as handled
    // in onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (app.binding.WidgetToolbarBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (android.view.View) bindings[2]
        );
    // This makes the tabContent a child of this binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.tabContent);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. 0x1 is set only when the tabContent reports a change on
        // field 0.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, otherwise the tabContent would keep its old bindings.
    tabContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the tabContent also counts as pending work here.
    if (tabContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The tabContent gets the same owner so that its LiveData-driven bindings follow the same
    // lifecycle.
    tabContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        default:
        return false;
    }
  }
  private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The tabContent runs its own pending bindings on every pass, whatever flags were set here.
    executeBindingsOn(tabContent);
  }
}
