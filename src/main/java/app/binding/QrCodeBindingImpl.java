/*
 * Lays out a QR code screen whose arrangement depends on the model's qrCodeType. Type 101 shows
 * the header, amount text, overlay and subtitle and hides the name and title, and any other type
 * does the reverse. The model is observed as local field 0 and the included toolbar as field 1.
 * executeBindings reads the name, type, amount string and note once, derives every visibility from
 * two booleans, applies them, and then binds the toolbar.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;
import id.QrCodeModel;

public class QrCodeBindingImpl extends QrCodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @NonNull
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots cover indexes 0 to 15; the toolbar is included inside the view at index 1 and
    // placed at index 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1
            , new String[] {"widget_toolbar"}
            , new int[] {10}
            , new int[] {R.layout.widget_toolbar});
    // Views with ids but no expressions fill indexes 11 to 15.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qr_code_ll, 11);
    sViewsWithIds.put(R.id.qrCodeQrIv, 12);
    sViewsWithIds.put(R.id.img_vw_save_to_device, 13);
    sViewsWithIds.put(R.id.qr_code_amount_tv, 14);
    sViewsWithIds.put(R.id.qr_code_center_view, 15);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView6;

  // androidx.databinding.ViewDataBinding methods
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work also counts, so waiting on this binding covers the include.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the full-invalidate bit. Because executeBindings tests mask 0x5, it forces
      // every text and visibility to be recomputed.
      mDirtyFlags = 0x4L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QrCodeModel mainVModel = this.mainVModel;

    int mainVModelQrCodeType = 0;
    int mainVModelQrCodeTypeViewVISIBLEViewGONE = 0;
    int mainVModelQrCodeTypeViewGONEViewVISIBLE = 0;
    int mainVModelQrCodeTypeViewVISIBLEViewINVISIBLE = 0;
    int mainVModelAmountNoteEmptyViewGONEViewVISIBLE = 0;
    String mainVModelSpecifyAmountStr = null;
    String mainVModelAmountNote = null;
    String mainVModelName = null;
    boolean mainVModelQrCodeTypeIsSpecificAmount = false;
    boolean mainVModelAmountNoteEmpty = false;

    // Mask 0x5 is the model bit plus the full-invalidate bit. A toolbar-only change (0x2) skips
    // this block and just reruns the toolbar bindings.
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null model every read is skipped: the type stays 0, so the non-101 arrangement
        // shows, and the null note counts as empty, which hides the detail text.
        if (mainVModel != null) {
          // read mainVModel.name
          mainVModelName = mainVModel.getName();
          // read mainVModel.qrCodeType
          mainVModelQrCodeType = mainVModel.getQrCodeType();
          // read mainVModel.specifyAmountStr
          mainVModelSpecifyAmountStr = mainVModel.getSpecifyAmountStr();
          // read mainVModel.amountNote
          mainVModelAmountNote = mainVModel.getAmountNote();
        }

        // read mainVModel.qrCodeType == 101
        mainVModelQrCodeTypeIsSpecificAmount = (mainVModelQrCodeType) == (101);
        // read TextUtils.isEmpty(mainVModel.amountNote)
        mainVModelAmountNoteEmpty = TextUtils.isEmpty(mainVModelAmountNote);
      // These bits are ORed only into the local copy: 0x150 marks the type-101 branch and 0xa8 the
      // other branch, and mDirtyFlags itself is unchanged.
      if((dirtyFlags & 0x5L) != 0) {
        if(mainVModelQrCodeTypeIsSpecificAmount) {
            dirtyFlags |= 0x150L;
        }
        else {
            dirtyFlags |= 0xa8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        // 0x400 records an empty note and 0x200 a non-empty one, again only in the local copy.
        if(mainVModelAmountNoteEmpty) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

        // read mainVModel.qrCodeType == 101 ? View.VISIBLE : View.GONE
        mainVModelQrCodeTypeViewVISIBLEViewGONE = ((mainVModelQrCodeTypeIsSpecificAmount) ? (View.VISIBLE) : (View.GONE));
        // read mainVModel.qrCodeType == 101 ? View.GONE : View.VISIBLE
        mainVModelQrCodeTypeViewGONEViewVISIBLE = ((mainVModelQrCodeTypeIsSpecificAmount) ? (View.GONE) : (View.VISIBLE));
        // read mainVModel.qrCodeType == 101 ? View.VISIBLE : View.INVISIBLE
        mainVModelQrCodeTypeViewVISIBLEViewINVISIBLE = ((mainVModelQrCodeTypeIsSpecificAmount) ? (View.VISIBLE) : (View.INVISIBLE));
        // read TextUtils.isEmpty(mainVModel.amountNote) ? View.GONE : View.VISIBLE
        mainVModelAmountNoteEmptyViewGONEViewVISIBLE = ((mainVModelAmountNoteEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // For example, type 101 with an empty note makes info, header, amount, overlay and subtitle
    // VISIBLE, name and title GONE, and detail GONE. Any other type with the note "x" makes info
    // INVISIBLE (it keeps its space), makes header, amount, overlay and subtitle GONE, and makes
    // name, title and detail VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
      this.infoLayout.setVisibility(mainVModelQrCodeTypeViewVISIBLEViewINVISIBLE);
      this.headerLayout.setVisibility(mainVModelQrCodeTypeViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.amountText, mainVModelSpecifyAmountStr);
      this.amountText.setVisibility(mainVModelQrCodeTypeViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.mboundView6, mainVModelName);
      this.mboundView6.setVisibility(mainVModelQrCodeTypeViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.detailText, mainVModelAmountNote);
      this.detailText.setVisibility(mainVModelAmountNoteEmptyViewGONEViewVISIBLE);
      this.overlayView.setVisibility(mainVModelQrCodeTypeViewVISIBLEViewGONE);
      this.titleText.setVisibility(mainVModelQrCodeTypeViewGONEViewVISIBLE);
      this.subtitleText.setVisibility(mainVModelQrCodeTypeViewVISIBLEViewGONE);
    }
    // The toolbar is bound on every pass, after this binding's own views, whichever bits were set.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (22 == variableId) {
      setMainVModel((QrCodeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainVModel(@Nullable QrCodeModel MainVModel) {
    // Observes the new model under local id 0 and drops any earlier one, so the model's change
    // notifications reach onFieldChange.
    updateRegistration(0, MainVModel);
    this.mainVModel = MainVModel;
     synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 22 is the id setVariable routes to this setter.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public QrCodeBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }
  private QrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 as the count of observed local fields, for the model and the toolbar.
    super(bindingComponent, root, 2
            , (View) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[12]
            , (ToolbarBinding) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
    this.infoLayout.setTag(null);
    this.bottomLayout.setTag(null);
    this.amountText.setTag(null);
    this.headerLayout.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.detailText.setTag(null);
    this.overlayView.setTag(null);
    // Links the toolbar so that rebinds it requests are routed through this binding.
    setContainedBinding(
    toolbarInclude);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainVModel((QrCodeModel) object, fieldId);
      case 1 :
        return onChangeToolbarVModel((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainVModel(QrCodeModel MainVModel, int fieldId) {
    // Only field id 0, the all-properties id, marks the model dirty; single-property notifications
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarVModel(ToolbarBinding ToolbarVModel, int fieldId) {
    // Bit 0x2 is outside mask 0x5, so a toolbar change redraws none of this binding's own views.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mainVModel
      flag 1 (0x2L): toolbarVModel
      flag 2 (0x4L): null
    flag mapping end*/
}
