/*
 * Turns a transfer outcome into screen state. One boolean, whether the transfer failed, picks the
 * title text, the status icon and which of two groups of views is visible. Fields of the view
 * model's transfer response fill texts and buttons through static helpers on
 * TransferMoneyStatusViewModel. setViewModel and invalidateAll each set one bit and request a
 * rebind; executeBindings then snapshots and clears the flags, reads the view model once, derives
 * every value and writes all views in one block. With a null view model the defaults apply, so the
 * success layout shows and null response data reaches the helpers.
 */
package app.binding;

import my.lorlelin.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel;

/**
 * Shows the outcome of a money transfer from TransferMoneyStatusViewModel. Nothing on the view model is
 * observed, so new values appear only after setViewModel or invalidateAll.
 */
public class TransferResultBinding extends TransferMoneyStatusFragmentBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Slot indexes for the views found by id, 20 to 27. Slots 1 to 19 carry no id here and are found
   * through binding tags, and slot 0 is the ScrollView root, giving 28 slots.
   */
  private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.content, 20);
    viewsWithIds.put(my.lorlelin.app.R.id.toolbar, 21);
    viewsWithIds.put(my.lorlelin.app.R.id.main_content, 22);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_transfer_amount_title, 23);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_passcode_title, 24);
    viewsWithIds.put(my.lorlelin.app.R.id.tv_date_title, 25);
    viewsWithIds.put(my.lorlelin.app.R.id.tvShareLinkCopy, 26);
    viewsWithIds.put(my.lorlelin.app.R.id.btnOk, 27);
  }
  // views
  @NonNull
  private final android.widget.ScrollView scrollRoot;
  /**
   * These private views are only written by executeBindings, and the constructor clears the
   * binding tag of each one.
   */
  @NonNull
  private final android.widget.ImageView statusIcon;
  @NonNull
  private final android.widget.RelativeLayout amountRow;
  @NonNull
  private final android.widget.FrameLayout successIconFrame;
  @NonNull
  private final android.widget.FrameLayout failureIconFrame;
  @NonNull
  private final android.widget.TextView titleText2;
  @NonNull
  private final android.widget.TextView messageText;
  @NonNull
  private final android.view.View divider2;
  @NonNull
  private final android.widget.RelativeLayout dateRow;
  @NonNull
  private final android.widget.RelativeLayout typeRow;

  /**
   * The public constructor builds the 28-slot array with mapBindings; the private one casts each
   * slot to its view type.
   */
  public TransferResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
  }
  private TransferResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local observables are registered, which matches onFieldChange returning false
    // for every input.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[18]
      , (android.widget.Button) bindings[27]
      , (android.widget.Button) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (android.view.View) bindings[7]
      , (android.view.View) bindings[10]
      , (androidx.cardview.widget.CardView) bindings[22]
      , (androidx.cardview.widget.CardView) bindings[14]
      , (android.widget.TextView) bindings[13]
      , (android.view.View) bindings[21]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[23]
      );
    // Tags are cleared on every view that executeBindings writes, including those held by the
    // superclass, once mapBindings has located them.
    this.primaryButton.setTag(null);
    this.cancelButton.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerBottom.setTag(null);
    this.scrollRoot = (android.widget.ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.statusIcon = (android.widget.ImageView) bindings[1];
    this.statusIcon.setTag(null);
    this.amountRow = (android.widget.RelativeLayout) bindings[11];
    this.amountRow.setTag(null);
    this.successIconFrame = (android.widget.FrameLayout) bindings[16];
    this.successIconFrame.setTag(null);
    this.failureIconFrame = (android.widget.FrameLayout) bindings[19];
    this.failureIconFrame.setTag(null);
    this.titleText2 = (android.widget.TextView) bindings[2];
    this.titleText2.setTag(null);
    this.messageText = (android.widget.TextView) bindings[3];
    this.messageText.setTag(null);
    this.divider2 = (android.view.View) bindings[4];
    this.divider2.setTag(null);
    this.dateRow = (android.widget.RelativeLayout) bindings[5];
    this.dateRow.setTag(null);
    this.typeRow = (android.widget.RelativeLayout) bindings[8];
    this.typeRow.setTag(null);
    this.detailsCard.setTag(null);
    this.titleText.setTag(null);
    this.statusText.setTag(null);
    this.feeText.setTag(null);
    this.dateText.setTag(null);
    this.referenceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. Together with 0x1 from setViewModel, it forms the 0x3
        // mask that gates the whole rebind.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 48 is the only one accepted, and setViewModel passes the same id to
    // notifyPropertyChanged. Other ids return false with nothing stored.
    if (48 == variableId) {
      setViewModel((TransferMoneyStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TransferMoneyStatusViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a new view model. On its own it satisfies the 0x3 checks, so every view is
      // rewritten on the next rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a setViewModel that arrives mid-rebind
      // leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stand when viewModel is null: not failed, no response, an amount of 0, and
    // null strings that TextUtils.isEmpty treats as empty.
    java.lang.String viewModelTransferRequestUrl = null;
    com.obbeza.presto.deals.bean.TransferMoneyResponse viewModelTransferMoneyResponse = null;
    boolean viewModelIsTransferFailed = false;
    TransferMoneyStatusViewModel viewModel = this.viewModel;
    java.lang.String transferMoneyResponseTransferAmountSource = null;
    java.lang.String transferMoneyResponseTransferRequestMessage = null;
    int transferMoneyResponseTotalTransferAmount = 0;
    boolean viewModelIsTransferFailedNot = false;
    boolean viewModelTransferRequestUrlEmpty = false;
    boolean transferRequestMessageEmpty = false;
    int viewModelIsTransferFailedViewVISIBLEViewGONE = 0;
    int viewModelIsTransferFailedViewGONEViewVISIBLE = 0;
    int viewModelIsTransferFailedNotViewVISIBLEViewGONE = 0;
    int viewModelTransferRequestUrlEmptyViewGONEViewVISIBLE = 0;
    int transferRequestMessageEmptyViewGONEViewVISIBLE = 0;
    java.lang.String statusTitle = null;
    android.graphics.drawable.Drawable statusIconDrawable = null;

    // 0x3 covers both bits that setViewModel and invalidateAll set, so any pending rebind
    // recomputes every value below.
    if ((dirtyFlags & 0x3L) != 0) {



        // The response and the failed flag are each read once, so every view in this pass is built
        // from the same pair of values.
        if (viewModel != null) {
          // read viewModel.transferMoneyResponse
          viewModelTransferMoneyResponse = viewModel.getTransferMoneyResponse();
          // read viewModel.isTransferFailed()
          viewModelIsTransferFailed = viewModel.isTransferFailed();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsTransferFailed) {
              dirtyFlags |= 0x8L;
              dirtyFlags |= 0x80L;
              dirtyFlags |= 0x800L;
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x4L;
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x400L;
              dirtyFlags |= 0x1000L;
          }
        }


        // A null response leaves the URL, source and message null and the total amount 0, and
        // those defaults flow into the helpers below.
        if (viewModelTransferMoneyResponse != null) {
          // read viewModel.transferMoneyResponse.getTransferRequestUrl()
          viewModelTransferRequestUrl = viewModelTransferMoneyResponse.getTransferRequestUrl();
          // read viewModel.transferMoneyResponse.getTransferAmountSource()
          transferMoneyResponseTransferAmountSource = viewModelTransferMoneyResponse.getTransferAmountSource();
          // read viewModel.transferMoneyResponse.getTransferRequestMessage()
          transferMoneyResponseTransferRequestMessage = viewModelTransferMoneyResponse.getTransferRequestMessage();
          // read viewModel.transferMoneyResponse.getTotalTransferAmount()
          transferMoneyResponseTotalTransferAmount = viewModelTransferMoneyResponse.getTotalTransferAmount();
        }


        // read viewModel.isTransferFailed() ? View.VISIBLE : View.GONE
        viewModelIsTransferFailedViewVISIBLEViewGONE = ((viewModelIsTransferFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read !viewModel.isTransferFailed()
        viewModelIsTransferFailedNot = !viewModelIsTransferFailed;
        // read viewModel.isTransferFailed() ? View.GONE : View.VISIBLE
        viewModelIsTransferFailedViewGONEViewVISIBLE = ((viewModelIsTransferFailed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read viewModel.isTransferFailed() ? R.string.transfer_status_failed_title : R.string.transfer_status_success_title
        statusTitle = this.titleText2.getResources().getString(((viewModelIsTransferFailed) ? (my.lorlelin.app.R.string.transfer_status_failed_title) : (my.lorlelin.app.R.string.transfer_status_success_title)));
        // failed and success status icons
        statusIconDrawable = ((viewModelIsTransferFailed) ? (AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_transfer_status_failed)) : (AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_transfer_status_success)));
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsTransferFailedNot) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }
        // read TextUtils.isEmpty(viewModel.transferMoneyResponse.getTransferRequestUrl())
        viewModelTransferRequestUrlEmpty = android.text.TextUtils.isEmpty(viewModelTransferRequestUrl);
        // read TextUtils.isEmpty(viewModel.transferMoneyResponse.getTransferRequestMessage())
        transferRequestMessageEmpty = android.text.TextUtils.isEmpty(transferMoneyResponseTransferRequestMessage);
        // read !viewModel.isTransferFailed() ? View.VISIBLE : View.GONE
        viewModelIsTransferFailedNotViewVISIBLEViewGONE = ((viewModelIsTransferFailedNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelTransferRequestUrlEmpty) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(transferRequestMessageEmpty) {
              dirtyFlags |= 0x8000L;
          }
          else {
              dirtyFlags |= 0x4000L;
          }
        }
        // read viewModelTransferRequestUrlEmpty ? View.GONE : View.VISIBLE
        viewModelTransferRequestUrlEmptyViewGONEViewVISIBLE = ((viewModelTransferRequestUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read transferRequestMessageEmpty ? View.GONE : View.VISIBLE
        transferRequestMessageEmptyViewGONEViewVISIBLE = ((transferRequestMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Visibility splits on the failed flag. When failed, failureIconFrame and divider2 show, and
    // dividerTop, dividerBottom, amountRow, dateRow and typeRow are GONE. When not failed it is
    // the reverse, with successIconFrame shown.
    if ((dirtyFlags & 0x3L) != 0) {

      // The request URL drives three views: primaryButton's background through the helper,
      // cancelButton's visibility, and dateText's text.
      TransferMoneyStatusViewModel.setButtonBackground(this.primaryButton, viewModelTransferRequestUrl);
      // Example: a URL of null or "" gives GONE, so cancelButton hides; a non-empty URL shows it.
      this.cancelButton.setVisibility(viewModelTransferRequestUrlEmptyViewGONEViewVISIBLE);
      this.dividerTop.setVisibility(viewModelIsTransferFailedViewGONEViewVISIBLE);
      this.dividerBottom.setVisibility(viewModelIsTransferFailedViewGONEViewVISIBLE);
      // statusIconDrawable was loaded with statusIcon's own context earlier in this same rebind.
      ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
      this.amountRow.setVisibility(viewModelIsTransferFailedViewGONEViewVISIBLE);
      this.successIconFrame.setVisibility(viewModelIsTransferFailedNotViewVISIBLEViewGONE);
      this.failureIconFrame.setVisibility(viewModelIsTransferFailedViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.titleText2, statusTitle);
      // The message helper receives both the whole response, possibly null, and the failed flag,
      // unlike the row helpers, which each get a single value.
      TransferMoneyStatusViewModel.setStatusMessage(this.messageText, viewModelTransferMoneyResponse, viewModelIsTransferFailed);
      this.divider2.setVisibility(viewModelIsTransferFailedViewVISIBLEViewGONE);
      this.dateRow.setVisibility(viewModelIsTransferFailedViewGONEViewVISIBLE);
      this.typeRow.setVisibility(viewModelIsTransferFailedViewGONEViewVISIBLE);
      // Example: a request message of null or "" hides both detailsCard and titleText; any
      // non-empty message shows them.
      this.detailsCard.setVisibility(transferRequestMessageEmptyViewGONEViewVISIBLE);
      this.titleText.setVisibility(transferRequestMessageEmptyViewGONEViewVISIBLE);
      // statusText is filled by a helper from the whole response, and feeText from the response's
      // amount source alone.
      TransferMoneyStatusViewModel.setTransactionDate(this.statusText, viewModelTransferMoneyResponse);
      TransferMoneyStatusViewModel.setTransactionType(this.feeText, transferMoneyResponseTransferAmountSource);
      TextViewBindingAdapter.setText(this.dateText, viewModelTransferRequestUrl);
      // referenceText receives the int total, which stays 0 when there is no response or no view
      // model.
      TransferMoneyStatusViewModel.setTransferMethodBalance(this.referenceText, transferMoneyResponseTotalTransferAmount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
