/*
 * Data-binding class for a screen layout. The layout has a top LinearLayout and a bottom
 * LinearLayout. The bottom one holds five included form-field layouts, and the toolbar, scroll
 * view and confirm button are found by id. The constructor maps the inflated tree into a 10-slot
 * array, passes the views to the superclass and links the five child bindings. It then schedules
 * the first pass. This class has no expressions of its own: mDirtyFlags only records which child
 * changed or whether everything is invalid. executeBindings clears those flags and runs each child
 * binding in turn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class AccountMigrationEditBindingImpl extends AccountMigrationEditBinding {

  /**
   * Slot 1 (the bottom layout) receives five copies of widget_form_fill_edit_text in slots 2 to 6
   * of the mapped array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Views with no binding expressions are located by resource id and stored in these array slots:
   * toolbar 7, scroll view 8, confirm button 9.
   */
  private static final SparseIntArray viewIds;

  /**
   * Bitmask guarded by synchronized(this). Bits 0x1 to 0x10 mark local fields 0 to 4 (the child
   * bindings) as changed, and 0x20 marks a full invalidation.
   */
  private long mDirtyFlags;

  @NonNull
  private final LinearLayout bottomLayout;

  @NonNull
  private final LinearLayout topLayout;

  static {
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(1, new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 7);
    viewIds.put(R.id.scrollView, 8);
    viewIds.put(R.id.confirmButton, 9);
  }

  public AccountMigrationEditBindingImpl(DataBindingComponent component, View view) {
    // mapBindings walks the inflated view and fills a 10-element array whose indexes match the
    // slots declared in the static block.
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewIds));
  }

  private AccountMigrationEditBindingImpl(DataBindingComponent component, View view,
      Object[] objects) {
    // 5 is the local field count, one per child binding. The casts follow the superclass
    // constructor's parameter order, not slot order, so slot 3 comes before slot 2 here.
    super(component, view, 5
        , (MaterialButton) objects[9]
        , (WidgetFormFillEditTextBinding) objects[3]
        , (WidgetFormFillEditTextBinding) objects[4]
        , (WidgetFormFillEditTextBinding) objects[2]
        , (WidgetFormFillEditTextBinding) objects[5]
        , (WidgetFormFillEditTextBinding) objects[6]
        , (NestedScrollView) objects[8]
        , (Toolbar) objects[7]
        );
    // All bits set until invalidateAll below replaces them with the single full-rebind bit.
    this.mDirtyFlags = -1L;
    // Links each child binding to this parent, so rebinds requested by a child are coordinated
    // through this binding.
    setContainedBinding(this.firstField);
    setContainedBinding(this.secondField);
    setContainedBinding(this.thirdField);
    setContainedBinding(this.fourthField);
    setContainedBinding(this.fifthField);
    this.topLayout = (LinearLayout) objects[0];
    // Clears the tag that mapBindings used to locate this view.
    this.topLayout.setTag(null);
    this.bottomLayout = (LinearLayout) objects[1];
    this.bottomLayout.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: a full pass covers every child, so the per-child bits are
        // dropped.
        mDirtyFlags = 0x20L;
    }
    // Children are invalidated too, so the cascade in executeBindings redoes their own
    // expressions.
    this.thirdField.invalidateAll();
    this.firstField.invalidateAll();
    this.secondField.invalidateAll();
    this.fourthField.invalidateAll();
    this.fifthField.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first; then the first child reporting pending work returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.thirdField.hasPendingBindings()) {
        return true;
    }
    if (this.firstField.hasPendingBindings()) {
        return true;
    }
    if (this.secondField.hasPendingBindings()) {
        return true;
    }
    if (this.fourthField.hasPendingBindings()) {
        return true;
    }
    if (this.fifthField.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables, so any id is reported as handled and the value is
      // ignored.
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on to every child so that each observes with the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.thirdField.setLifecycleOwner(lifecycleOwner);
    this.firstField.setLifecycleOwner(lifecycleOwner);
    this.secondField.setLifecycleOwner(lifecycleOwner);
    this.fourthField.setLifecycleOwner(lifecycleOwner);
    this.fifthField.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids 0 to 4 are the child bindings in the order the superclass registered them;
      // an unknown id is reported as not handled.
      switch (localFieldId) {
        case 0 :
            return onField0Changed((WidgetFormFillEditTextBinding) object, fieldId);
        case 1 :
            return onField1Changed((WidgetFormFillEditTextBinding) object, fieldId);
        case 2 :
            return onField2Changed((WidgetFormFillEditTextBinding) object, fieldId);
        case 3 :
            return onField3Changed((WidgetFormFillEditTextBinding) object, fieldId);
        case 4 :
            return onField4Changed((WidgetFormFillEditTextBinding) object, fieldId);
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported during their execution
      // sets a bit that survives for the next pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.thirdField);
    ViewDataBinding.executeBindingsOn(this.firstField);
    ViewDataBinding.executeBindingsOn(this.secondField);
    ViewDataBinding.executeBindingsOn(this.fourthField);
    ViewDataBinding.executeBindingsOn(this.fifthField);
  }
  /**
   * fieldId 0 signals that the child changed as a whole. That sets bit 0x1; any other field id is
   * ignored and returns false.
   */
  private boolean onField0Changed(WidgetFormFillEditTextBinding Field0, int fieldId) {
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

  /**
   * Same pattern for local field 1, using bit 0x2.
   */
  private boolean onField1Changed(WidgetFormFillEditTextBinding Field1, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for local field 2, using bit 0x4.
   */
  private boolean onField2Changed(WidgetFormFillEditTextBinding Field2, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for local field 3, using bit 0x8.
   */
  private boolean onField3Changed(WidgetFormFillEditTextBinding Field3, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for local field 4, using bit 0x10.
   */
  private boolean onField4Changed(WidgetFormFillEditTextBinding Field4, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

}
