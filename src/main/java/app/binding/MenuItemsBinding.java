/*
 * Binds a popup menu of four clickable text rows, separated by three dividers, to a
 * MenuActionListener. The constructor creates one PositionClickListener per row, each with a
 * source id that matches a case in _internalCallbackOnClick, and the first binding pass, started
 * by invalidateAll's bit 0x2, attaches them to the rows. The switch then calls the matching
 * onMenuNClick on whatever listener is current. setListener only stores the listener and marks bit
 * 0x1, which never re-attaches the click handlers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import menu.MenuActionListener;
import my.lorlelin.app.R;

public class MenuItemsBinding extends MenuPopBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the dividers get ids here, at slots 5 to 7; the root and the four rows fill slots 0 to 4,
   * and the constructor clears their tags afterwards.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_divider1, 5);
    sViewsWithIds.put(R.id.menu_divider2, 6);
    sViewsWithIds.put(R.id.menu_divider3, 7);
  }

  private final LinearLayout mboundView0;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public MenuItemsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MenuItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    this.extraText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 3);
    mCallback2 = new PositionClickListener(this, 4);
    mCallback3 = new PositionClickListener(this, 1);
    mCallback4 = new PositionClickListener(this, 2);
    // Runs after the listeners are built, so the first binding pass has them ready to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 21 is the only variable accepted; any other id leaves the listener unchanged and returns
    // false.
    if (21 == variableId) {
      setListener((MenuActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(MenuActionListener Listener) {
    // The listener is read at click time, so storing it is enough; bit 0x1 on its own never enters
    // the 0x2 branch of executeBindings.
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation attaches the click handlers; they are final and never change, so
    // passes caused by setListener skip this.
    if ((dirtyFlags & 0x2L) != 0) {
        this.titleText.setOnClickListener(mCallback3);
        this.subtitleText.setOnClickListener(mCallback4);
        this.priceText.setOnClickListener(mCallback1);
        this.extraText.setOnClickListener(mCallback2);
    }
  }

    /**
     * Each case reads the listener when the click happens, so a listener set or cleared later takes
     * effect at once. A null listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                MenuActionListener listener1 = this.listener;
                if (listener1 != null) {
                    listener1.onMenu3Click();
                }
                break;
            }
            case 1: {
                MenuActionListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onMenu1Click();
                }
                break;
            }
            case 4: {
                MenuActionListener listener3 = this.listener;
                if (listener3 != null) {
                    listener3.onMenu4Click();
                }
                break;
            }
            case 2: {
                MenuActionListener listener4 = this.listener;
                if (listener4 != null) {
                    listener4.onMenu2Click();
                }
                break;
            }
        }
    }
}
