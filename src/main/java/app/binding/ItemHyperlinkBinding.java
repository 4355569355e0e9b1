/*
 * Shows one transaction detail row, either a label with a value or a single centred hyperlink,
 * from a TransactionDetailRow given through setItem or setVariable. Setting the item marks bit 0x1
 * and invalidateAll marks 0x2; executeBindings takes and clears the flags under the lock and, when
 * either bit is set, recomputes text, visibility, alignment and click handling from the current
 * item. One HyperlinkClickListener is kept per binding and repointed at each new item instead of
 * being recreated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import deals.transaction.TransactionDetailRow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewadapter.ViewAdapter;

public class ItemHyperlinkBinding extends TxnDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  /**
   * Created on first need and reused across rebinds; setValue repoints it at the current item.
   */
  private HyperlinkClickListener hyperlinkClickListenerForItem;

  public ItemHyperlinkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHyperlinkBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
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
    // Id 15 is the only variable accepted; any other id leaves the item unchanged and returns
    // false.
    if (15 == variableId) {
      setItem((TransactionDetailRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(TransactionDetailRow Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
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
    TransactionDetailRow item = this.item;
    // Bits 0x1 (item set) and 0x2 (invalidateAll) are the only ones set from outside; the larger
    // bits below are added locally to choose which values get read.
    long itemDirtyFlags = dirtyFlags & 0x3L;
    String displayText = null;
    boolean hyperLink = false;
    String labelString;
    HyperlinkClickListener hyperlinkListener;
    int spaceHolderVisibility;
    int valueAlignment;
    int titleVisibility;

    if (itemDirtyFlags != 0) {
        boolean lastItem;
        if (item != null) {
            lastItem = item.isLastItem();
            hyperLink = item.isHyperLink();
            labelString = item.getLabel();
            HyperlinkClickListener listener = hyperlinkClickListenerForItem;
            if (listener == null) {
                listener = new HyperlinkClickListener();
                hyperlinkClickListenerForItem = listener;
            }
            // item is non-null on this path, so setValue returns the same listener instance, which
            // is later attached to subtitleText.
            hyperlinkListener = listener.setValue(item);
        }
        else {
            labelString = null;
            hyperlinkListener = null;
            lastItem = false;
        }
        if (itemDirtyFlags != 0) {
            if (lastItem) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (hyperLink) {
                    // A hyperlink row adds 0x2a0, which lacks bit 0x40, while a plain row adds
                    // 0x150, which includes it: 0x150 & 0x40 is 0x40, so only plain rows reach
                    // item.getValue() below.
                    dirtyFlags |= 0x2a0L;
            }
            else {
                    dirtyFlags |= 0x150L;
            }
        }
        // A last row hides the divider with INVISIBLE, which keeps its space, rather than GONE.
        spaceHolderVisibility = lastItem ? View.INVISIBLE : View.VISIBLE;
        // For a hyperlink row the label moves into subtitleText and titleText is removed; for a
        // plain row the label stays in titleText and subtitleText shows the value aligned to the
        // end.
        titleVisibility = hyperLink ? View.GONE : View.VISIBLE;
        valueAlignment = hyperLink ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_END;
    }
    else {
        labelString = null;
        hyperlinkListener = null;
        titleVisibility = 0;
        spaceHolderVisibility = 0;
        valueAlignment = 0;
    }
    // the value is only read for rows that are not hyperlinks
    String valueString = (dirtyFlags & 0x40L) != 0 && item != null ? item.getValue() : null;
    if ((dirtyFlags & 0x3L) != 0) {
        displayText = hyperLink ? labelString : valueString;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, labelString);
        this.titleText.setVisibility(titleVisibility);
        TransactionDetailRow.setTextAttributes(this.subtitleText, hyperLink, displayText);
        ViewAdapter.setOnClick(this.subtitleText, hyperlinkListener, hyperLink);
        this.divider.setVisibility(spaceHolderVisibility);
        // setTextAlignment exists only from API 17, so on older builds the layout's own alignment
        // stays.
        if(getBuildSdkInt() >= 17) { this.subtitleText.setTextAlignment(valueAlignment); }
    }
  }

    /**
     * Forwards each click to the row it was last given; setValue returns null for a null row, so
     * in that case no listener is attached at all.
     */
    public static class HyperlinkClickListener implements View.OnClickListener {
        private TransactionDetailRow value;
        @Override
        public void onClick(View arg0) {
            this.value.onHyperlinkClick(arg0);
        }
        public HyperlinkClickListener setValue(TransactionDetailRow value) {
            this.value= value;
            return  (value== null ? null: this);
        }
    }
}
