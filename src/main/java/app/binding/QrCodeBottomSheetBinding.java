/*
 * Binds an amount sheet to its view model: a currency text beside the amount field and a confirm
 * button whose clicks go to the model's generateQRCodeClick. The model is observed as local field
 * 0, so setting it or a whole-object change on it sets bit 0x1 and requests a rebind. Only
 * invalidateAll sets bit 0x2. A single click listener instance is cached and pointed at the
 * current model on each bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeBottomSheetViewModel;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class QrCodeBottomSheetBinding extends QrAmountSheetBinding {
  /**
   * No includes; the two edit fields are located by id at indexes 3 and 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @NonNull
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qr_code_amount_met, 3);
    sViewsWithIds.put(R.id.qr_code_note_met, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  // listeners
  @Nullable
  private CopyClickListener mBsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener;

  // androidx.databinding.ViewDataBinding methods
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String bsdVModelCurrency = null;
    QRCodeBottomSheetViewModel bsdVModel = this.bsdVModel;
    QrCodeBottomSheetBinding.CopyClickListener bsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers the model bit and the full-invalidate bit, so either one refreshes both the
    // currency and the listener.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the local listener stays null, so the button's click listener is
        // removed and the currency text is cleared.
        if (bsdVModel != null) {
          // read bsdVModel.currency
          bsdVModelCurrency = bsdVModel.getCurrency();
          // read bsdVModel::generateQRCodeClick, reusing the cached listener
          if (mBsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener == null) {
            mBsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener = new QrCodeBottomSheetBinding.CopyClickListener();
          }
          bsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener = mBsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener.setValue(bsdVModel);
        }

    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, bsdVModelCurrency);
      this.confirmButton.setOnClickListener(bsdVModelGenerateQRCodeClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  public void setBsdVModel(@Nullable QRCodeBottomSheetViewModel BsdVModel) {
    // Starts observing the new model as local field 0 in place of the old one, so its
    // notifications reach onFieldChange.
    updateRegistration(0, BsdVModel);
    this.bsdVModel = BsdVModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the only variable id setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setBsdVModel((QRCodeBottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBsdVModel((QRCodeBottomSheetViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBsdVModel(QRCodeBottomSheetViewModel BsdVModel, int fieldId) {
    // Only field id 0, meaning all properties changed, sets the model bit; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public QrCodeBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QrCodeBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the view model.
    super(bindingComponent, root, 1
        , (MaterialEditText) bindings[3]
        , (Button) bindings[2]
        , (MaterialEditText) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Listener Stub Implementations
  public static class CopyClickListener implements View.OnClickListener{
    /**
     * The model that clicks are forwarded to, replaced on each bind.
     */
    private QRCodeBottomSheetViewModel value;
    public CopyClickListener setValue(QRCodeBottomSheetViewModel value) {
      this.value = value;
      // Returning null for a null model gives the caller a null listener to set, instead of one
      // with no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      // The clicked view is passed straight through to the model's handler.
      this.value.generateQRCodeClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bsdVModel
      flag 1 (0x2L): null
    flag mapping end*/
}
