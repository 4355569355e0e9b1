/*
 * Binds the debug-settings layout, which has no variables. mapBindings fills a 13-slot array using
 * the id-to-slot table, and the private constructor hands those views to DeveloperModeBinding. The
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class DebugSettingsBinding extends DeveloperModeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the twelve ids
   * fill slots 1 through 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.resetDefault, 1);
    sViewsWithIds.put(R.id.radioGroupMallDomainSelection, 2);
    sViewsWithIds.put(R.id.radioCurrentEnvironment, 3);
    sViewsWithIds.put(R.id.radioStaging, 4);
    sViewsWithIds.put(R.id.radioVerify, 5);
    sViewsWithIds.put(R.id.radioCustomDomain, 6);
    sViewsWithIds.put(R.id.inputCustomDomain, 7);
    sViewsWithIds.put(R.id.loadingSample, 8);
    sViewsWithIds.put(R.id.loadingSampleOverride, 9);
    sViewsWithIds.put(R.id.enableWebViewUrlTraceWindow, 10);
    sViewsWithIds.put(R.id.enableWebViewLoadUnknownSchemeToExternal, 11);
    sViewsWithIds.put(R.id.enableWebViewTouchCrossHair, 12);
  }

  private final androidx.core.widget.NestedScrollView mboundView0;

  private long mDirtyFlags = -1L;
  public DebugSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots is the root plus the twelve mapped ids, so adding a view means updating this count
    // and the table together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields, onFieldChange never sees a known id. The casts follow the superclass
    // parameter order, not the slot order: for example, the first argument is slot 11, not slot 1.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that later lookups of the root return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is accepted and nothing is stored, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
