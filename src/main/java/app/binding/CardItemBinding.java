/*
 * Binds a UICardsItem model to the views of one card row. setModel stores the model, sets a dirty
 * bit and asks for a rebind. executeBindings later reads and clears the dirty bits under the lock,
 * then writes the title, masked number, two image URLs and two visibilities onto the views. The
 * constructor maps the inflated view tree into an array, passes the views to the superclass,
 * clears their tags and calls invalidateAll so the first frame gets bound. The setter,
 * invalidateAll, hasPendingBindings and executeBindings share one long of dirty bits, and each
 * touches it only while holding the instance monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.UICardsItem;

import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardItemBinding extends CardsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings(){synchronized(this){return mDirtyFlags!=0;}}
    @Override
    public void setModel(UICardsItem model){this.mModel = model;synchronized(this){mDirtyFlags|=0x1L;}notifyPropertyChanged(24);super.requestRebind();}
    private final FrameLayout rootFrame;

    @Override
    public boolean setVariable(int variableId,Object variable){
        // Only variable id 24 belongs to this layout; any other id returns false so the caller
        // knows it was not taken.
        if(24==variableId){setModel((UICardsItem)variable);return true;}
        return false;
    }
    /**
     * No observable fields are registered, so a change inside the model never triggers a rebind on
     * its own.
     */
    @Override protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 still falls inside the 0x3 mask that executeBindings tests, so the whole
            // card is rebound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {

        // mapBindings fills an array of 9 slots from the view tree; views with binding tags land
        // at their tag index and the two untagged ids land at 7 and 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, SPARSE_VIEW_IDS));
    }
    @Override
    protected void executeBindings() {
        boolean primary = false;
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setModel arriving mid-bind sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UICardsItem model = this.mModel;
        int primaryVis = 0;
        String cardTitle = null, maskedCardNum = null,cardBackgroundUrl = null,cardIconUrl = null;
        int backgroundVis = 0,expiryVis = 0;
        if((dirtyFlags&0x3L)!=0){
            // With a null model the strings stay null and primary stays false, so the card binds
            // as a non-primary card with empty texts.
            if(model!=null){
                cardTitle=model.getCardTitle();
                primary=model.isPrimaryCard();
                maskedCardNum=model.getMaskedCardNum();
                cardBackgroundUrl=model.getCardBackgroundUrl();
                cardIconUrl=model.getCardIconUrl();
            }

            if((dirtyFlags & 0x3L)!=0){if(primary){
                dirtyFlags=dirtyFlags |0x28L;
            }else{
                dirtyFlags=dirtyFlags | 0x14L;
            }}if(primary){expiryVis=0x4;}else{expiryVis=0;}
            primaryVis=expiryVis;
            if(primary){backgroundVis=0;}else{backgroundVis=0x4;}
        }
        if((dirtyFlags&0x3L)!=0){UICardsItem.CardImageBinder.loadBackground(logoView,cardBackgroundUrl);
            UICardsItem.CardImageBinder.loadImage(iconView,cardIconUrl);
            TextViewBindingAdapter.setText(numberText,maskedCardNum);
            expiryText.setVisibility(primaryVis);statusText.setVisibility(backgroundVis);
            TextViewBindingAdapter.setText(titleText,cardTitle);
        }
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) objects[1],  (ImageView)objects[3], (MaterialTextView) objects[4], (MaterialTextView) objects[8], (MaterialTextView) objects[5], (MaterialTextView)objects[6], (MaterialTextView) objects[2],  (CardView) objects[7]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.iconView.setTag(null);this.logoView.setTag(null); this.titleText.setTag(null);this.numberText.setTag(null);this.expiryText.setTag(null); this.statusText.setTag(null);
        // setRootTag links the root view back to this binding before invalidateAll schedules the
        // first bind.
        this.rootFrame=(FrameLayout) objects[0]; this.rootFrame.setTag(null); this.setRootTag(view); invalidateAll();
    }
    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = new SparseIntArray();
        // rootItem and cardsNumTitle carry no binding tag, so they are looked up by id and placed
        // in slots 7 and 8.
        SPARSE_VIEW_IDS.put(R.id.rootItem, 7);
        SPARSE_VIEW_IDS.put(R.id.cardsNumTitle, 8);
    }
}
