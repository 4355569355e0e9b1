/*
 * Binds a daily check-in item view to a CarrotsDailyCheckInsUi model. setModel, or setVariable
 * with id 24, stores the model, marks bit 0x1 dirty and requests a rebind. invalidateAll marks bit
 * 0x2 and also requests one. executeBindings later takes a snapshot of the flags and clears them
 * under the object lock. It then reads icon, enabled, carrots and day from the model and writes
 * them into the icon image, two text views and a second image view. Every method that touches
 * mDirtyFlags does so inside synchronized (this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsDailyCheckInsUi;
import com.obbeza.presto.deals.utils.ViewHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CarrotsDailyCheckInsBinding extends ItemCarrotsDailyCheckinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public CarrotsDailyCheckInsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a 5-slot array, indices 0 to 4, from root. sIncludes and sViewsWithIds
        // are both null, so no included layouts or id lookups take part.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CarrotsDailyCheckInsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 0 is the count of observed local fields. Slots 2 and 3 go to the base class as
        // iconImage and dayText, while slots 0, 1 and 4 are kept in this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2] // ImageView: iconImage
                , (TextView) bindings[3] // TextView: dayText
        );
        // Each bound view has its tag cleared after lookup so the layout's binding tags do not
        // stay on the views.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        //  views
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        this.dayText.setTag(null);
        View mainView = root;
        // setRootTag links root back to this binding so the binding can be found again from the
        // view.
        setRootTag(mainView);
        // This narrows the all-bits-set starting value to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable CarrotsDailyCheckInsUi Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Any other id leaves the model unchanged and returns false.
        if (24 == variableId) {
            setModel((CarrotsDailyCheckInsUi) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelIconResourceToEnable = 0;
        boolean modelEnabledAggregated = false;
        boolean modelEnabledInverse = false;
        String modelCarrots = null;
        String modelDay = null;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setModel call during the bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarrotsDailyCheckInsUi model = mModel;
        // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, flags of 0x2
        // with a null model still run this branch.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the defaults stay: icon 0, null texts and enabled false. The
            // inverse handed to setVisibility is then true.
            if (model != null) {
                // read model.icon
                modelIconResourceToEnable = model.getIcon();
                // read model.enabled
                modelEnabledAggregated = model.isEnabled();
                // read model.carrots
                modelCarrots = model.getCarrots();
                // read model.day
                modelDay = model.getDay();
            }


            // read !model.enabled
            modelEnabledInverse = !modelEnabledAggregated;
        }
        // This uses the same mask as the read block, so the model reads and the view writes always
        // happen together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconImage.setImageResource(modelIconResourceToEnable);
            TextViewBindingAdapter.setText(this.mboundView1, modelCarrots);
            ViewHelper.setVisibility(this.mboundView4, modelEnabledInverse);
            TextViewBindingAdapter.setText(this.dayText, modelDay);
        }
    }
}
