/*
 * Pushes the view model's observable qrPaymentInfo string into a payment screen. It sets one
 * button's visibility, renders the string as two barcode images and passes it to a text helper,
 * while an included toolbar layout runs as a child binding. setViewModel, or a change to
 * qrPaymentInfo, sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits, reads the string once and writes all four views. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach stateHolder, so parent
 * and child refresh together.
 */
package app.binding;

import my.lorlelin.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayMerchantBinding extends PayMerchantFragmentBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    // Slot 0, the root, contains the widget_toolbar include, whose binding lands in slot 7. The 19
    // slots match the count passed to mapBindings, and slots 1 to 5, which have no id here, are
    // located through their binding tags.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    includes.setIncludes(0, 
      new String[] {"widget_toolbar"},
      new int[] {7},
      new int[] {my.lorlelin.app.R.layout.widget_toolbar});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(my.lorlelin.app.R.id.progressbar, 6);
    viewsWithIds.put(my.lorlelin.app.R.id.separator, 8);
    viewsWithIds.put(my.lorlelin.app.R.id.cardview, 9);
    viewsWithIds.put(R.id.content, 10);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_header, 11);
    viewsWithIds.put(my.lorlelin.app.R.id.floating_button, 12);
    viewsWithIds.put(my.lorlelin.app.R.id.btn_payment_qr, 13);
    viewsWithIds.put(my.lorlelin.app.R.id.iv_payment_qr, 14);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_payment_qr, 15);
    viewsWithIds.put(my.lorlelin.app.R.id.btn_scan_pay, 16);
    viewsWithIds.put(my.lorlelin.app.R.id.iv_scan_pay, 17);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_scan_pay, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  public PayMerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
  }
  private PayMerchantBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of locally observed objects, matching localFieldId 0 (qrPaymentInfo) and
    // 1 (the toolbar binding) in onFieldChange.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (android.widget.Button) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.cardview.widget.CardView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[17]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[8]
      , (app.binding.WidgetToolbarBinding) bindings[7]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[18]
      );
    this.payButton.setTag(null);
    this.logoImage.setTag(null);
    this.cardImage.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.bottomLayout.setTag(null);
    setContainedBinding(this.stateHolder);
    this.totalText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. It lies inside the 0xd mask, so a full rebind recomputes
        // every value, and the child toolbar is invalidated as well.
        mDirtyFlags = 0x8L;
    }
    stateHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts too, so the screen is not reported settled while its
    // child still has to rebind.
    if (stateHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner, so both bindings share one lifecycle.
    stateHolder.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 48 is handled, the same id that setViewModel announces through
    // notifyPropertyChanged. Any other id returns false.
    if (48 == variableId) {
      setViewModel((com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks the view model as replaced, and on its own it passes the 0xd check in
      // executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMerchantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMerchantName(androidx.databinding.ObservableField<java.lang.String> ViewModelQrPaymentInfo, int fieldId) {
    // Only field id 0 marks the flag. For any other id, the change is ignored and false is
    // returned.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
    // Sets bit 0x2, which lies outside the 0xd mask, so a toolbar change alone only reaches
    // executeBindingsOn(stateHolder) at the end of the rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and then cleared under the lock, so a bit set by another call after
      // this point survives for the next rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelQrPaymentInfo = null;
    com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel viewModel = this.viewModel;
    int viewModelQrPaymentInfoBtnScan = 0;
    java.lang.String viewModelQrPaymentInfoGet = null;

    // 0xd is 0x1 | 0x4 | 0x8: a new qrPaymentInfo value, a new view model, or invalidateAll.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.qrPaymentInfo
          viewModelQrPaymentInfo = viewModel.qrPaymentInfo;
        }
        // Re-registering slot 0 moves the listener to the current observable, or drops it when the
        // view model is null, so a set on a previous observable no longer marks this binding
        // dirty.
        updateRegistration(0, viewModelQrPaymentInfo);


        if (viewModelQrPaymentInfo != null) {
          // read viewModel.qrPaymentInfo.get()
          viewModelQrPaymentInfoGet = viewModelQrPaymentInfo.get();
        }


        // read TextUtils.isEmpty(viewModel.qrPaymentInfo.get())
        boolean viewModelQrPaymentInfoGetEmpty = android.text.TextUtils.isEmpty(viewModelQrPaymentInfoGet);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelQrPaymentInfoGetEmpty) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // the button is only shown while there is no QR payment info
        viewModelQrPaymentInfoBtnScan = ((viewModelQrPaymentInfoGetEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: with viewModel null, or qrPaymentInfo holding "", payButton becomes VISIBLE; with
    // "ABC" it becomes GONE.
    if ((dirtyFlags & 0xdL) != 0) {

      this.payButton.setVisibility(viewModelQrPaymentInfoBtnScan);
      // The same string is rendered twice, as a CODE_128 barcode into logoImage and as a QR code
      // into cardImage. null is passed straight through when there is no value.
      com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel.refreshQrCodeImageView(this.logoImage, viewModelQrPaymentInfoGet, com.google.zxing.BarcodeFormat.CODE_128);
      com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel.refreshQrCodeImageView(this.cardImage, viewModelQrPaymentInfoGet, com.google.zxing.BarcodeFormat.QR_CODE);
      com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel.refreshQrCodeTextView(this.totalText, viewModelQrPaymentInfoGet);
    }
    // Runs on every rebind after this binding's own writes, including a rebind triggered only by
    // the toolbar's 0x2 bit.
    androidx.databinding.ViewDataBinding.executeBindingsOn(stateHolder);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.qrPaymentInfo
        flag 1 (0x2L): stateHolder
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !TextUtils.isEmpty(viewModel.qrPaymentInfo.get())
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.qrPaymentInfo.get())
      flag mapping end*/
}
