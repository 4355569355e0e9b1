/*
 * Data binding for a mall services section. The root LinearLayout holds a title label (slot 1) and
 * a ConstraintLayout (slot 2). The ConstraintLayout includes one featured item and four regular
 * items spaced by Space views. The MallWidgetBean model sets the root's visibility and the label's
 * text and visibility, while position is only stored. Bits 0x1 to 0x10 track the five child
 * bindings, 0x20 the model and 0x80 a full invalidation. executeBindings recomputes the
 * model-driven views when 0x20 or 0x80 is set, then runs every child.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public class PmServicesBinding extends ContainerPmServicesBinding {

  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private long mDirtyFlags;

  @NonNull
  private final ConstraintLayout containerLayout;

  @NonNull
  private final LinearLayout rootLayout_;

  static {
    includes = new ViewDataBinding.IncludedLayouts(11);
    // The featured layout goes to slot 3 and the four regular layouts to slots 4 to 7, all inside
    // the ConstraintLayout at slot 2.
    includes.setIncludes(2, new String[] {"item_pm_services_featured", "item_pm_services_regular", "item_pm_services_regular", "item_pm_services_regular", "item_pm_services_regular"}, new int[] {3, 4, 5, 6, 7}, new int[] {R.layout.item_pm_services_featured, R.layout.item_pm_services_regular, R.layout.item_pm_services_regular, R.layout.item_pm_services_regular, R.layout.item_pm_services_regular});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.midHorizontalSpace, 8);
    viewIds.put(R.id.firstVerticalSpace, 9);
    viewIds.put(R.id.secondVerticalSpace, 10);
  }

  public PmServicesBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, viewIds));
  }

  private PmServicesBinding(DataBindingComponent component, View view,
      Object[] objects) {
    // Five local fields, one per included item binding. The casts follow the superclass parameter
    // order, so the Space views are interleaved rather than grouped.
    super(component, view, 5
        , (ItemPmServicesFeaturedBinding) objects[3]
        , (Space) objects[9]
        , (Space) objects[8]
        , (PmServicesItemBinding) objects[4]
        , (PmServicesItemBinding) objects[5]
        , (PmServicesItemBinding) objects[6]
        , (PmServicesItemBinding) objects[7]
        , (Space) objects[10]
        , (TextView) objects[1]
        );
    // All bits set until invalidateAll narrows them to 0x80.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.header);
    setContainedBinding(this.item1);
    setContainedBinding(this.item2);
    setContainedBinding(this.item3);
    setContainedBinding(this.item4);
    this.rootLayout_ = (LinearLayout) objects[0];
    this.rootLayout_.setTag(null);
    this.containerLayout = (ConstraintLayout) objects[2];
    this.containerLayout.setTag(null);
    // label is objects[1], passed to the superclass above; its mapping tag is cleared like the two
    // layouts'.
    this.label.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of the 0xa0 mask in executeBindings, so a full invalidation also recomputes
        // the label and root visibility.
        mDirtyFlags = 0x80L;
    }
    this.header.invalidateAll();
    this.item1.invalidateAll();
    this.item2.invalidateAll();
    this.item3.invalidateAll();
    this.item4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.header.hasPendingBindings()) {
        return true;
    }
    if (this.item1.hasPendingBindings()) {
        return true;
    }
    if (this.item2.hasPendingBindings()) {
        return true;
    }
    if (this.item3.hasPendingBindings()) {
        return true;
    }
    if (this.item4.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Id 24 is the model and 33 the position; any other id returns false. The (Integer) cast
      // unboxes, so a null position throws NullPointerException.
      boolean variableSet = true;
      switch(variableId) {
          case 24:
              setModel((MallWidgetBean) variable);
              break;
          case 33:
              setPosition((Integer) variable);
              break;
          default:
              variableSet = false;
              break;
      }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable MallWidgetBean model) {
    // Sets bit 0x20, notifies property 24 and schedules a pass in which the label and root
    // visibility are recomputed.
    this.model = model;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setPosition(int position) {
    // Only stores the value: no dirty bit and no rebind request, so a new position alone does not
    // trigger a pass.
    this.position = position;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
    this.item1.setLifecycleOwner(lifecycleOwner);
    this.item2.setLifecycleOwner(lifecycleOwner);
    this.item3.setLifecycleOwner(lifecycleOwner);
    this.item4.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids run in reverse of the item order: 0 is the fourth regular item (bit 0x1) and 4
      // the featured item (bit 0x10).
      switch (localFieldId) {
        case 0 :
            return onRegular4Changed((PmServicesItemBinding) object, fieldId);
        case 1 :
            return onRegular3Changed((PmServicesItemBinding) object, fieldId);
        case 2 :
            return onRegular2Changed((PmServicesItemBinding) object, fieldId);
        case 3 :
            return onRegularChanged((PmServicesItemBinding) object, fieldId);
        case 4 :
            return onFeaturedChanged((ItemPmServicesFeaturedBinding) object, fieldId);
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    String modelTitle = null;
    String modelTitleTrim = null;
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are snapshotted and cleared under the lock, so changes arriving during the pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MallWidgetBean model = this.model;
    int modelTitleEmptyCaseModelVisibilityGone = 0;

    // 0xa0 is the model bit 0x20 combined with the full-rebind bit 0x80.
    if ((dirtyFlags & 0xa0L) != 0) {


            // A null model leaves modelTitle null, so modelTitleTrim stays null, isEmpty is true
            // and the label is hidden.
            if (model != null) {
              // read model.title
              modelTitle = model.getTitle();
            }


            if (modelTitle != null) {
              // read model.title.trim()
              modelTitleTrim = modelTitle.trim();
            }
        // read TextUtils.isEmpty(model.title.trim())
        boolean modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitleTrim);
        // The 0x100/0x200 branch bits go into the local copy only; they are not written back to
        // mDirtyFlags.
        if((dirtyFlags & 0xa0L) != 0) {
          if(modelTitleEmpty) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
            // read TextUtils.isEmpty(model.title.trim())?View.GONE:View.VISIBLE
            modelTitleEmptyCaseModelVisibilityGone = ((modelTitleEmpty) ? (8) : (0));
    }

    if ((dirtyFlags & 0xa0L) != 0) {

      // Reached with a null model too, since only the flags gate this block.
      MallWidgetBean.setVisibility(this.rootLayout_, model, 1);
      // The label shows the untrimmed title; only the visibility check uses the trimmed form.
      TextViewBindingAdapter.setText(this.label, modelTitle);
      this.label.setVisibility(modelTitleEmptyCaseModelVisibilityGone);
    }
    // Children run on every pass whatever the flags, and each applies only its own pending
    // changes.
    ViewDataBinding.executeBindingsOn(this.header);
    ViewDataBinding.executeBindingsOn(this.item1);
    ViewDataBinding.executeBindingsOn(this.item2);
    ViewDataBinding.executeBindingsOn(this.item3);
    ViewDataBinding.executeBindingsOn(this.item4);
  }

  /**
   * Third regular item, local id 3: fieldId 0 (whole-child change) sets 0x8; other ids return
   * false.
   */
  private boolean onRegularChanged(PmServicesItemBinding Regular, int fieldId) {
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
   * Second regular item, local id 2, bit 0x4.
   */
  private boolean onRegular2Changed(PmServicesItemBinding Regular2, int fieldId) {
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
   * First regular item, local id 1, bit 0x2.
   */
  private boolean onRegular3Changed(PmServicesItemBinding Regular3, int fieldId) {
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
   * Fourth regular item, local id 0, bit 0x1.
   */
  private boolean onRegular4Changed(PmServicesItemBinding Regular4, int fieldId) {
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
   * Featured item, local id 4, bit 0x10.
   */
  private boolean onFeaturedChanged(ItemPmServicesFeaturedBinding Featured, int fieldId) {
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
