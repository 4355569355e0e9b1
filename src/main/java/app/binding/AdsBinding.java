/*
 * Binds an ads layout to an AdsViewModel. The view model's observable ads field supplies an Ads
 * object, and its image, header and sub-header fill an image view and two text views, while the
 * whole object decides the container's visibility. Setting the view model, or a change in the
 * observed field, raises a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits, moves the observer to the current field, reads the values null-safely and pushes them
 * to the views. The dirty bits are guarded by synchronizing on the binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.bean.Ads;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;

import my.lorlelin.app.R;

public class AdsBinding extends AdsActivityBinding {

    /**
     * No included layouts, so null is passed to mapBindings; the id table below places closeIcon
     * and item_url in binding slots 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 5);
        sViewsWithIds.put(R.id.item_url, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    // 0x1 ads changed, 0x2 view model set, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AdsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 slots (0 to 6), which the private constructor casts into
        // the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, matching local field
        // id 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        this.root.setTag(null);
        this.logo.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating during construction makes the first pass fill every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing any pending bits; 4 still falls inside the
            // 0x7 mask, so the next pass rebinds everything.
            mDirtyFlags = 4L;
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
        // 48 is the variable id this binding accepts for its view model, the same id passed to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable was
        // not taken.
        if (48 == variableId) {
            setViewModel((AdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AdsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // A null view model is accepted; the next pass then binds null values to every view.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdsBean((ObservableField<Ads>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks the base class for a rebind; any
     * other field id is ignored.
     */
    private boolean onChangeAdsBean(ObservableField<Ads> adsBean, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives while views
            // are being bound sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdsViewModel viewModel = this.viewModel;
        String adsBeanImage = null;
        Ads adsBean = null;
        String adsBeanHeader = null;
        String adsBeanSubHeader = null;
        ObservableField<Ads> adsBean1 = null;

        // The 0x7 mask covers all three bits, so any change recomputes every value; after
        // setViewModel alone the flags are 0x2, 0x2 & 0x7 = 2, and the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ads
                    adsBean1 = viewModel.ads;
                }
                // Re-registering slot 0 each pass moves the listener to the current view model's
                // field, or drops it when the view model is null, so a replaced view model stops
                // driving updates.
                updateRegistration(0, adsBean1);


                if (adsBean1 != null) {
                    // read viewModel.ads.get()
                    adsBean = adsBean1.get();
                }


                // With no Ads object, all three strings stay null and the adapters receive nulls.
                if (adsBean != null) {
                    // read viewModel.ads.get().image
                    adsBeanImage = adsBean.getImage();
                    // read viewModel.ads.get().header
                    adsBeanHeader = adsBean.getHeader();
                    // read viewModel.ads.get().subHeader
                    adsBeanSubHeader = adsBean.getSubHeader();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is decided from the whole Ads object, not from the individual strings.
            AdsViewModel.setAdsDetailsContainerVisibility(this.root, adsBean);
            AdsViewModel.showAdsImage(this.logo, adsBeanImage);
            TextViewBindingAdapter.setText(this.titleText, adsBeanHeader);
            TextViewBindingAdapter.setText(this.messageText, adsBeanSubHeader);
        }
    }

}
