/*
 * Implements the payment-method row binding, keeping dirty bits under the object's lock. setModel
 * and invalidateAll set bits and request a rebind. executeBindings then copies and clears the
 * bits, reads the UIPaymentMethod, and sets the left icon, the right icon's visibility, the row's
 * clickability and the label text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodViews;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

public class PaymentMethodItemBindingImpl extends AbstractPaymentMethodBinding {
  /**
   * Bit 0x1 marks a model change and bit 0x2 a full invalidation; executeBindings() rebinds when either is set.
   * The value starts with every bit set, and the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps a view id to its slot in the bindings array for views found by id rather than by binding
   * tag.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  private final ConstraintLayout rootLayout;

  static {
    viewIdMap.put(R.id.divider, 4);
  }

  /**
   * Collects the views into a five-slot array and hands it to the private constructor, which casts
   * each slot to its view type.
   */
  public PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    // Uses the same lock that setModel and executeBindings() use for the flags.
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
      // Assigns rather than ORs, which drops a pending 0x1. That is harmless because 0x2 alone
      // makes executeBindings() re-evaluate every expression.
      mDirtyFlags = 2L;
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
    // Defaults used when the model is null: the right icon becomes GONE and the row stays
    // clickable, because a non-credits method counts as available.
    int selectedIconVisibility = 0;
    boolean modelIsCreditsMethodInt0 = false;
    boolean modelIsSelected = false;
    boolean modelIsBalanceAvailable = false;
    com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.isCreditsMethod()
          modelIsCreditsMethodInt0 = model.isCreditsMethod();
          // read model.isSelected()
          modelIsSelected = model.isSelected();
        }
      // 0x8 records the credits branch and gates the balance read below; 0x4 marks the other
      // branch.
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelIsCreditsMethodInt0) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        if ((dirtyFlags & 0x3L) != 0) {
          if (modelIsSelected) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
      selectedIconVisibility = modelIsSelected ? View.VISIBLE : View.GONE;
    }
    // Example: a credits method with no balance sets 0x8 and reads isBalanceAvailable as false, so
    // modelIsOptionAvailable becomes false and the row is not clickable.
    if ((dirtyFlags & 0x8L) != 0) {
        if (model != null) {
          // read model.isBalanceAvailable()
          modelIsBalanceAvailable = model.isBalanceAvailable();
        }
      if ((dirtyFlags & 0x8L) != 0) {
        if (modelIsBalanceAvailable) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
    }
    boolean modelIsOptionAvailable = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // credits methods are clickable only while their balance is available
      modelIsOptionAvailable = modelIsCreditsMethodInt0 ? modelIsBalanceAvailable : true;
    }
    // Views are touched only when a model change or full invalidation was pending, so a rebind
    // with no dirty bits leaves them as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      PaymentMethodViews.loadImage(this.leftIconView, model, false);
      this.rightIconView.setVisibility(selectedIconVisibility);
      this.rootLayout.setClickable(modelIsOptionAvailable);
      PaymentMethodViews.setDisplayName(this.labelText, model);
    }
  }

  @Override
  public void setModel(@Nullable UIPaymentMethod Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports the change under the same variable id that setVariable matches, then schedules
    // executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  /**
   * Returns true only for that id; any other id is ignored, and a value of the wrong type fails
   * the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (24 == variableId) {
        setModel((UIPaymentMethod) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private PaymentMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.view.View) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the binding tags on the mapped views, and setRootTag stores this binding on the root
    // view so DataBindingUtil.getBinding can find it from there.
    this.leftIconView.setTag(null);
    this.rightIconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    // initialize invalidate flag
    invalidateAll();
  }

}
