/*
 * Concrete binding for the guest login bottom sheet. It builds two PositionClickListener callbacks
 * that report back into this class, which forwards each click to whatever GuestBottomSheetListener
 * is stored at that moment. The buttons get their click listeners only during a full rebind, which
 * the constructor triggers through invalidateAll. setListener stores the listener and sets bit 0x1
 * without reattaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import guestlogin.GuestBottomSheetListener;
import app.listener.PositionClickListener;

import my.lorlelin.app.R;

public class GuestBottomSheetBinding extends BottomSheetGuestLoginBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the title needs an id lookup. Slots 0 to 2 (the content layout and both buttons) are
    // still cast in the constructor, so mapBindings fills them from the layout.
    sViewsWithIds.put(R.id.title_bottom_sheet_guest, 3);
  }

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  public GuestBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
    // There are 4 slots: the root content layout, the positive button, the negative button and the
    // title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GuestBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means there are no observed fields, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (Button) bindings[2],
        (Button) bindings[1],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[3]);
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Id 1 is the positive button (sign up) and id 2 the negative button (login). These ids must
    // stay aligned with _internalCallbackOnClick and executeBindings().
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The listener is read at click time, so a missing listener is skipped and a replacement needs no
    // rebind.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        GuestBottomSheetListener listener = this.listener;

        if (listener != null) {

          listener.onGuestSignUpClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        GuestBottomSheetListener listener = this.listener;

        if (listener != null) {

          listener.onGuestLoginClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and the only bit executeBindings() checks.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Worked example: after setListener alone the flags are 0x1, and 0x1 & 0x2 = 0, so nothing is
    // attached here.
    if ((dirtyFlags & 0x2L) != 0) {

      this.negativeButton.setOnClickListener(mCallback2);
      this.positiveButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public void setListener(GuestBottomSheetListener Listener) {
    this.listener = Listener;
    synchronized (this) {
      // OR-ing keeps a pending 0x2, so a full rebind already scheduled still attaches both
      // buttons.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 21 is the only variable accepted. Any other id returns false.
    if (21 == variableId) {
      setListener((GuestBottomSheetListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
